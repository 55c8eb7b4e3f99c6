/*
 * Connects HotelsListFragment's bound fields and its Retry and Cancel handlers to views found in
 * the given root view; ButterKnife.bind(this, rootView) locates this class by the fragment's name.
 * Each lookup fails at bind time if a required view is missing or has the wrong type. unbind sets
 * the fields to null and removes the two click listeners, and it can run only once.
 */
package com.talletor.comparestay.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelsListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and checked there to reject a second call.
     */
    private HotelsListFragment target;

    /**
     * Kept only so unbind can remove the Retry and Cancel listeners.
     */
    private View view7f0a00c2;
    private View view7f0a00b2;

    @UiThread
    public HotelsListFragment_ViewBinding(final HotelsListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerViewHotelList = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelList, "field 'recyclerViewHotelList'", RecyclerView.class);
        target.HotelListTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelListTabLayout, "field 'HotelListTabLayout'", TabLayout.class);
        target.shimmerHotelListView = Utils.findRequiredViewAsType(source, R.id.shimmerHotelListView, "field 'shimmerHotelListView'", ShimmerFrameLayout.class);
        target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        // These two lookups only check that the views exist with these types. Nothing is stored on
        // the fragment.
        view = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.getClass();
        view = Utils.findRequiredViewAsType(source, R.id.llCompareStayLabel, "field 'llCompareStayLabel'", RelativeLayout.class);
        target.getClass();
        // A required lookup, so a layout without btnRetry fails here instead of on a later click.
        view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
        view7f0a00c2 = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables clicks, so
        // a double tap sends one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
        view7f0a00b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelsListFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields become null. Code that touches them after unbind, such as a
        // late network reply, would meet nulls.
        target.recyclerViewHotelList = null;
        target.HotelListTabLayout = null;
        target.shimmerHotelListView = null;
        target.layoutEmptyView = null;
        target.tvErrorMsg = null;
        target.llBtnLayout = null;
        target.getClass();
        target.getClass();
        // Listeners are removed before the stored views are released, so the views no longer point
        // back to the fragment.
        view7f0a00c2.setOnClickListener(null);
        view7f0a00c2 = null;
        view7f0a00b2.setOnClickListener(null);
        view7f0a00b2 = null;
    }
}
