/*
 * Connects a SaleFragment to its inflated layout. The constructor looks up each required view by
 * id, stores most of them in the fragment's fields, and attaches debounced click listeners that
 * call the fragment's sort, cancel, retry and filter methods. The four clicked views are also kept
 * here so unbind can detach their listeners. unbind may be called once; afterwards the fragment's
 * bound view fields are null.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class SaleFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private SaleFragment target;

    /**
     * Each of these four fields holds a view that got a click listener, so unbind can remove it.
     */
    private View viewSort;

    private View viewCancel;

    private View viewRetry;

    private View viewFilter;

    @UiThread
    public SaleFragment_ViewBinding(final SaleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // source or the view is not of the given class.
        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // The sort label is both a field and a click target. It is looked up once as a plain View,
        // cast for the field, then reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'openSortDialog'");
        target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
        viewSort = view;
        // A debounced listener, so a fast second tap on the label is dropped instead of opening
        // the sort dialog again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSortDialog();
            }
        });
        target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        // The cast only checks that the view is a CustomButton. The result is not stored, so the
        // fragment has no field for this button.
        Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        // Handled like the cancel button: type-checked, wired to retryApiCall, and not kept on the
        // fragment.
        Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryApiCall();
            }
        });
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClickOfFilter'");
        target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfFilter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleFragment target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, a failure partway through still leaves this
        // binding marked as released.
        this.target = null;

        target.relLayProductList = null;
        target.progressBar = null;
        target.rvProductList = null;
        target.shimmerFrameLayout = null;
        target.tvSort = null;
        target.ivErrorPic = null;
        target.tvErrorMsg = null;
        target.llBtnLayout = null;
        target.llEmptyLayout = null;
        target.tvFilter = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous click handlers.
        viewSort.setOnClickListener(null);
        viewSort = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
