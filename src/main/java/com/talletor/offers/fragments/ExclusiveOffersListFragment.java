/*
 * Lists one kind of offer, chosen by the offerType and isSellable arguments, loading it page by
 * page through EliteOfferAPIManager. Each non-empty page that comes back is sorted and appended to
 * the offers list the adapter was built with. A shimmer placeholder covers the screen while the
 * first page loads, and the bottom progress bar marks later ones. ExclusiveOffersScrollListener
 * reads and changes page and hasMore to request the next page at the bottom of the list.
 * loadingOffers keeps onResume from starting a second first-page request.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.offers.EliteOfferAPIManager;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.HomeOfferAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ExclusiveOffersListFragment extends BaseFragment implements HomeOfferAdapter.OnItemClickListener, EliteOfferAPIManager.IOfferResponse {


    @BindView(R.id.rvOfferList)
    RecyclerView rvOfferList;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.btnCancel)
    CustomButton btnCancel;
    @BindView(R.id.btnRetry)
    CustomButton btnRetry;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relLayProductList)
    RelativeLayout relLayProductList;

    private HomeOfferAdapter adapter;

    private String offerType;

    /**
     * Page size is fixed at 20; page counts from 1 and is advanced by the scroll listener.
     */
    private int pageSize = 20;
    int page = 1;
    /**
     * True only while the server reports more records than are held, or after a later page
     * failed. The scroll listener also clears it to block duplicate requests while one is in
     * flight.
     */
    boolean hasMore = false;
    /**
     * True from a page request until its answer has been shown.
     */
    private boolean loadingOffers = false;
    private boolean isSellable;
    private ArrayList<HomeOffersModel> offers = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments offerType stays null and isSellable false.
        if (getArguments() != null) {
            offerType = getArguments().getString("offerType");
            isSellable = getArguments().getBoolean("isSellable");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedinstance) {
        View view = inflater.inflate(R.layout.fragment_exclusive_offers_list, viewGroup, false);
        ButterKnife.bind(this, view);

        // The adapter is given the fragment's offers list; onOffersLoaded appends to that same
        // list object and then notifies the adapter.
        adapter = new HomeOfferAdapter(getActivity(), offers, offerType, this);
        rvOfferList.setAdapter(adapter);
        rvOfferList.addOnScrollListener(new ExclusiveOffersScrollListener(this));

        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);

        return view;
    }


    /**
     * Requests the current page number. The placeholder swap runs only while nothing is loaded
     * yet; later pages keep the list in place and rely on the scroll listener to show the progress
     * bar.
     */
    void loadOffers() {
        loadingOffers = true;
        if (offers.isEmpty()) {
            llEmptyLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            rvOfferList.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        // The activity must be a BaseActivity; the result arrives through onOffersLoaded or
        // onOfferError on this fragment.
        EliteOfferAPIManager eliteOfferAPIManager = new EliteOfferAPIManager((BaseActivity) getActivity());
        eliteOfferAPIManager.fetchPinnedOffers(page, pageSize, offerType, isSellable, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty list with no request pending triggers a fetch, so returning to this tab
        // neither reloads nor duplicates offers.
        if (offers.isEmpty() && !loadingOffers) {
            loadOffers();
        }
    }

    @Override
    public void onItemClick(String offerId, String offerTitle, HomeOffersModel homeOffersModel) {
        // Opens the offer's detail screen in the activity's containerBase, passing the offer id
        // and title as arguments.
        Fragment fragment = new OffersDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offer_id", offerId);
        bundle.putString("offer_title", offerTitle);
        fragment.setArguments(bundle);
        ((OffersActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
    }

    @Override
    public void onOffersLoaded(CommonJsonObjModel<HomePageDataModel> response) {
        // An empty page is handled as onOfferError handles a failure.
        if (response.getData().getLstOffers().size() > 0) {

            // Only the new page is sorted, so display order holds within each page while pages
            // stay in arrival order.
            Collections.sort(response.getData().getLstOffers(), new ExclusiveOffersDisplayOrderComparator());

            offers.addAll(response.getData().getLstOffers());
            adapter.notifyDataSetChanged();
            showList();
            // For example, with 45 total records and 20 per page, pages 1 and 2 leave 20 and 40
            // held so hasMore is true, and page 3 brings 45, which clears it.
            if (response.getData().getTotalRecords() <= offers.size()) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        } else {
            onOfferError();
        }
    }

    /**
     * Ends the loading state for success and failure alike, hiding the shimmer and progress bar
     * and showing the list.
     */
    private void showList() {
        loadingOffers = false;
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOfferError() {

        showList();

        // The empty message appears only when the first page fails with nothing loaded. A failure
        // on a later page keeps the current list, and the next scroll to the bottom asks for that
        // page again.
        if (page <= 1) {
            if (offers.isEmpty()) {
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(R.string.no_offers_found);
            }
        } else {
            // For example, a failed page 3 sets page back to 2, and the scroll listener raises it
            // to 3 again.
            page = page - 1;
            hasMore = true;
        }
    }
}
