/*
 * Shows a paged list of offers of one type and loads the next page when the list is scrolled to
 * its end. onResume sets up the host activity's toolbar and starts the first load when no offers
 * are held. loadOffers asks EliteOfferAPIManager for the page named by pageIndex and pageSize, and
 * the answer returns through onOffersLoaded or onOfferError. Those callbacks share offers,
 * pageIndex, hasMore and loadingOffers with the scroll listener, and together these flags guard
 * against asking for a page twice. A tapped offer is tracked, then either checked through
 * Utils.checkAffiliateBin or opened in OffersDetailFragment, depending on pageType.
 */
package com.talletor.offers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.offers.EliteOfferAPIManager;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.HomeOfferAdapter;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The adapter reports taps and the API manager reports page results by calling back into this same
 * instance.
 */
public class HomeOfferListFragment extends BaseFragment implements HomeOfferAdapter.OnItemClickListener, EliteOfferAPIManager.IOfferResponse {

    public static final int NO_OP_VALUE = 0;

    @BindView(R.id.rvOfferList)
    public RecyclerView rvOfferList;

    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.btnCancel)
    public CustomButton btnCancel;

    @BindView(R.id.btnRetry)
    public CustomButton btnRetry;

    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;

    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;

    public HomeOfferAdapter adapter;

    /**
     * Page size and 1-based page index are passed to fetchOffers. pageIndex grows one step per
     * requested page and steps back when a later page fails.
     */
    public int pageSize = 20;
    public int pageIndex = 1;
    /**
     * Set after a non-empty page when the server's total is above the number of offers held, and
     * after a failed later page; cleared just before each next-page request. The scroll listener
     * asks for a page only while it is true.
     */
    public boolean hasMore = false;
    /**
     * True from a page request until its answer has been shown.
     */
    private boolean loadingOffers = false;
    /**
     * The same list object is handed to the adapter; pages are appended to it in arrival order and
     * it is never reassigned, so the adapter always reads the current contents.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    /**
     * Replaced in onCreate whenever the fragment has arguments; otherwise these defaults stay.
     */
    public String pageTitle = "Offers";
    /**
     * Passed to the adapter and to fetchOffers, and compared with "Affiliate" in onItemClick to
     * choose the tap route.
     */
    public String pageType = "";

    public HomeOfferListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageTitle = getArguments().getString("pageTitle");
            pageType = getArguments().getString("pageType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_offer_list, container, false);
        ButterKnife.bind(this, view);
        // Appending to offers and calling notifyDataSetChanged is how each new page reaches the
        // screen.
        adapter = new HomeOfferAdapter(getActivity(), offers, pageType, this);
        rvOfferList.setAdapter(adapter);
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!rvOfferList.canScrollVertically(1)) {
                    // listView has reached the bottom
                    if (hasMore) {
                        // Clearing hasMore first stops repeated bottom-reached callbacks from
                        // requesting the next page twice. A non-empty page, or a failed later
                        // one, sets it again.
                        hasMore = false;
                        // Example: page 1 brings 20 offers with totalRecords 45, so hasMore is
                        // true; reaching the bottom sets pageIndex to 2 and asks for the next 20.
                        pageIndex++;
                        loadOffers();
                        // Shown after loadOffers because loadOffers hides the bar only when no
                        // offers are held; for a later page it stays visible until showContent.
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A HomeActivity host gets its logo and search icon hidden and the title shown; any other
        // non-null host is cast to OffersActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(pageTitle);
        } else {
            if (getActivity() != null) {
                ((OffersActivity) getActivity()).setAppBarElevation(10);
                ((OffersActivity) getActivity()).setToolbarTitle(pageTitle);
            }
        }

        // Loads only when nothing is held yet and no request is pending, so coming back reuses
        // the offers already fetched.
        if (offers.isEmpty() && !loadingOffers) {
            loadOffers();
        }

    }

    public final void loadOffers() {
        // Set before the request so that onResume does not start another first-page load while
        // this one is pending; showContent clears it.
        loadingOffers = true;
        // Only a first load, with nothing held, swaps the list for the shimmer placeholder; later
        // pages leave the list on screen.
        if (offers.isEmpty()) {
            llEmptyLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            rvOfferList.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        // The answer arrives through onOffersLoaded or onOfferError on this fragment.
        new EliteOfferAPIManager((BaseActivity) getActivity()).fetchOffers(pageIndex, pageSize, pageType, HomeOfferListFragment.this);
    }

    /**
     * Ends the loading state for both outcomes; onOfferError calls it first and may then hide the
     * list again for the empty message.
     */
    public final void showContent() {
        loadingOffers = false;
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOfferError() {
        showContent();
        // The message replaces the list only when nothing was loaded on the first page. A failing
        // later page keeps the list, and the next scroll to the bottom asks for it again.
        if (pageIndex <= 1 && offers.isEmpty()) {
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.no_offers_found);
        } else if (pageIndex > 1) {
            // Example: page 3 fails, so pageIndex returns to 2 and hasMore is true; the next
            // bottom scroll raises it to 3 and asks for the same page.
            pageIndex--;
            hasMore = true;
        }
    }

    @Override
    public void onOffersLoaded(CommonJsonObjModel<HomePageDataModel> model) {
        // Expects the model, its data and the offer list to be non-null. An empty page is handled
        // as onOfferError handles a failure.
        if (model.getData().getLstOffers().size() > 0) {

            // Sorts only this page by ascending displayOrder before appending, so the order holds
            // within a page but not across pages.
            Collections.sort(model.getData().getLstOffers(), new Comparator<HomeOffersModel>() {
                @Override
                public int compare(HomeOffersModel o1, HomeOffersModel o2) {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                }
            });

            offers.addAll(model.getData().getLstOffers());
            adapter.notifyDataSetChanged();
            showContent();
            // Compares the server's total with all offers held, not with this page: with
            // totalRecords 45 it stays true after 20 and 40 offers and turns false at 45.
            if (model.getData().getTotalRecords() <= offers.size()) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        } else {
            onOfferError();
        }
    }

    @Override
    public void onItemClick(String itemId, String itemTitle, HomeOffersModel offerModel) {
        // Affiliate offers are tracked with the model's own id and name and go to
        // Utils.checkAffiliateBin; every other type tracks the id and title passed by the adapter
        // and opens a detail screen.
        if (pageType.equals("Affiliate")) {
            trackOfferSelection(offerModel.getId(), offerModel.getName());
            String idd = offerModel.getId();
            Utils.checkAffiliateBin(getActivity(), idd);
        } else {
            trackOfferSelection(itemId, itemTitle);
            Fragment fragment = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", itemId);
            bundle.putString("offer_title", itemTitle);
            fragment.setArguments(bundle);
            // The detail fragment goes into containerBase of the current host; any host that is
            // not an OffersActivity is cast to HomeActivity.
            if (getActivity() instanceof OffersActivity) {
                ((OffersActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
            } else {
                ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
            }

        }
    }

    public final void trackOfferSelection(String id, String title) {
        // Records a SELECT event in the OFFERS category, with the offer id and title packed into
        // one label of the form $offerId:<id>$OFFER_TITLE:<title>.
        MatomoUtils.trackEvent(((BaseActivity) getActivity()), "", "$offerId:" + id + "$" + "OFFER_TITLE" + ":" + title, "SUCCESS", "OFFERS", "SELECT");
    }

}
