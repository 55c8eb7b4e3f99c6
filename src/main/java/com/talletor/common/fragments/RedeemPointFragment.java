/*
 * Shows the member's redemption history as a paged list that grows as the user scrolls. onResume
 * fetches the first page when nothing is loaded yet. loadHistory builds a request from page and
 * pageSize and hands it to the network service. TransactionHistoryResponse then appends results to
 * the list shared with the adapter, or falls back to showEmptyState. Reaching the bottom of the
 * list requests the next page only while hasMore is set. isLoading keeps one request in flight at
 * a time, and a shimmer placeholder is shown until the first page arrives.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.adapters.RedeemPointAdapter;
import com.talletor.common.model.EarnRedeemPointRequest;
import com.talletor.common.model.RedemptionHistoryModel;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Calendar;

public class RedeemPointFragment extends BaseFragment implements RedeemPointAdapter.OnClickRedeemedHistory {
    @BindView(R.id.rvRedeemHistory)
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
    public int pageSize = 20;
    /**
     * The page number starts at 1. The scroll listener raises it, and onError lowers it again
     * after a failed later page.
     */
    public Integer page = 1;
    public RedeemPointAdapter adapter;
    /**
     * The adapter holds this same list, so appending here and calling notifyDataSetChanged updates
     * the screen. Whether the list is empty also decides between first-load and next-page
     * behaviour elsewhere.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * This is true only after a non-empty page arrives whose running count differs from the server
     * total.
     */
    public boolean hasMore = false;

    /**
     * Set by loadHistory and cleared at the start of every callback, so a second call made during
     * a fetch returns at once.
     */
    private boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_point, container, false);
        ButterKnife.bind(this, view);

        // The adapter receives the fragment's own items list, not a copy made here, and this
        // fragment as the click listener.
        adapter = new RedeemPointAdapter(getActivity(), items,this);
        rvHistory.setAdapter(adapter);

        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) returning false means the list cannot move further down,
                // so the last row is visible.
                if (!rvHistory.canScrollVertically(1)) {
                    if (hasMore) {
                        // hasMore is cleared before the fetch, so further scroll events during the
                        // request cannot raise page again. For example, with 20 of 45 loaded, one
                        // bottom scroll moves to page 2 and then stops triggering until onData
                        // sets hasMore again.
                        hasMore = false;
                        page = page + 1;
                        loadHistory();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        shimmerLayout.startShimmer();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // With nothing loaded, the first page is fetched. Otherwise the already loaded items are
        // shown again without a new request.
        if (items.isEmpty())
            loadHistory();
        else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
        }
    }

    public final void loadHistory() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        EarnRedeemPointRequest transactionHistoryRequest = new EarnRedeemPointRequest();
        transactionHistoryRequest.setPage(page);
        transactionHistoryRequest.setSize(pageSize);
        transactionHistoryRequest.setmActivityContext((AppCompatActivity) getActivity());
        // The end date is the current time in milliseconds, sent as a string, so history is
        // requested up to the moment of the call.
        transactionHistoryRequest.setEndDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        transactionHistoryRequest.setUniqueCustomerId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        transactionHistoryRequest.setBaseUrl("https://members.example/V2/");
        transactionHistoryRequest.setUrl("Member/RedemptionDetails");
        transactionHistoryRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the generic type, so Gson can parse the body into
        // CommonJsonObjModel of RedemptionHistoryModel. onData depends on this for its cast.
        transactionHistoryRequest.setResponseType(new TypeToken<CommonJsonObjModel<RedemptionHistoryModel>>() {
        });
        NetworkService.getInstance().performFetch(new TransactionHistoryResponse(),
                transactionHistoryRequest, false);
    }

    /**
     * This is an inner class, so each callback reads and changes the fragment's paging fields
     * directly.
     */
    public class TransactionHistoryResponse implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel data) {
            // A call to this callback is treated as a failure and shows the generic error message.
            isLoading = false;
            if (getActivity() != null){
                showEmptyState(RedeemPointFragment.this,getActivity().getString(R.string.txt_something_went_wrong),false);
            }
        }

        @Override
        public void onData(Object data) {
            isLoading = false;
            CommonJsonObjModel<RedemptionHistoryModel> commonJsonObjModel =
                    (CommonJsonObjModel<RedemptionHistoryModel>) data;

            // Results are applied only while the fragment is attached and the server reports
            // success.
            if(getActivity()!=null && commonJsonObjModel!=null && commonJsonObjModel.isSuccess()) {
                if (commonJsonObjModel.getData() != null
                        && commonJsonObjModel.getData().getRedemptionDtos()!= null
                        && !commonJsonObjModel.getData().getRedemptionDtos().isEmpty()) {
                    items.addAll(commonJsonObjModel.getData().getRedemptionDtos());
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);

                    // For example, with a total of 45 and a page size of 20, the count is 20 and
                    // then 40, which keeps paging on. At 45 paging stops.
                    if (items.size() == commonJsonObjModel.getData().getTotal())
                        hasMore = false;
                    else
                        hasMore = true;

                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    rvHistory.setVisibility(View.VISIBLE);
                }else {
                    // An empty page stops paging, because hasMore stays false. When earlier pages
                    // are already shown, showEmptyState leaves the list as it is.
                    progressBar.setVisibility(View.GONE);
                    if (getActivity()!=null){
                        showEmptyState(RedeemPointFragment.this,
                                getActivity().getString(R.string.no_data_found),
                                true);
                    }
                }
            }else {
                // A message from the server is preferred over the generic text.
                if (commonJsonObjModel!=null && commonJsonObjModel.getMessage()!=null)
                    showEmptyState(RedeemPointFragment.this, commonJsonObjModel.getMessage(),false);
                else if(getActivity()!=null)
                    showEmptyState(RedeemPointFragment.this,
                            getActivity().getString(R.string.txt_something_went_wrong),
                            false);
            }
        }

        @Override
        public void onError(RetrofitException e) {
            isLoading = false;
            // When the first page fails, page stays at 1 and only the empty state is shown.
            if (!items.isEmpty()) {
                // The failed page is requested again on the next scroll to the bottom.
                page = page - 1;
                hasMore = true;
                progressBar.setVisibility(View.GONE);
            }
            if (getActivity() != null)
                showEmptyState(RedeemPointFragment.this,
                        getActivity().getString(R.string.txt_something_went_wrong),
                        false);

        }
    }

    /**
     * This acts only while the fragment is attached and nothing has been loaded, so failures on
     * later pages keep the list on screen. When showRetry is true, the button row is hidden;
     * otherwise its visibility is left unchanged.
     */
    public static void showEmptyState(RedeemPointFragment fragment, String msg, boolean showRetry) {
        if (fragment.getActivity() != null && fragment.items.isEmpty()) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.tvErrorMsg.setText(msg);
            if (showRetry)
                fragment.llBtnLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        // The retry reloads the current page value, after the placeholder returns and the empty
        // layout is hidden.
        shimmerLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        loadHistory();
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        getActivity().onBackPressed();
    }
}
