/*
 * Shows a paged history of earned points fetched from a remote service and loads the next page
 * when the user scrolls to the bottom. onResume starts the first load while the list is empty.
 * loadPage builds a request for the current page and passes it to NetworkService, whose answers
 * arrive in EarnPointResponse. That listener appends rows to the shared items list and sets
 * hasMoreData from the server's total. On empty or failed answers it calls showEmptyState, which
 * either shows a message panel or, for a later page, rolls the page back for retry. isLoading
 * keeps a second request from starting while one is outstanding.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.adapters.EarnPointAdapter;
import com.talletor.common.model.AccrualModel;
import com.talletor.common.model.EarnRedeemPointRequest;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Calendar;

public class EarnedPointFragment extends Fragment {

    @BindView(R.id.rvEarnedHistory)
    public RecyclerView rvHistory;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    /**
     * Rows asked for per request; with 20 and a server total of 45, pages 1 to 3 are fetched, and
     * paging stops once the third brings the list to 45.
     */
    public int pageSize = 20;
    /**
     * Page number sent with the next request, starting at 1; raised before each scroll-triggered
     * load and lowered again when that load fails.
     */
    public Integer page = 1;
    /**
     * Shared by reference with the adapter and kept across view recreation, so rows already loaded
     * are shown again without a new fetch.
     */
    public ArrayList items = new ArrayList<>();
    public EarnPointAdapter adapter;
    /**
     * Set only after a successful page, when the loaded count still differs from the server total.
     */
    public boolean hasMoreData = false;

    /**
     * True from loadPage until the listener receives any callback.
     */
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earned_point, container, false);
        ButterKnife.bind(this, view);

        adapter = new EarnPointAdapter(getActivity(), items);
        rvHistory.setAdapter(adapter);

        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once the list can't move further down; clearing
                // hasMoreData first makes repeated scroll events at the bottom trigger one load.
                if (!rvHistory.canScrollVertically(1) && hasMoreData) {
                    //Bottom of the list reached
                    hasMoreData = false;
                    page++;
                    loadPage();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // A recreated view that already holds rows shows the list directly instead of the loading
        // shimmer.
        if (items.isEmpty()) {
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first page loads automatically; later pages come from scrolling.
        if (items.isEmpty()) {
            loadPage();
        }
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        // Puts the shimmer back in place of the message panel while the retried request runs.
        shimmerLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        loadPage();
    }

    public final void loadPage() {
        // A call made while a request is outstanding is dropped, not queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        EarnRedeemPointRequest request = new EarnRedeemPointRequest();
        request.setPage(page);
        request.setSize(pageSize);
        request.setmActivityContext((AppCompatActivity) getActivity());
        // The end date is the current time in milliseconds, sent as a decimal string.
        request.setEndDate(Calendar.getInstance().getTimeInMillis() + "");
        request.setUniqueCustomerId(SessionManager.getInstance()
                .getApplicationData().getUniqueCustomerId());
        request.setBaseUrl("https://points.example/V2/");
        request.setUrl("Member/AccrualDetails");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<AccrualModel>>() {
        });
        NetworkService.getInstance().performFetch(new EarnPointResponse(), request, false);
    }

    private void showEmptyState(String msg, boolean hideBtns) {

        // With nothing loaded, the message panel replaces the shimmer; hideBtns, passed true for
        // an empty successful answer, also hides the retry and cancel buttons.
        if (getActivity() != null && items.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(msg);
            if (hideBtns) {
                llBtnLayout.setVisibility(View.GONE);
            }
        } else if (getActivity() != null) {
            // A later page ended: stop the footer progress; on an error, allow the same page
            // to be requested again on the next scroll to the bottom.
            progressBar.setVisibility(View.GONE);
            if (!hideBtns) {
                page--;
                hasMoreData = true;
            }
        }
    }

    public class EarnPointResponse implements RetrofitListener {

        @Override
        public void onData(Object data) {
            // Cleared first so every path through this callback lets the next load start.
            isLoading = false;
            CommonJsonObjModel<AccrualModel> commonJsonObjModel
                    = (CommonJsonObjModel<AccrualModel>) data;
            if (commonJsonObjModel != null && getActivity() != null
                    && commonJsonObjModel.isSuccess()) {
                // An empty page reaches showEmptyState, which only hides the footer progress if
                // earlier pages filled the list.
                if (commonJsonObjModel.getData() != null
                        && commonJsonObjModel.getData().getPointAccrualHistoryDtos() != null
                        && !commonJsonObjModel.getData().getPointAccrualHistoryDtos().isEmpty()) {
                    items.addAll(commonJsonObjModel.getData().getPointAccrualHistoryDtos());
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);

                    // Example: total 45, 20 per page; after page 2 the list holds 40, so paging
                    // continues, and after page 3 it holds 45, so it stops.
                    hasMoreData = items.size() != commonJsonObjModel.getData().getTotal().intValue();

                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    rvHistory.setVisibility(View.VISIBLE);
                } else {
                    // Used for a successful answer with no rows; buttons are hidden because
                    // retrying would fetch the same empty result.
                    showEmptyState(getActivity().getString(R.string.no_data_found), true);
                }
            } else {
                // A failed answer shows the server's message when it has one, and otherwise a
                // generic error text.
                if (commonJsonObjModel != null && commonJsonObjModel.getMessage() != null) {
                    showEmptyState(commonJsonObjModel.getMessage(), false);
                } else if (getActivity() != null) {
                    showEmptyState(getActivity().getString(R.string.error_text), false);
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // A response delivered here instead of through onData is treated as a failure.
            isLoading = false;
            if (getActivity() != null) {
                showEmptyState(getActivity().getString(R.string.txt_something_went_wrong), false);
            }
        }

        @Override
        public void onError(RetrofitException error) {
            // Network or conversion failures take the same path as a failed response, so a later
            // page can be retried by scrolling again.
            isLoading = false;
            if (getActivity() != null) {
                showEmptyState(getActivity().getString(R.string.txt_something_went_wrong), false);
            }
        }
    }
}
