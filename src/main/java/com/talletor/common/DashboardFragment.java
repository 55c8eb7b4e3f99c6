/*
 * Home dashboard screen: it shows a banner carousel, a redemption option grid, exclusive deals and
 * offers, and popular merchandise categories, and keeps the host's toolbar, points and cart badge
 * in step. It assumes the host is a HomeActivity and casts getActivity() to it throughout.
 * onCreateView binds the views and starts the in-app update check and the banner request, and each
 * onResume refreshes the toolbar, point balance, offers and categories. Offers already in the
 * static cachedOffers list are shown directly and are requested only when that list is empty,
 * while loading sections show shimmer placeholders. The banner auto-scroll task is removed in
 * onPause and onDestroyView.
 */
package com.talletor.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.CommonActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.HomeExclusiveOffersAdapter;
import com.talletor.common.adapters.PopularCategoryAdapter;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.apimanagers.StaticContentApiManager;
import com.talletor.common.customviews.LoopingViewPager;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.common.pageindicatorview.PageIndicatorView;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.commonapi.PopularCategoryPresenter;
import com.talletor.merchandise.models.Group;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashboardFragment extends BaseFragment implements
        PointBalancePresenter.MemberPointListener,
        OnClickRedemptionOption, HomePageApiPresenter.IExclusiveOffers,
        PopularCategoryPresenter.OnPopularCategoryResponse,
        HomeExclusiveOffersAdapter.OnItemOfferClick {
    /**
     * Static, so it outlives this fragment and is shared by every DashboardFragment instance;
     * while it is non-empty, onResume skips the offers request.
     */
    public static ArrayList<HomeOffersModel> cachedOffers = new ArrayList<>();
    /**
     * These view fields are assigned by DashboardFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView and are set back to null on unbind, so they can only be used between those
     * two points.
     */
    @BindView(R.id.vpBanner)
    public LoopingViewPager vpBanner;
    @BindView(R.id.indicator)
    public PageIndicatorView mIndicator;
    @BindView(R.id.gvRedemption)
    public RecyclerView gvRedemption;
    @BindView(R.id.flBanner)
    public FrameLayout flBanner;
    @BindView(R.id.llInAppUpdate)
    public LinearLayout llInAppUpdate;
    @BindView(R.id.llAffiliatePartners)
    public LinearLayout llAffiliatePartners;
    @BindView(R.id.rvAffiliatePartners)
    public RecyclerView rvAffiliatePartners;
    @BindView(R.id.shimmerLayoutAffiliate)
    public ShimmerFrameLayout shimmerLayoutAffiliate;
    @BindView(R.id.llExclusiveDeals)
    public LinearLayout llExclusiveDeals;
    @BindView(R.id.shimmerLayoutDeals)
    public ShimmerFrameLayout shimmerLayoutDeals;
    @BindView(R.id.rvExclusiveDeals)
    public RecyclerView rvExclusiveDeals;
    @BindView(R.id.llPopularCategory)
    public LinearLayout llPopularCategory;
    @BindView(R.id.shimmerLayoutPop)
    public ShimmerFrameLayout shimmerLayoutPop;
    @BindView(R.id.rvPopularCategory)
    public RecyclerView rvPopularCategory;
    @BindView(R.id.rvExlusiveOffers)
    public RecyclerView rvExlusiveOffers;
    @BindView(R.id.shimmerLayoutOffers)
    public ShimmerFrameLayout shimmerLayoutOffers;
    @BindView(R.id.llExclusiveOffers)
    public LinearLayout llExclusiveOffers;
    /**
     * dealsOffers and offersList are sent as the offer_list extra by the two view-more handlers;
     * an empty dealsOffers makes the deals click do nothing.
     */
    public ArrayList<HomeOffersModel> dealsOffers = new ArrayList<>();
    public ArrayList<HomeOffersModel> offersList = new ArrayList<>();
    /**
     * Refilled on every onResume from SessionManager's merchandise categories and then passed to
     * showPopularCategories, which sorts it in place.
     */
    public ArrayList popularCategories = new ArrayList<>();
    /**
     * Shared with DashboardBannerListener, which refills this list and hands the same instance to
     * the banner adapter.
     */
    public ArrayList<StaticContentResponseModel.Banners> banners = new ArrayList<>();
    /**
     * Puts a section into its loading state: the placeholder is visible and animating and the list
     * is hidden. hideShimmer is the exact reverse and is the only place the animation is stopped.
     */
    public static void showShimmer(ShimmerFrameLayout shimmer, RecyclerView data) {
        shimmer.setVisibility(View.VISIBLE);
        data.setVisibility(View.GONE);
        shimmer.startShimmer();
    }

    public static void hideShimmer(ShimmerFrameLayout shimmer, RecyclerView data) {
        shimmer.setVisibility(View.GONE);
        data.setVisibility(View.VISIBLE);
        shimmer.stopShimmer();
    }

    @Override
    public final void onBalanceError(String message) {

    }

    /**
     * Writes the session's available points plus the pts suffix into the activity's toolbar. This
     * happens only while the fragment's back stack is empty and the home tab is selected, so a
     * balance that arrives after the user has moved on leaves another screen's toolbar alone.
     */
    @Override
    public final void onBalanceLoaded() {
        if (getActivity() != null && getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() == 0
                && ((HomeActivity) getActivity()).isHomeTabSelected()) {
            ((HomeActivity) getActivity()).tvPoints.setText(SessionManager.getInstance().getApplicationData()
                    .getAvailablePoints() + " " + getString(R.string.pts));
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Options are identified by their label string resource ids. Mobile and recharge both open
     * mobile recharge, view_more_home opens CommonActivity, and an unrecognised id does nothing.
     */
    @Override
    public final void onRedemptionOptionClick(int optionID) {
        switch (optionID) {
            case R.string.gift_card:
                RedemptionOptionsList.launchGiftCard(getActivity());
                break;

            case R.string.mobile:
            case R.string.recharge:
                RedemptionOptionsList.launchMobileRecharge(getActivity());
                break;

            case R.string.dth:
                RedemptionOptionsList.launchDthRecharge(getActivity());
                break;

            case R.string.hotel:
                RedemptionOptionsList.launchHotel(getActivity());
                break;

            case R.string.movie:
                RedemptionOptionsList.launchMovieBooking(getActivity());
                break;

            case R.string.flight:
                RedemptionOptionsList.launchFlight(getActivity());
                break;

            case R.string.bus:
                RedemptionOptionsList.launchBus(getActivity());
                break;
            case R.string.shopping:
                RedemptionOptionsList.launchMerchandise(getActivity());
                break;
            case R.string.view_more_home:
                Intent intent = new Intent(getActivity(), CommonActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Sorts the caller's list in place with Group.CategoryComparator and gives that same list to a
     * new adapter, so the caller sees the new order as well.
     */
    public final void showPopularCategories(List<Group> merchandiseCategories) {
        llPopularCategory.setVisibility(View.VISIBLE);
        Collections.sort(merchandiseCategories, new Group.CategoryComparator());
        PopularCategoryAdapter adapter = new PopularCategoryAdapter(getActivity(),
                merchandiseCategories);
        rvPopularCategory.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);

        FragmentActivity activity = getActivity();
        // InAppUpdateInfoListener is registered on the update manager created for the host activity, with
        // inAppUpdate as its target.
        InAppUpdate inAppUpdate = new InAppUpdate(llInAppUpdate, activity);
        inAppUpdate.appUpdateManager = AppUpdateManagerFactory.create(activity);
        inAppUpdate.appUpdateManager.getAppUpdateInfo().addOnCompleteListener(new InAppUpdateInfoListener(inAppUpdate));
        // Builds the redemption grid in gvRedemption and passes this fragment as the
        // OnClickRedemptionOption that receives option taps.
        new RedemptionOptionsList(getActivity(), gvRedemption, true, this);
        // Banners are requested only when the frame exists; DashboardBannerListener then fills the
        // frame or hides it.
        if (flBanner != null) {
            flBanner.setVisibility(View.VISIBLE);
            StaticContentApiManager staticContentApiManager = new StaticContentApiManager();
            String moduleName = getString(R.string.static_content_short_name);
            String moduleId = "";
            String bannerType = getString(R.string.static_content_type_banner);
            boolean forTerms = false;
            staticContentApiManager.fetchContent(getActivity(), moduleName, moduleId, bannerType, forTerms, new DashboardBannerListener(this));
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Stops the banner auto-scroll before the view is torn down, so the pager's handler no
        // longer posts autoScrollTask for a pager that is going away.
        vpBanner.handler.removeCallbacks(vpBanner.autoScrollTask);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is paused; onResume does not post autoScrollTask
        // again.
        vpBanner.handler.removeCallbacks(vpBanner.autoScrollTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets up the shared toolbar for the home screen: search and bank logo shown, title and
        // pinned-offers icon hidden.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
        if (Utils.isLoggedIn()) {

            if (getActivity() != null) {
                if (((HomeActivity) getActivity()).isHomeTabSelected()) {
                    // The badge logic runs only when the stored cartCount is positive; otherwise
                    // the cart views are hidden.
                    if (CommonPreference.preferences.getInt("cartCount", 0) > 0) {
                        HomeActivity activity = (HomeActivity) getActivity();
                        int cartCount = CommonPreference.preferences.getInt("cartCount", 0);
                        // The cart badge is only shown on the home tab with no fragments stacked over it
                        if (Utils.isLoggedIn() && activity.fragmentManager.getBackStackEntryCount() == 0
                                && activity.isHomeTabSelected()) {
                            if (cartCount == 0) {
                                activity.hideCartViews();
                            } else {
                                activity.ivMyCart.setVisibility(View.VISIBLE);
                                activity.tvCartCount.setVisibility(View.VISIBLE);
                                activity.tvCartCount.setText("" + cartCount);
                            }
                        } else {
                            activity.hideCartViews();
                        }
                    }
                    else ((HomeActivity) getActivity()).hideCartViews();
                }
            }
            // The balance is reloaded on every resume for a logged-in user, and the result comes
            // back through onBalanceLoaded or onBalanceError.
            PointBalancePresenter pointBalancePresenter = new PointBalancePresenter(getActivity(), this, false);
            pointBalancePresenter.loadPointBalance();
        } else {
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartViews();

        }
        HomePageApiPresenter homePageApiPresenter = new HomePageApiPresenter((BaseActivity) getActivity(), this);
        // Example: on the first resume with an empty cache, three shimmers start and loadOffers is
        // called; on a later resume with cached offers, they go straight to showOffers with no
        // placeholder.
        if (cachedOffers.isEmpty()) {
            showShimmer(shimmerLayoutDeals, rvExclusiveDeals);
            showShimmer(shimmerLayoutOffers, rvExlusiveOffers);
            showShimmer(shimmerLayoutAffiliate, rvAffiliatePartners);
            homePageApiPresenter.loadOffers();
        } else {
            homePageApiPresenter.showOffers(cachedOffers);
        }
        // The list is rebuilt each time so repeated resumes do not stack duplicate categories.
        popularCategories.clear();
        popularCategories.addAll(SessionManager.getInstance().getMerchandiseCategories());
        // If the session holds no categories, the popular-category shimmer is shown while
        // PopularCategoryPresenter fetches them.
        if (popularCategories.isEmpty()) {
            showShimmer(shimmerLayoutPop, rvPopularCategory);
            PopularCategoryPresenter popularCategoryPresenter = new PopularCategoryPresenter(getActivity(), this);
            popularCategoryPresenter.fetchCategories();
        } else {
            hideShimmer(shimmerLayoutPop, rvPopularCategory);
            showPopularCategories(popularCategories);
        }
    }

    /**
     * A logged-in user with deals goes to MerchandiseActivity with the deals as offer_list. With
     * no deals the tap is ignored, and a logged-out user is sent to MemberActivity.
     */
    @OnClick(R.id.txtViewMoreDeals)
    public void onViewMoreDealsClick() {
        if (Utils.isLoggedIn()) {
            if (!dealsOffers.isEmpty()) {
                getString(R.string.exclusive_deals);
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                intent.putParcelableArrayListExtra("offer_list", dealsOffers);
                startActivity(intent);
            }
        } else startActivity(new Intent(getActivity(), MemberActivity.class));
    }

    /**
     * Unlike the deals click, this opens OffersActivity even when offersList is empty, with the
     * exclusive-offers title and offer type Discount; logged-out users go through
     * Utils.openMemberActivity.
     */
    @OnClick(R.id.tvKnowMoreOffers)
    public void onViewMoreOffersClick() {
        if (Utils.isLoggedIn()) {
            String pageTitle = getString(R.string.exclusive_offers);
            Intent intent = new Intent(getActivity(), OffersActivity.class);
            intent.putParcelableArrayListExtra("offer_list", offersList);
            intent.putExtra("page_title", pageTitle);
            intent.putExtra("offer_type", "Discount");
            startActivity(intent);
        } else Utils.openMemberActivity(getActivity());
    }
}
