/*
 * Shows the wish list in a RecyclerView, with a loading shimmer, an empty or error layout and a
 * retry button. Products come from the static MerchandiseActivity.cartProducts list, which is
 * copied into items before the adapter is notified. items is filled only after a fetch reported
 * through WishListFetchListener or after a wish list change. onResume starts a fetch when items is
 * empty and otherwise redisplays from cartProducts. A shared WishlistViewModel refreshes the
 * adapter when a product is added or removed elsewhere.
 */
package com.talletor.merchandise.fragments;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.WishListMerchandiseAdapter;
import com.talletor.merchandise.models.WishlistViewModel;

import java.util.ArrayList;

public class WishListMerchandiseFragment extends BaseFragment implements WishListMerchandiseAdapter.ItemClickListener, ProductDetailFragment.OnWishListChangeListener {
    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.btnRetry)
    public CustomButton btnRetry;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    /**
     * This is the same instance handed to the adapter in onCreateView. It is cleared and refilled
     * in place rather than replaced.
     */
    public ArrayList items = new ArrayList<>();
    public WishListMerchandiseAdapter adapter;
    public static final int DEFAULT_CODE = 0;
    public WishlistViewModel viewModel;

    public WishListMerchandiseFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        ButterKnife.bind(this, view);
        // The adapter is created only while the fragment is attached. showProducts and
        // onWishListChanged use it afterwards.
        if (getActivity() != null) {
            adapter = new WishListMerchandiseAdapter(getActivity(), items, this);
            rvProductList.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty list means nothing has been loaded yet, or the last load was empty, so a fetch
        // is started. Otherwise the list is rebuilt from cartProducts without a network call.
        if (items.isEmpty()) {
            WishListApiManager.create(new WishListFetchListener(this)).fetchWishList(getActivity());
        } else {
            // The shimmer is shown and both content layouts are hidden first. showProducts stops
            // the shimmer again, while the empty branch stops it directly.
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            if (MerchandiseActivity.cartProducts.size() != 0) {

                showProducts();
            } else {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                showError(getString(R.string.no_data_found));
                btnRetry.setVisibility(View.GONE);
            }
        }
        ((MerchandiseActivity) getActivity()).hideSearchIcon();
        ((MerchandiseActivity) getActivity()).hideSearchIcon();
        ((MerchandiseActivity) getActivity()).ivWishlist.setVisibility(View.GONE);
        ((MerchandiseActivity) getActivity()).hideCartBadge();
        ((MerchandiseActivity) getActivity()).setToolbarTitle(getString(R.string.text_wishlist));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model is scoped to the activity, so other fragments of the same activity share this
        // instance. Observing with the view lifecycle owner stops updates once the view is
        // destroyed.
        viewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        viewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), productId -> {
            // Update the UI
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies the current cartProducts into items, hides the shimmer if it is still running,
     * reveals the list and redraws the adapter.
     */
    public final void showProducts() {
        items.clear();
        items.addAll(MerchandiseActivity.cartProducts);
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerVisible()) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
        relLayProductList.setVisibility(View.VISIBLE);
        rvProductList.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

    }

    /**
     * Hides the product list and shows the empty layout with the given text. Callers decide
     * whether the retry button is visible.
     */
    public final void showError(String errorMsg) {
        relLayProductList.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(errorMsg);
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        // Closes the screen by handing the tap to the activity's back handling.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        // The error layout is hidden before refetching. The result arrives through
        // WishListFetchListener.
        llEmptyLayout.setVisibility(View.GONE);
        WishListApiManager.create(new WishListFetchListener(this)).fetchWishList(getActivity());
    }

    @Override
    public final void onWishListChanged() {
        // An empty list switches to the no-data message without retry. Otherwise items is
        // refreshed in place and the adapter redrawn.
        if (MerchandiseActivity.cartProducts.isEmpty()) {
            showError(getString(R.string.no_data_found));
            btnRetry.setVisibility(View.GONE);
        } else {
            items.clear();
            items.addAll(MerchandiseActivity.cartProducts);
            adapter.notifyDataSetChanged();
        }
    }
}
