/*
 * Fetches the home-page offers over the network and turns every outcome into a call to showOffers.
 * A successful response with a non-empty list also replaces DashboardFragment.cachedOffers, but
 * only when a view is attached. showOffers sorts the list by display order, splits it by type into
 * deals, discounts and affiliates, and fills the dashboard's three sections. Failed or empty
 * responses pass an empty list, so the shimmer placeholders are still hidden and the sections
 * collapse. openOffer is a separate static router that picks a destination screen from an offer's
 * SKU prefix, and sends logged-out users to the member screen instead.
 */
package com.talletor.common.apimanagers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.DashboardFragment;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.adapters.HomeAffiliatePartnerAdapterSbi;
import com.talletor.common.adapters.HomeExclusiveOffersAdapter;
import com.talletor.common.adapters.HomePageDealsAdapter;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.DealsProductDetailsFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomePageApiPresenter
{
    /**
     * Typed only by the empty marker interface; showOffers casts it to DashboardFragment to reach
     * its lists and views, and skips all UI work when it is null.
     */
    public IExclusiveOffers offersView;
    public BaseActivity activity;

    public HomePageApiPresenter(BaseActivity activity, IExclusiveOffers offersView) {
        this.activity = activity;
        this.offersView = offersView;
    }

    /**
     * Builds a submit request with the offer headers; the TypeToken tells the network layer what
     * to parse the body into, and the result comes back through OfferListResponseListener.
     */
    public final void loadOffers() {
        Request<CommonJsonObjModel<HomePageDataModel>> requestModel = new Request<>();
        requestModel.setmActivityContext(activity);
        requestModel.setBaseUrl("https://offers-api.example/V6/");
        requestModel.setUrl("eliteoffers/offers");
        requestModel.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });
        NetworkService
                .getInstance()
                .performSubmit(new OfferListResponseListener(), requestModel, false);
    }

    /**
     * Inner, not static, so its callbacks can read offersView and call showOffers on this
     * presenter.
     */
    public class OfferListResponseListener implements RetrofitListener {

        /**
         * Reached without a parsed list, so it shows an empty list, which hides the shimmers and
         * collapses every section.
         */
        @Override
        public final void onResponse(CommonJsonObjModel cmnModel) {
            showOffers(new ArrayList<HomeOffersModel>());
        }

        /**
         * Each level (model, data, list) is null-checked before use; only a non-empty list is
         * shown as is, and every other branch falls back to an empty list.
         */
        @Override
        public final void onData(Object object) {
            CommonJsonObjModel<HomePageDataModel> cmnModel
                    = (CommonJsonObjModel<HomePageDataModel>) object;
            if (cmnModel != null
                    && cmnModel.getData() != null
                    && cmnModel.getData().getLstOffers() != null) {
                if (cmnModel.getData().getLstOffers().size() > 0) {
                    if (offersView != null) {
                        ArrayList<HomeOffersModel> homeOfferList = cmnModel.getData().getLstOffers();
                        // Clearing before addAll replaces the shared cache rather than appending
                        // to it, so repeated loads do not duplicate offers.
                        DashboardFragment.cachedOffers.clear();
                        DashboardFragment.cachedOffers.addAll(homeOfferList);
                    }
                    showOffers(cmnModel.getData().getLstOffers());
                } else {
                    showOffers(new ArrayList<HomeOffersModel>());
                }
            } else {
                showOffers(new ArrayList<HomeOffersModel>());
            }
        }

        @Override
        public final void onError(RetrofitException retrofitError) {
            showOffers(new ArrayList<HomeOffersModel>());
        }
    }

    /**
     * Sorting works on the list passed in, so the caller's list is reordered. Display orders 3, 1,
     * 2 become 1, 2, 3, and each bucket below keeps that order.
     */
    public final void showOffers(ArrayList<HomeOffersModel> lists) {
        Collections.sort(lists, new Comparator<HomeOffersModel>() {
            @Override
            public int compare(HomeOffersModel first, HomeOffersModel second) {
                return first.getDisplayOrder() - second.getDisplayOrder();
            }
        });
        List<HomeOffersModel> lstDeals = new ArrayList<>();
        List<HomeOffersModel> lstDiscounts = new ArrayList<>();
        List<HomeOffersModel> lstAffiliates = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            // Types are matched ignoring case, so "deal" and "DEAL" both count as deals; an item
            // whose type matches none of the three names is dropped.
            if (lists.get(i).getType().equalsIgnoreCase("Deal"))
                lstDeals.add(lists.get(i));
            if (lists.get(i).getType().equalsIgnoreCase("Discount"))
                lstDiscounts.add(lists.get(i));
            if (lists.get(i).getType().equalsIgnoreCase("Affiliate"))
                lstAffiliates.add(lists.get(i));
        }

        // With no attached view, the sorted buckets are built and then discarded.
        if (offersView != null) {
            if (((DashboardFragment) offersView).dealsOffers != null) {
                ((DashboardFragment) offersView).dealsOffers.clear();
                ((DashboardFragment) offersView).dealsOffers.addAll(lstDeals);
                // Shimmer is hidden before the emptiness check, so the placeholder disappears even
                // when the section is collapsed.
                DashboardFragment.hideShimmer(((DashboardFragment) offersView).shimmerLayoutDeals
                        , ((DashboardFragment) offersView).rvExclusiveDeals);
                // An empty bucket sets the whole container to GONE instead of showing an empty
                // list.
                if (lstDeals.isEmpty()) {
                    ((DashboardFragment) offersView).llExclusiveDeals.setVisibility(View.GONE);
                } else {
                    ((DashboardFragment) offersView).llExclusiveDeals.setVisibility(View.VISIBLE);
                    ((DashboardFragment) offersView).rvExclusiveDeals.setAdapter(
                            new HomePageDealsAdapter(((DashboardFragment) offersView).getActivity()
                                    , (ArrayList<HomeOffersModel>) lstDeals));
                }
            }
            // Runs whether or not dealsOffers is null, so the deals shimmer, visibility and
            // adapter are set in both cases.
            DashboardFragment.hideShimmer(((DashboardFragment) offersView).shimmerLayoutDeals,
                    ((DashboardFragment) offersView).rvExclusiveDeals);
            if (lstDeals.isEmpty())
                ((DashboardFragment) offersView).llExclusiveDeals.setVisibility(View.GONE);
            else {
                ((DashboardFragment) offersView).llExclusiveDeals.setVisibility(View.VISIBLE);
                ((DashboardFragment) offersView).rvExclusiveDeals.setAdapter(new HomePageDealsAdapter(((DashboardFragment) offersView)
                        .getActivity(), (ArrayList<HomeOffersModel>) lstDeals));
            }
            ((DashboardFragment) offersView).offersList.clear();
            ((DashboardFragment) offersView).offersList.addAll(lstDiscounts);
            // The discounts adapter is also given the fragment itself, unlike the deals and
            // affiliate adapters.
            DashboardFragment.hideShimmer(((DashboardFragment) offersView).shimmerLayoutOffers,
                    ((DashboardFragment) offersView).rvExlusiveOffers);
            if (lstDiscounts.isEmpty())
                ((DashboardFragment) offersView).llExclusiveOffers.setVisibility(View.GONE);
            else {
                ((DashboardFragment) offersView).llExclusiveOffers.setVisibility(View.VISIBLE);
                ((DashboardFragment) offersView).rvExlusiveOffers.setAdapter(new HomeExclusiveOffersAdapter(((DashboardFragment) offersView)
                        .getActivity(), (ArrayList<HomeOffersModel>) lstDiscounts, (DashboardFragment) offersView));
            }
            // Affiliates have no backing list on the fragment; the bucket is handed straight to a
            // new adapter.
            DashboardFragment.hideShimmer(((DashboardFragment) offersView).shimmerLayoutAffiliate,
                    ((DashboardFragment) offersView).rvAffiliatePartners);

            if (lstAffiliates.isEmpty())
                ((DashboardFragment) offersView).llAffiliatePartners.setVisibility(View.GONE);
            else {
                ((DashboardFragment) offersView).llAffiliatePartners.setVisibility(View.VISIBLE);
                ((DashboardFragment) offersView).rvAffiliatePartners.setAdapter(new HomeAffiliatePartnerAdapterSbi(((DashboardFragment) offersView)
                        .getActivity(), (ArrayList<HomeOffersModel>) lstAffiliates));
            }
        }
    }

    /**
     * The login check comes first, so a logged-out user always goes to MemberActivity whatever the
     * SKU. An empty SKU or an unknown prefix opens nothing. Prefixes are tested in order, and the
     * first match wins.
     */
    public static void openOffer(HomeOffersModel details, BaseActivity activity, boolean openInActivity) {
        if (Utils.isLoggedIn()){
            if (!TextUtils.isEmpty(details.getSKU())){
                if (details.getSKU().startsWith("MER")) {
                    // True starts MerchandiseActivity; false shows the product in a
                    // DealsProductDetailsFragment inside the current activity's fragmentContainer.
                    if (openInActivity) {
                        Intent intent = new Intent(activity, MerchandiseActivity.class);
                        // Keeps the text after the last underscore: "MER_X_123" gives "123". With
                        // no underscore, lastIndexOf returns -1, so the whole SKU is passed.
                        intent.putExtra("deals_url", details.getSKU().substring(details.getSKU().lastIndexOf("_")+1));
                        activity.startActivity(intent);
                    } else {
                        String productUrl = details.getSKU().substring(details.getSKU().lastIndexOf("_")+1);
                        DealsProductDetailsFragment fragment = new DealsProductDetailsFragment();
                        fragment.productUrl = productUrl;
                        activity.addFragment(fragment, R.id.fragmentContainer, true);
                    }
                }  else if (details.getSKU().startsWith("EGV")) {
                    // "product" is tested before "categoryId", so a URL containing both takes the
                    // product route. The id is the text after the last slash: ".../product/42"
                    // gives "42".
                    if (!TextUtils.isEmpty(details.getOnlineUrl()) && details.getOnlineUrl().contains("product")) {
                        Intent intent = new Intent(activity, GiftCardActivity.class);
                        String egvId = details.getOnlineUrl().substring(details.getOnlineUrl().lastIndexOf("/")+1);
                        intent.putExtra("egvId", egvId);
                        activity.startActivity(intent);
                    } else if (!TextUtils.isEmpty(details.getOnlineUrl()) && details.getOnlineUrl().contains("categoryId")) {
                        Intent intent = new Intent(activity, GiftCardActivity.class);
                        // The category is the text after the last "=": "...?categoryId=7" gives
                        // "7".
                        String categoryId = details.getOnlineUrl().substring(details.getOnlineUrl().lastIndexOf("=")+1);
                        intent.putExtra("category_id", categoryId);
                        activity.startActivity(intent);
                    } else {
                        // With no usable online URL, the gift card screen opens with no extras.
                        Intent intent = new Intent(activity, GiftCardActivity.class);
                        activity.startActivity(intent);
                    }

                } else if (details.getSKU().startsWith("FLT")) {
                    // Flight, hotel, recharge, DTH and bus offers delegate entirely to
                    // RedemptionOptionsList, with no offer data passed on.
                    RedemptionOptionsList.launchFlight(activity);
                } else if (details.getSKU().startsWith("HTL")) {
                    RedemptionOptionsList.launchHotel(activity);
                }  else if (details.getSKU().startsWith("REC")) {
                    RedemptionOptionsList.launchMobileRecharge(activity);
                }  else if (details.getSKU().startsWith("DTH")) {
                    RedemptionOptionsList.launchDthRecharge(activity);
                }  else if (details.getSKU().startsWith("BUS")) {
                    RedemptionOptionsList.launchBus(activity);
                } else if (details.getSKU().startsWith("OFR")) {
                    // The full SKU is passed as the offer key, with an empty title.
                    Intent intent = new Intent(activity,OffersActivity.class);
                    intent.putExtra("offer_sku", details.getSKU());
                    intent.putExtra("offer_title", "");
                    activity.startActivity(intent);
                }

            }
        } else {
            Intent intent = new Intent(activity, MemberActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Declares no methods; it serves only as the declared type of offersView.
     */
    public interface IExclusiveOffers {

    }
}
