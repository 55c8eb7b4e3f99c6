/*
 * Shows a paged list of offers for one category, fetched from a remote API. The first page is
 * requested from onResume while no offers are held, and each later page is requested when the list
 * can no longer scroll down. Every successful response is appended to the shared offers list,
 * which is then re-sorted by start date with the latest first, and the total record count decides
 * whether more pages remain. A failed later page keeps the loaded offers and rolls the page index
 * back. Three methods switch the visibility of the shimmer, list, progress bar and empty layout.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.adapters.OffersListAdapter;
import com.talletor.offers.models.OffersListRequest;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * This Fragment is used to show the list of all the offers.
 */
public class OffersListFragment extends BaseFragment implements OffersListAdapter.OnOfferPinUnpinSelected {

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
     * The adapter is given the same offers list instance, so appends and sorts show after a notify
     * call.
     */
    public OffersListAdapter adapter;
    public String categoryId;
    public int pageSize = 20;
    /**
     * Pages start at 1, so the first request sends request.pageIndex=1.
     */
    public Integer pageIndex = 1;
    /**
     * Acts as a gate: it is cleared before each next-page request so repeated scroll callbacks
     * cannot fire duplicates; a successful response, or a failed later page, sets it again.
     */
    public boolean hasMoreItems = false;
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    /**
     * Set just before each submit and cleared in every listener callback, so onResume does not
     * send a second first-page request.
     */
    private boolean requestInFlight = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_offers_list, container, false);
        ButterKnife.bind(this, rootView);

        showLoadingState();
        // Passing this registers the fragment for the adapter's pin and unpin callbacks.
        adapter = new OffersListAdapter(getActivity(), offers, true, null, this);
        rvOfferList.setAdapter(adapter);
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false at the bottom of the list; with the gate open,
                // only the first such callback gets through.
                if (!rvOfferList.canScrollVertically(1) && hasMoreItems) {
                    hasMoreItems = false;
                    // The index is raised before loadOffers so the URL carries the next page;
                    // showPageFailure lowers it again if that page fails.
                    pageIndex++;
                    loadOffers();
                    // The bottom spinner is hidden again in onData, or in showOffersList on a
                    // failed later page.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Cancel and retry start hidden for this screen.
        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, categoryId stays null.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only when nothing is held yet, so coming back to the screen does not append the
        // same offers twice. A request still pending is not sent again.
        if (offers.isEmpty() && !requestInFlight) {
            showLoadingState();
            loadOffers();
        }
    }

    /**
     * Pull data from the server and display on the screen.
     */
    public void loadOffers() {
        // Builds the request for the current page. For example, pageIndex 2, pageSize 20 and
        // categoryId "5" give
        // eliteoffers/offers?request.pageIndex=2&request.pageSize=20&request.categoryId=5.
        OffersListRequest listRequest = new OffersListRequest();
        listRequest.setmActivityContext((AppCompatActivity) getActivity());
        listRequest.setBaseUrl("https://api.example/V6/");
        listRequest.setUrl("eliteoffers/offers?" +
                "request.pageIndex=" + pageIndex +
                "&request.pageSize=" + pageSize +
                "&request.categoryId=" + categoryId);
        listRequest.setHeaders(ModuleHeaderGenerator.getHeaders());

        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the body
        // into CommonJsonObjModel of HomePageDataModel.
        TypeToken<CommonJsonObjModel<HomePageDataModel>> typeToken =
                new TypeToken<CommonJsonObjModel<HomePageDataModel>>() { };
        listRequest.setResponseType(typeToken);
        // Set before submitting, so a resume that happens before the reply arrives does not start
        // another request.
        requestInFlight = true;
        NetworkService.getInstance().performSubmit(new OfferListResponseListener(), listRequest, false);
    }

    /**
     * Closes the screen.
     */
    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Calls the offers API again after a failed attempt.
     */
    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        // The page index is not reset, so retry asks again for whichever page is current.
        llEmptyLayout.setVisibility(View.GONE);
        showLoadingState();
        loadOffers();
    }

    /**
     * Hides the list, its container, the spinner and the empty layout, and leaves only the shimmer
     * running.
     */
    public void showLoadingState() {
        llEmptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        rvOfferList.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void showOffersList() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * showOffersList runs first to stop the shimmer; then the list container is hidden and the
     * empty layout shows the no-offers message.
     */
    public static void showEmptyState(OffersListFragment page) {
        page.showOffersList();
        page.relLayProductList.setVisibility(View.GONE);
        page.llEmptyLayout.setVisibility(View.VISIBLE);
        page.tvErrorMsg.setText(R.string.no_offers_found);
    }

    /**
     * Keeps the loaded offers on screen when a later page fails, so scrolling can ask again.
     */
    private void showPageFailure() {
        // With nothing loaded there is nothing to keep, so the empty state is shown. Otherwise the
        // increment is undone and the gate reopened: if page 3 fails, pageIndex returns to 2, and
        // the next bottom scroll asks for 3 again.
        if (offers.isEmpty()) {
            showEmptyState(this);
        } else {
            pageIndex--;
            hasMoreItems = true;
            showOffersList();
        }
    }

    @Override
    public void onOfferPinned(int position, String offerId) {
        // The position is used directly as an index into offers, and only that row is redrawn.
        offers.get(position).setPinned(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onOfferUnpinned(int position, String offerId) {
        offers.get(position).setPinned(false);
        adapter.notifyItemChanged(position);
    }

    /**
     * Handles the offers list response from the server, both on success and on error.
     */
    public class OfferListResponseListener implements RetrofitListener {
        @Override
        public void onData(Object data) {
            // The cast relies on the response type set in loadOffers.
            CommonJsonObjModel<HomePageDataModel> response =
                    (CommonJsonObjModel<HomePageDataModel>) data;
            // The spinner and the flag are reset before the activity check, so a detached fragment
            // can still load on its next resume.
            progressBar.setVisibility(View.GONE);
            requestInFlight = false;
            // Without an activity the views are not updated, and the data is dropped.
            if (getActivity() == null) {
                return;
            }
            // A null body, an unsuccessful status, missing data, or an empty or absent offer list
            // all count as a failed page.
            if (response == null || !response.isSuccess() ||
                    response.getData() == null || response.getData().getLstOffers() == null ||
                    response.getData().getLstOffers().isEmpty()) {
                showPageFailure();
                return;
            }

            offers.addAll(response.getData().getLstOffers());
            // The whole list is re-sorted, not just the new page, so older rows can move.
            // Comparing offer2 to offer1 puts an offer that starts later before one that starts
            // earlier.
            Collections.sort(offers, new Comparator<HomeOffersModel>() {
                @Override
                public int compare(HomeOffersModel offer1, HomeOffersModel offer2) {
                    Date start = Utils.parseIsoDate(offer1.getStartDate());
                    Date end = Utils.parseIsoDate(offer2.getStartDate());
                    return end.compareTo(start);
                }
            });
            // Needs a full refresh because the sort can move any row.
            adapter.notifyDataSetChanged();
            // If totalRecords is 45, pages of 20, 20 and 5 give 45 held and close the gate; after
            // two pages, 40 is less than 45, so it stays open.
            if (response.getData().getTotalRecords() <= offers.size()) {
                hasMoreItems = false;
            } else {
                hasMoreItems = true;
            }

            showOffersList();
        }

        /**
         * Counts as a failed page just as onError does, and also clears the in-flight flag so a
         * later resume can reload.
         */
        @Override
        public void onResponse(CommonJsonObjModel response) {
            requestInFlight = false;
            // A response without usable data is shown as a failed page.
            if (getActivity() != null) {
                showPageFailure();
            }
        }

        @Override
        public void onError(RetrofitException error) {
            requestInFlight = false;
            if (getActivity() != null) {
                showPageFailure();
            }
        }
    }
}
