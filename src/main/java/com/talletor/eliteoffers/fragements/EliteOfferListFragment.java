/*
 * Shows a paged list of offers, with an optional auto-scrolling banner carousel above it, inside
 * either HomeActivity or OffersActivity. newInstance packs the query into arguments, onCreate
 * copies them into fields, and onCreateView binds views, builds both adapters and starts the first
 * fetch when the list is empty. fetchOffers asks EliteOffersListApiManager for either the wish
 * list or one page of offers. The answer comes back through onOffersLoaded or onOfferListFailed,
 * which append to the shared offers list and switch between the shimmer, list and empty/error
 * layouts. The page and hasMore fields together control infinite scroll: reaching the bottom uses
 * up hasMore and advances page, and the callbacks then restore hasMore or roll page back.
 */
package com.talletor.eliteoffers.fragements;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.eliteoffers.EliteOffersListApiManager;
import com.talletor.eliteoffers.adapters.EliteOfferBannerAdapter;
import com.talletor.eliteoffers.models.BannerImageModel;
import com.talletor.eliteoffers.models.OffersViewModel;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.OffersListAdapter;

import java.util.ArrayList;

public class EliteOfferListFragment extends Fragment implements EliteOffersListApiManager.OnOfferListApiResponse,
        OffersListAdapter.OnOfferPinUnpinSelected {

    @BindView(R.id.cv_banner)
    public CardView cvBanner;
    @BindView(R.id.rvOfferList)
    public RecyclerView rvOfferList;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R.id.flBanner)
    public FrameLayout flBanner;
    @BindView(R.id.vpBanner)
    public AutoScrollViewPager vpBanner;
    @BindView(R.id.tlDots)
    public TabLayout tlDots;

    public String skuId;
    public boolean pinned;
    public boolean recommended;
    public boolean salable;
    public String intent;
    public boolean wishListCall;
    public String categoryName;
    public String bannerTitle;

    public EliteOffersListApiManager apiManager;
    public ArrayList<HomeOffersModel> offers;
    public OffersListAdapter adapter;
    /**
     * Page number starting at 1. The scroll listener raises it before each further fetch, and a
     * failed later page lowers it again.
     */
    public Integer page = 1;
    public OffersViewModel viewModel;

    public ArrayList<BannerImageModel> banners;
    /**
     * Starts false, so no scroll-triggered fetch can happen before the first response sets it from
     * totalCount.
     */
    public boolean hasMore = false;
    /**
     * Passed unchanged to loadOffers alongside page.
     */
    public int visibleThreshold;

    /**
     * Both lists start empty rather than null, so the adapters and onCreateView's offers.isEmpty()
     * check can rely on them.
     */
    public EliteOfferListFragment() {
        offers = new ArrayList<>();
        banners = new ArrayList<>();
    }

    /**
     * The latitude and longitude keys are always written as "0.0" and are not read back by
     * onCreate. "title" is read later by onResume rather than stored in a field.
     */
    public static EliteOfferListFragment newInstance(String skuId, String categoryName,
                                                     ArrayList bannerUrls, boolean isPinned, boolean isRecommended,
                                                     boolean isSalable, String intent, boolean isWishListCall,
                                                     String title, String bannerTitle, int visibleThreshold) {

        EliteOfferListFragment fragment = new EliteOfferListFragment();
        Bundle args = new Bundle();

        args.putString("mSkuId", skuId);
        args.putString("category_name", categoryName);
        args.putParcelableArrayList("banner_url", bannerUrls);
        args.putBoolean("is_pinned", isPinned);
        args.putBoolean("is_recommended", isRecommended);
        args.putBoolean("is_salable", isSalable);
        args.putString("latitude", "0.0");
        args.putString("longitude", "0.0");
        args.putString("mIntent", intent);
        args.putBoolean("is_wish_list_call", isWishListCall);
        args.putString("title", title);
        args.putString("banner_title", bannerTitle);
        args.putInt("visible_threshold", visibleThreshold);

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, every field keeps its default: empty banners, false flags, null
        // strings and a visibleThreshold of 0.
        if (getArguments() != null) {
            skuId = getArguments().getString("mSkuId");
            categoryName = getArguments().getString("category_name");
            // Replaces the list only when the key holds a list, so banners stays the non-null
            // empty list from the constructor otherwise.
            if (getArguments().getParcelableArrayList("banner_url") != null) {
                banners = getArguments().getParcelableArrayList("banner_url");
            }
            pinned = getArguments().getBoolean("is_pinned", false);
            recommended = getArguments().getBoolean("is_recommended", false);
            salable = getArguments().getBoolean("is_salable", false);
            intent = getArguments().getString("mIntent", null);
            wishListCall = getArguments().getBoolean("is_wish_list_call", false);
            getArguments().getString("title");
            bannerTitle = getArguments().getString("banner_title");
            visibleThreshold = getArguments().getInt("visible_threshold");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_offer_list, container, false);

        // Fills the @BindView fields from this view; every view field used below is null until
        // this call.
        ButterKnife.bind(this, view);

        // The manager keeps this fragment as its callback, so results arrive in onOffersLoaded or
        // onOfferListFailed.
        apiManager = new EliteOffersListApiManager(this);

        if (null != flBanner) {
            flBanner.setVisibility(View.VISIBLE);

            // This local adapter shadows the adapter field. If the banner adapter reports no
            // banners, the whole banner card is hidden.
            EliteOfferBannerAdapter adapter = new EliteOfferBannerAdapter(getActivity(), banners, new EliteOfferBannerAdapter.NoBannersListener() {
                @Override
                public void onNoBanners() {
                    cvBanner.setVisibility(View.GONE);
                }
            });

            vpBanner.setAdapter(adapter);

            // Dots and auto-scroll appear only for two or more banners. With a single banner the
            // dots are hidden and the pager stays still.
            if (adapter.getCount() > 1) {
                tlDots.setVisibility(View.VISIBLE);
                tlDots.setupWithViewPager(vpBanner, true);
                vpBanner.startAutoScroll();
            } else {
                tlDots.setVisibility(View.GONE);
            }
        }

        adapter = new OffersListAdapter(getActivity(), offers, true, bannerTitle, new OffersListAdapter.OnOfferPinUnpinSelected() {
            @Override
            public void onOfferPinned(int pinnedIndex, String id) {
                // Flips the flag on the item the adapter reports. In wish-list mode the item is
                // then removed from the list, and the full data set is refreshed.
                offers.get(pinnedIndex).setPinned(!offers.get(pinnedIndex).isPinned());
                if(wishListCall){
                    offers.remove(pinnedIndex);
                }
                adapter.notifyDataSetChanged();
                // viewModel is only set in onViewCreated, so the check protects against a callback
                // arriving before that.
                if (null != viewModel)
                    viewModel.onOfferPinnedOrUnpinned(id);
            }

            @Override
            public void onOfferUnpinned(int unpinnedIndex, String id) {
                offers.get(unpinnedIndex).setPinned(!offers.get(unpinnedIndex).isPinned());
                adapter.notifyDataSetChanged();
                if (null != viewModel)
                    viewModel.onOfferPinnedOrUnpinned(id);
            }
        });
        rvOfferList.setAdapter(adapter);

        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the list can no longer scroll down
                if (!rvOfferList.canScrollVertically(1) && hasMore) {
                    // hasMore is cleared first so repeated onScrolled events at the bottom cannot
                    // request the same page twice. For example, with 10 of 25 loaded, one scroll
                    // to the bottom asks for page 2, and later events wait for the response.
                    hasMore = false;
                    page = page + 1;
                    fetchOffers();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // offers lives on the fragment, not the view, so a recreated view with items already
        // loaded reuses them instead of fetching again.
        if (offers.isEmpty()) {
            showLoadingState();
            fetchOffers();
        }

        return view;
    }

    /**
     * Hides the list, the empty layout and the paging spinner behind the running shimmer
     * placeholder.
     */
    public final void showLoadingState() {
        llEmptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        rvOfferList.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Leaves llEmptyLayout untouched; onOfferListFailed calls this and then shows the empty layout
     * itself.
     */
    public final void showOffersList() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Configures the host activity's toolbar each time the fragment resumes. Hosts other than
     * HomeActivity and OffersActivity are left unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10.0f);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);

            // Title order: categoryName if non-empty, then the "title" argument, then the
            // offers_title string.
            if (TextUtils.isEmpty(categoryName)) {
                ((HomeActivity) getActivity()).tvToolbarTitle.setText(getArguments() != null ?
                        getArguments().getString("title", getString(R.string.offers_title)) : getString(R.string.offers_title));
            } else
                ((HomeActivity) getActivity()).tvToolbarTitle.setText(categoryName);

            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        } else if (getActivity() != null && getActivity() instanceof OffersActivity) {
            ((OffersActivity) getActivity()).getSupportActionBar().setElevation(10.0f);
            ((OffersActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
            ((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((OffersActivity) getActivity()).searchBox.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);


            if (TextUtils.isEmpty(categoryName)) {
                ((OffersActivity) getActivity()).setToolbarTitle(getArguments() != null ?
                        getArguments().getString("title", getString(R.string.offers_title)) : getString(R.string.offers_title));
            } else
                ((OffersActivity) getActivity()).setToolbarTitle(categoryName);

            ((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so pin changes reported here reach every holder of the same
        // OffersViewModel in that activity.
        viewModel = new ViewModelProvider(getActivity()).get(OffersViewModel.class);
    }

    public final void fetchOffers() {
        // The wish-list request takes no page, so page, visibleThreshold and the filter flags only
        // affect the offers request.
        if (wishListCall)
            apiManager.loadWishList(getActivity());
        else
            apiManager.loadOffers(getActivity(), skuId, pinned, recommended,
                    salable, null,
                    page, visibleThreshold, 0.0, 0.0, intent);
    }

    @Override
    public void onOfferPinned(int position, String id) {

    }

    @Override
    public void onOfferUnpinned(int position, String id) {

    }

    /**
     * Bound to btnRetry in the view binding. Restarts from the shimmer state and requests the
     * current page again.
     */
    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        showLoadingState();
        fetchOffers();
    }

    /**
     * Bound to btnCancel; leaves the screen through the activity's back handling.
     */
    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> offersList, int totalCount) {
        // Responses that arrive after the fragment has detached are dropped.
        if (getActivity() != null) {
            // Pages are appended, so the list grows with each successful response.
            offers.addAll(offersList);
            adapter.notifyDataSetChanged();
            showOffersList();

            // For example, totalCount 25 with 20 loaded leaves hasMore true, and with 25 loaded
            // paging stops.
            if (totalCount <= offers.size()) {
                hasMore = false;
            } else {
                hasMore = true;
            }

        }
    }

    @Override
    public void onOfferListFailed(boolean showDefaultErrorMsg) {
        // Only a failure with nothing loaded replaces the screen with the empty layout and the "no
        // offers" message.
        if (getActivity() != null && offers.isEmpty()) {
            showOffersList();
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.no_offers_found);
            // The retry and cancel buttons appear only when the caller asks for the default error
            // message.
            if (showDefaultErrorMsg) {
                llBtnLayout.setVisibility(View.VISIBLE);
            } else {
                llBtnLayout.setVisibility(View.GONE);
            }
        } else if (getActivity() != null) {
            // A failed later page keeps the loaded items. It rolls page back and re-arms hasMore,
            // so the next scroll to the bottom asks for the same page again.
            progressBar.setVisibility(View.GONE);
            page = page - 1;
            hasMore = true;
        }
    }
}
