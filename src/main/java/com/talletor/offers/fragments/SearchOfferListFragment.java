/*
 * Shows a paged list of offers matching searchKey and opens the chosen one. onResume starts the
 * first load when nothing is held, and a scroll listener asks for the next page once the list
 * reaches its bottom while hasMore is set. Each request goes through loadOffers to NetworkService
 * with a new OfferListResponseListener. A non-empty page is appended to offers and the adapter
 * refreshed, while empty, malformed or failed answers go to updateEmptyState. The loadingOffers
 * flag, set by loadOffers and cleared by showContent, keeps onResume from starting a second
 * first-page request.
 */
package com.talletor.offers.fragments;

import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.HomeOfferAdapter;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class SearchOfferListFragment extends BaseFragment implements HomeOfferAdapter.OnItemClickListener {

    public static final int DEFAULT_STATE = 0;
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

    /**
     * Built in onCreateView over offers; onData calls notifyDataSetChanged after each append.
     */
    public HomeOfferAdapter adapter;

    /**
     * Sent as request.pageSize on every page request.
     */
    public int pageSize = 20;
    /**
     * pageIndex starts at 1 and grows by one for each load that scrolling to the bottom
     * triggers; it steps back when that later page fails.
     */
    public Integer pageIndex = 1;
    /**
     * hasMore gates that scroll-triggered load. It is recomputed when a non-empty page arrives,
     * and set again when a later page fails.
     */
    public boolean hasMore = false;
    /**
     * True from a page request until its answer has been shown.
     */
    private boolean loadingOffers = false;

    /**
     * Holds every loaded page in arrival order; whether it is empty decides whether loadOffers
     * shows the shimmer and whether onResume loads.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    /**
     * Sent URL-encoded as request.key, so it should be set before the first load in onResume.
     */
    public String searchKey = "";

    public class OfferListResponseListener implements RetrofitListener {
        @Override
        public final void onData(Object data) {
            CommonJsonObjModel<HomePageDataModel> response = (CommonJsonObjModel<HomePageDataModel>) data;
            // A missing response, data or offer list is handled below exactly like an empty page.
            if(response!=null && response.getData()!=null && response.getData().getLstOffers() != null) {
                if (response.getData().getLstOffers().size() > 0) {
                    offers.addAll(response.getData().getLstOffers());
                    adapter.notifyDataSetChanged();
                    showContent();

                    // Example with totalRecords 45 and pageSize 20: after page 1 offers holds 20,
                    // so hasMore is true; after page 2 it holds 40, still true; after page 3 it
                    // holds 45 and hasMore becomes false.
                    if (response.getData().getTotalRecords() <= offers.size()) {
                        hasMore = false;
                    }
                    else
                        hasMore = true;
                } else {
                    // An empty page goes through the same path as a failure, so an empty later
                    // page steps pageIndex back.
                    updateEmptyState(SearchOfferListFragment.this);
                }
            }
            else {
                updateEmptyState(SearchOfferListFragment.this);
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            // An answer delivered here rather than to onData is handled as a failure.
            updateEmptyState(SearchOfferListFragment.this);
        }

        @Override
        public final void onError(RetrofitException error) {
            updateEmptyState(SearchOfferListFragment.this);
        }
    }

    /**
     * Loading indicators are always hidden first. The empty message replaces the list only on the
     * first page with nothing loaded, so a failed later page leaves existing offers visible, and
     * the next scroll to the bottom asks for it again.
     */
    public static void updateEmptyState(SearchOfferListFragment fragment) {
        fragment.showContent();
        if (fragment.pageIndex <= 1 && fragment.offers.isEmpty()) {
            fragment.relLayProductList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.tvErrorMsg.setText(R.string.no_offers_found);
        } else if (fragment.pageIndex > 1) {
            // Example: page 3 fails, so pageIndex returns to 2 and hasMore is set; the next scroll
            // to the bottom raises it to 3 and asks again.
            fragment.pageIndex--;
            fragment.hasMore = true;
        }
    }

    @Override
    public final void onItemClick(String offerId, String screenTitle, HomeOffersModel mDetails) {
        // The offer type, compared without case, picks the route: Affiliate passes the offer id to
        // Utils.checkAffiliateBin as a URL, Deal opens MerchandiseActivity with the online URL as
        // deals_url, and any other type opens OffersDetailFragment with the id and title.
        if (mDetails.getType().equalsIgnoreCase("Affiliate")) {
            String url = mDetails.getId();
            Utils.checkAffiliateBin(getActivity(), url);
        } else if (mDetails.getType().equalsIgnoreCase("Deal")) {
            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
            intent.putExtra("deals_url", mDetails.getOnlineUrl());
            startActivity(intent);
        } else {
            OffersDetailFragment offersDetailFragment = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", offerId);
            bundle.putString("offer_title", screenTitle);
            offersDetailFragment.setArguments(bundle);
            ((OffersActivity) getActivity()).addFragment(offersDetailFragment, R.id.fragmentContainer, true);
        }
    }
    /**
     * Leaves only the running shimmer visible; showContent undoes every change made here.
     */
    public final void showLoadingState() {
            llEmptyLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            rvOfferList.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
    }

    public SearchOfferListFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_list, container, false);
        // Binding must run before any view field is used, including in showLoadingState just
        // below.
        ButterKnife.bind(this, view);

        showLoadingState();
        adapter = new HomeOfferAdapter(getActivity(), offers, this);
        rvOfferList.setAdapter(adapter);
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Check if the scroll is at the bottom of the list
                if (!rvOfferList.canScrollVertically(1)) {
                    // Request the next page if more records are available
                    if (hasMore) {
                        // This is cleared before requesting, so repeated onScrolled calls at the
                        // bottom don't start duplicate page loads. onData, or a failed later page,
                        // sets it again.
                        hasMore = false;
                        pageIndex++;
                        loadOffers();

                        // The small progress bar marks a later page; showContent hides it when the
                        // answer is shown.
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
    public final void onResume() {
        super.onResume();
        // Loading happens only while nothing is held and no request is pending, so coming back to
        // the fragment keeps the pages already loaded.
        if (offers.isEmpty() && !loadingOffers) {
            showLoadingState();
            loadOffers();
        }
    }

    public final void loadOffers() {
        // Cleared only in showContent, which both onData and updateEmptyState reach for every
        // answer.
        loadingOffers = true;
        // Only the first page replaces the list with the shimmer; later pages keep the offers
        // already shown visible.
        if (offers.isEmpty()) {
            showLoadingState();
        }
        Request<CommonJsonObjModel<HomePageDataModel>> loadOffers = new Request<>();
        loadOffers.setmActivityContext((AppCompatActivity) getActivity());
        loadOffers.setBaseUrl("https://offers.example/V6/");
        // Example: pageIndex 2, pageSize 20 and searchKey "red shoes" give
        // request.pageIndex=2&request.pageSize=20&request.key=red%20shoes after the path.
        loadOffers.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize + "&request.key=" + Uri.encode(searchKey));
        loadOffers.setHeaders(ModuleHeaderGenerator.getOffersHeaders());
        loadOffers.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });

        // Each request gets its own listener, whose callbacks act on this fragment's current
        // fields.
        NetworkService.getInstance().performSubmit(new OfferListResponseListener(), loadOffers, false);
    }

    public final void showContent() {
        loadingOffers = false;
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
