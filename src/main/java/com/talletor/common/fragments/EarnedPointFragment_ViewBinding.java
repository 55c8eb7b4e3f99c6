/*
 * Binds the EarnedPointFragment's views from its inflated layout and wires its retry and cancel
 * buttons, then undoes this in unbind. The constructor looks up six required views by id into the
 * fragment's public fields. It sets debounced click listeners that forward taps to onClickRetry
 * and onClickCancel. unbind nulls those fields, removes both listeners and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class EarnedPointFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private EarnedPointFragment target;

    /**
     * Held only so unbind can detach the retry button's listener.
     */
    private View view7f0a00c2;
    /**
     * Held only so unbind can detach the cancel button's listener.
     */
    private View view7f0a00b2;

    @UiThread
    public EarnedPointFragment_ViewBinding(final EarnedPointFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has another type, so a layout
        // mismatch fails at bind time and not at first use.
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvEarnedHistory, "field 'rvHistory'", RecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        // Looked up without a type cast because only its click is bound, not a field.
        view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
        view7f0a00c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
        view7f0a00b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EarnedPointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHistory = null;
        target.shimmerLayout = null;
        target.progressBar = null;
        target.llBtnLayout = null;
        target.tvErrorMsg = null;
        target.llEmptyLayout = null;

        // Both listeners are removed because each captures the fragment and would keep it
        // reachable from the views.
        view7f0a00c2.setOnClickListener(null);
        view7f0a00c2 = null;
        view7f0a00b2.setOnClickListener(null);
        view7f0a00b2 = null;
    }
}
