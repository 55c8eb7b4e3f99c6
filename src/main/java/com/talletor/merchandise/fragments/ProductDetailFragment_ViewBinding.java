/*
 * Binds ProductDetailFragment's fields to the views under a given root and wires the two cart
 * buttons to their click methods; unbind clears all of it. The constructor looks up each required
 * view by id and fails with the given field description when a view is missing or has the wrong
 * type. It keeps the two button views so unbind can remove their listeners. unbind can run once,
 * because a second call finds target null and throws.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.LoopingViewPager;
import com.talletor.common.pageindicatorview.PageIndicatorView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the marker that bindings are cleared.
     */
    private ProductDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View viewBtnAddCart;
    private View viewBtnGotoCart;

    @UiThread
    public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.tvItemDetail = Utils.findRequiredViewAsType(source, R.id.tvItemDetail, "field 'tvItemDetail'", TextView.class);
        target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'",TextView.class);
        target.tvDetailLabel = Utils.findRequiredViewAsType(source, R.id.tvDetailLabel, "field 'tvDetailLabel'",TextView.class);
        target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tvShippingPrice, "field 'tvShippingPrice'",TextView.class);
        target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shippingLayout, "field 'shippingLayout'", ConstraintLayout.class);
        target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount,"field 'tvProductDiscount'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // The button is found once as a View, cast to Button for the field, and given a debouncing
        // listener that calls addToCart.
        view = Utils.findRequiredView(source, R.id.btnAddCart, "field 'btnAddCart' and method 'addToCart'");
        target.btnAddCart = Utils.castView(view, R.id.btnAddCart, "field 'btnAddCart'", Button.class);
        viewBtnAddCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addToCart();
            }
        });
        // Same pattern as Add to cart, with the listener calling gotoCart.
        view = Utils.findRequiredView(source, R.id.btnGotoCart, "field 'btnGotoCart' and method 'gotoCart'");
        target.btnGotoCart = Utils.castView(view, R.id.btnGotoCart, "field 'btnGotoCart'", Button.class);
        viewBtnGotoCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoCart();
            }
        });
        target.cbWishList = Utils.findRequiredViewAsType(source, R.id.cbWishList, "field 'cbWishList'", AppCompatCheckBox.class);
        target.progressBarWishlist = Utils.findRequiredViewAsType(source, R.id.progressBarWishlist, "field 'progressBarWishlist'", ProgressBar.class);
        // Only checked for presence; the result is not assigned anywhere.
        Utils.findRequiredViewAsType(source, R.id.flItemImage, "field 'flItemImage'", FrameLayout.class);
        target.vpItemImage = Utils.findRequiredViewAsType(source, R.id.vpItemImage, "field 'vpItemImage'",
                LoopingViewPager.class);
        target.indicatorItemImage = Utils.findRequiredViewAsType(source, R.id.indicatorItemImage, "field 'indicatorItemImage'",
                PageIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so the binding counts as released from this point
        // on.
        this.target = null;

        target.tvItemName = null;
        target.tvItemDetail = null;
        target.tvItemPrice = null;
        target.divider = null;
        target.tvItemPoint = null;
        target.tvOriginalPrice = null;
        target.tvDetailLabel = null;
        target.tvShippingPrice = null;
        target.shippingLayout = null;
        target.tvProductDiscount = null;
        target.nestedScrollView = null;
        target.shimmerFrameLayout = null;
        target.btnAddCart = null;
        target.btnGotoCart = null;
        target.cbWishList = null;
        target.progressBarWishlist = null;
        target.vpItemImage = null;
        target.indicatorItemImage = null;

        // Removing the listeners stops the button views from calling into the fragment after
        // unbind.
        viewBtnAddCart.setOnClickListener(null);
        viewBtnAddCart = null;
        viewBtnGotoCart.setOnClickListener(null);
        viewBtnGotoCart = null;
    }
}
