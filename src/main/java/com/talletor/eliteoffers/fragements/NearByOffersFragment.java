/*
 * Shows a paged list of offers near one coordinate, turning each offer into one row per store.
 * newInstance packs the coordinates and banner title into arguments, which onCreate reads back.
 * onCreateView binds the views and wires an adapter over storeOffers. onResume starts the first
 * fetch, and reaching the list bottom fetches the next page. The API callbacks clear isFetching
 * and decide canLoadMore by comparing the total with the count of raw offers, not rows. A shimmer
 * placeholder covers the first load, and a small progress bar covers later pages.
 */
package com.talletor.eliteoffers.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.StoreDetailsModel;
import com.talletor.eliteoffers.EliteOffersListApiManager;
import com.talletor.eliteoffers.adapters.NearByOffersAdapter;
import com.talletor.offers.activities.OffersActivity;

import java.util.ArrayList;

public class NearByOffersFragment extends BaseFragment implements EliteOffersListApiManager.OnOfferListApiResponse {

    /**
     * These argument keys are shared by newInstance and onCreate, so both sides must use the same
     * constants.
     */
    private static final String LATITUDE_KEY = "LATITUDE";
    private static final String LONGITUDE_KEY = "LONGITUDE";
    private static final String BANNER_TITLE = "BANNER_TITLE";

    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;

    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;

    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.rv_near_by_offers)
    public RecyclerView rvOfferList;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public NearByOffersAdapter adapter;

    public NearByOffersFragment() {
        // Required empty public constructor
    }

    /**
     * canLoadMore starts false, so scrolling cannot request a page before the first one has
     * arrived.
     */
    public boolean canLoadMore = false;
    /**
     * Each request asks for 3 offers; the visible rows can be more, because every offer expands
     * into one row per store.
     */
    public int pageSize = 3;
    /**
     * The page number starts at 1. It is raised before a scroll fetch and lowered again if that
     * fetch fails.
     */
    public Integer pageNumber = 1;

    public EliteOffersListApiManager offersApi;
    /**
     * isFetching keeps onResume from starting a second request while one is still running.
     */
    private boolean isFetching = false;
    /**
     * offers holds the raw API offers and is used only for counting and error decisions;
     * storeOffers holds the per-store rows the adapter shows.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    public ArrayList<HomeOffersModel> storeOffers = new ArrayList<>();

    public double latitude;
    public double longitude;
    public String bannerTitle;

    public static NearByOffersFragment newInstance(double latitude, double longitude, String bannerTitle) {
        NearByOffersFragment fragment = new NearByOffersFragment();
        Bundle args = new Bundle();

        args.putDouble(LATITUDE_KEY, latitude);
        args.putDouble(LONGITUDE_KEY, longitude);
        args.putString(BANNER_TITLE, bannerTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, latitude and longitude stay 0.0 and bannerTitle stays null.
        if (getArguments() != null) {

            latitude = getArguments().getDouble(LATITUDE_KEY);
            longitude = getArguments().getDouble(LONGITUDE_KEY);
            bannerTitle = getArguments().getString(BANNER_TITLE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_near_by_offers, container, false);

        // Binding must happen before any view field is used below.
        ButterKnife.bind(this, view);

        // The fragment itself receives the API callbacks onOffersLoaded and onOfferListFailed.
        offersApi = new EliteOffersListApiManager(this);

        // The adapter is given storeOffers; onOffersLoaded appends to that list and then calls
        // notifyDataSetChanged.
        adapter = new NearByOffersAdapter(getActivity(), storeOffers, true, bannerTitle);
        rvOfferList.setAdapter(adapter);

        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once the bottom is reached. canLoadMore is
                // cleared before fetching, so repeated scroll events cannot request the same page
                // twice. Only onOffersLoaded and onOfferListFailed turn it back on.
                if (!rvOfferList.canScrollVertically(1)) {
                    if (canLoadMore) {
                        canLoadMore = false;
                        pageNumber = pageNumber + 1;
                        fetchOffers();
                        // The bottom progress bar is hidden again by hideShimmer on success or by
                        // onOfferListFailed on failure.
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        return view;
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();

    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        // Retry reuses the current pageNumber: a failed first page does not lower it, so page 1 is
        // requested again.
        llEmptyLayout.setVisibility(View.GONE);
        showShimmer();
        fetchOffers();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is set up only for the two known host activities; any other host keeps its
        // toolbar as it is.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getResources().getString(R.string.offers_near_by_you));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        } else if (getActivity() != null && getActivity() instanceof OffersActivity) {
            ((OffersActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((OffersActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
            ((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((OffersActivity) getActivity()).tvToolbarTitle.setText(getResources().getString(R.string.offers_near_by_you));
            ((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }

        // Rows already loaded survive a return to this fragment, so no refetch happens then.
        if (storeOffers.isEmpty() && !isFetching) {
            showShimmer();
            fetchOffers();
        }
    }

    /**
     * The shimmer replaces every other content view, including the empty layout and the bottom
     * progress bar.
     */
    public final void showShimmer() {
        llEmptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        rvOfferList.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public final void hideShimmer() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> offerList, int totalCount) {
        // isFetching is cleared even when the fragment is detached and the result is dropped.
        isFetching = false;
        if (getActivity() != null) {
            offers.addAll(offerList);
            // One list entry per store of each offer
            for (HomeOffersModel offerModel : offerList) {
                // An offer with no stores adds no rows, but it still counts in offers for the
                // paging check.
                if (offerModel.getStoreDetails() != null && offerModel.getStoreDetails().size() > 0) {
                    for (StoreDetailsModel store : offerModel.getStoreDetails()) {
                        HomeOffersModel nearByStoreOffer = new HomeOffersModel();

                        nearByStoreOffer.setBrandDetails(offerModel.getBrandDetails());
                        nearByStoreOffer.setImages(offerModel.getImages());
                        nearByStoreOffer.setSellable(offerModel.isSellable());
                        nearByStoreOffer.setName(offerModel.getName());
                        nearByStoreOffer.setEndDate(offerModel.getEndDate());
                        nearByStoreOffer.setTrending(offerModel.isTrending());
                        nearByStoreOffer.setStartDate(offerModel.getStartDate());
                        nearByStoreOffer.setId(offerModel.getId());
                        nearByStoreOffer.setType(offerModel.getType());
                        nearByStoreOffer.setOnlineUrl(offerModel.getOnlineUrl());
                        // The store's name is placed in the row's address field, together with
                        // that store's distance.
                        nearByStoreOffer.setStoreAddress(store.getName());
                        nearByStoreOffer.setDistance(store.getDistance());

                        storeOffers.add(nearByStoreOffer);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            hideShimmer();

            // For example, with totalCount 7 and pageSize 3, offers reaches 3 and then 6, so
            // loading continues; at 7, canLoadMore turns false.
            if (totalCount <= offers.size()) {
                canLoadMore = false;
            } else {
                canLoadMore = true;
            }
        }
    }

    @Override
    public void onOfferListFailed(boolean isFailed) {
        isFetching = false;
        if (getActivity() != null) {
            // A failure with nothing loaded shows the empty layout and its message; a failure on a
            // later page keeps the rows already shown.
            if (offers.isEmpty()) {
                hideShimmer();
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(R.string.no_offers_found);
            } else {
                progressBar.setVisibility(View.GONE);
                // Rolling back the page number lets the next scroll to the bottom retry the same
                // page.
                pageNumber = pageNumber - 1;
                canLoadMore = true;
            }
        }
    }

    /**
     * The request uses whatever pageNumber holds now, so callers must adjust it before calling.
     */
    public final void fetchOffers() {
        isFetching = true;
        offersApi.loadOffers(getActivity(), null, false,
                false, false, null, pageNumber,
                pageSize, latitude, longitude, null);
    }

}
