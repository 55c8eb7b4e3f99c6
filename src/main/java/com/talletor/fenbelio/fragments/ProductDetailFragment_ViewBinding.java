/*
 * Connects ProductDetailFragment's public view fields to the views of the inflated layout by id,
 * and routes Buy Now clicks to onClickOfBuyNow. The constructor looks up each view; a missing id
 * or a view of the wrong type makes the lookup throw. unbind nulls every field and detaches the
 * click listener, and it may run only once.
 */
package com.talletor.fenbelio.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
    private ProductDetailFragment target;

    /**
     * Keeps the Buy Now view so unbind can remove its click listener after the fragment's field
     * has been cleared.
     */
    private View view7f0a00b1;

    @UiThread
    public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.tvDetailLabel = Utils.findRequiredViewAsType(source, R.id.tvDetailLabel, "field 'tvDetailLabel'", TextView.class);
        target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", CustomImageView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rvStoreList, "field 'rvStoreList'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.btnBuyNow, "field 'btnBuyNow' and method 'onClickOfBuyNow'");
        target.btnBuyNow = Utils.castView(view, R.id.btnBuyNow, "field 'btnBuyNow'", Button.class);
        view7f0a00b1 = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap calls onClickOfBuyNow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOfBuyNow();
            }
        });
        target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tvItemDescription, "field 'tvItemDescription'", TextView.class);
        target.elProductDetails = Utils.findRequiredViewAsType(source, R.id.elProductDetails, "field 'elProductDetails'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemName = null;
        target.tvDetailLabel = null;
        target.ivItemImage = null;
        target.shimmerFrameLayout = null;
        target.rvStoreList = null;
        target.btnBuyNow = null;
        target.tvItemDescription = null;
        target.elProductDetails = null;
        target.scrollView = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
    }
}
