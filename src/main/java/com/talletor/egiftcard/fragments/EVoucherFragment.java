/*
 * Lists gift vouchers, optionally limited to one category, with search filtering and a tap-through
 * to purchase. onResume calls fetchVouchers, which asks EgvProductPresenter for data only while
 * the list is empty and shows a shimmer placeholder. The presenter answers through
 * onProductsLoaded, which sorts and shows the list, or through onProductsError, which shows a
 * retry panel. Text typed in the hosting GiftCardActivity's search box filters the adapter. A
 * tapped voucher opens BuyVoucherNewFragment for logged-in users and the member screen otherwise.
 */
package com.talletor.egiftcard.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.EgvProductPresenter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.adapters.EVoucherListAdapter;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.activities.MemberActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EVoucherFragment extends BaseFragment implements EVoucherListAdapter.OnClickEgvListener,
        SearchView.OnQueryTextListener, EgvProductPresenter.EgvProductListener {

    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R.id.voucherList)
    public RecyclerView rvVoucherList;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Shared between fetchVouchers and onProductsLoaded; its emptiness is what marks the data as
     * not yet loaded.
     */
    public ArrayList<EgvProductModel> productList = new ArrayList<>();
    public EVoucherListAdapter adapter;
    /**
     * Created on the first fetch and reused on later fetches.
     */
    public EgvProductPresenter presenter;
    /**
     * Stays null without a "category_id" argument, and all products are then fetched.
     */
    public String categoryId;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evoucher, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The category event is tracked only when a category id was passed in.
        if (getArguments() != null && getArguments().getString("category_id") != null) {
            categoryId = getArguments().getString("category_id");

            MatomoUtils.trackEvent((BaseActivity) getActivity(),
                    "", "$categoryId:" + categoryId, "SUCCESS",
                    "GIFT_VOUCHER",
                    "PRODUCT");
        }

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView a no-op instead of a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        fetchVouchers();

        // The query listener is set again on each resume, so the shared search box drives this
        // fragment after it returns to the foreground.
        if (getActivity() != null) {
            if (!productList.isEmpty()) {
                ((GiftCardActivity) getActivity()).restoreSearchIcon();
            }

            ((GiftCardActivity) getActivity()).searchBox.setOnQueryTextListener(this);
        }
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        fetchVouchers();
    }

    /**
     * Leaves the list through the activity's normal back handling.
     */
    @OnClick(2131361970)
    public void cancel() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView run its default submit behaviour; filtering already
        // happens as text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the first load the adapter is null, so typed text filters nothing but is still
        // tracked.
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
        // Runs on every text change, so each keystroke sends one search event.
        MatomoUtils.trackEvent((BaseActivity) getActivity(),
                "", "$Search_Keyword:" + newText, "SUCCESS",
                "GIFT_VOUCHER",
                "SEARCH");

        return false;
    }

    public final void fetchVouchers() {
        // Example: the first resume with an empty list fetches; once a load adds 12 items, later
        // resumes skip the request. A load that returns no items leaves the list empty, so the
        // next resume fetches again.
        if (productList.isEmpty() && getActivity() != null) {

            if (presenter == null)
                presenter = new EgvProductPresenter(getActivity(), this);

            // An empty or null category fetches every product; otherwise only that category is
            // requested.
            if (TextUtils.isEmpty(categoryId))
                presenter.fetchProducts();

            else {
                presenter.fetchProductsByCategory(categoryId);
            }

            // Hides the retry panel and starts the shimmer until one of the presenter callbacks
            // stops it.
            llEmptyLayout.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
        }
    }

    @Override
    public void onEgvClicked(String egvID) {
        if (getActivity() != null) {
            // The purchase fragment receives only the voucher id, under the key "egvId".
            Fragment fragment = new BuyVoucherNewFragment();
            Bundle args = new Bundle();
            args.putString("egvId", egvID);
            fragment.setArguments(args);
            // Logged-out users see a toast and go to MemberActivity, and the prepared fragment is
            // dropped.
            if (Utils.isLoggedIn()) {

                MatomoUtils.trackEvent((BaseActivity) getActivity(),
                        "", "$egvId:" + egvID, "SUCCESS",
                        "GIFT_VOUCHER",
                        "PRODUCT");

                ((GiftCardActivity) getActivity()).addFragment(fragment,
                        R.id.fragmentContainer, true);

            } else {
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.login_msg));
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        }
    }

    @Override
    public void onProductsLoaded(List<EgvProductModel> productList) {
        if (getActivity() != null) {
            ((GiftCardActivity) getActivity()).restoreSearchIcon();
            // Clearing first makes each load replace the list instead of appending to it.
            this.productList.clear();
            this.productList.addAll(productList);
            // alphabetical order by voucher name, case-insensitive
            Collections.sort(this.productList, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));

            if (getActivity() != null) {
                // A new adapter is built over the same sorted list on every load, which resets any
                // filter applied earlier.
                adapter = new EVoucherListAdapter(getActivity(), this.productList,
                        false, this);
                rvVoucherList.setAdapter(adapter);
            }

            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            rvVoucherList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProductsError() {
        if (getActivity() != null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            rvVoucherList.setVisibility(View.VISIBLE);
            rvVoucherList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            ivErrorPic.setImageFromResource(getActivity(), R.drawable.ic_merchandise_placeholder);
            tvErrorMsg.setText(R.string.error_text);
        }
    }
}
