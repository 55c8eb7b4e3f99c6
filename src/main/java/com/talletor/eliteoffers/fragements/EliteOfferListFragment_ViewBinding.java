/*
 * Connects the fragment's view fields and its two button handlers to the inflated layout, and
 * disconnects them again. The constructor looks up each view by id and stores it on the fragment.
 * It also wires btnCancel and btnRetry to cancel and retryApiCall through debouncing click
 * listeners, keeping those two views in its own fields. unbind nulls every fragment view field and
 * detaches both listeners, and a second call throws.
 */
package com.talletor.eliteoffers.fragements;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.talletor.common.customviews.CustomButton;

public class EliteOfferListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private EliteOfferListFragment target;

    /**
     * The cancel button, kept only so unbind can remove its click listener.
     */
    private View view7f0a00b2;
    /**
     * The retry button, kept only so unbind can remove its click listener.
     */
    private View view7f0a00c2;

    @UiThread
    public EliteOfferListFragment_ViewBinding(final EliteOfferListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is missing from the layout or has
        // another type.
        target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
        target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rvOfferList, "field 'rvOfferList'", RecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        // Only checks that the view is a CustomButton. The fragment has no field for it, so the
        // raw view is what gets stored.
        Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        view7f0a00b2 = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap does not call cancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        view7f0a00c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.retryApiCall();
            }
        });
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", AutoScrollViewPager.class);
        target.tlDots = Utils.findRequiredViewAsType(source, R.id.tlDots, "field 'tlDots'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EliteOfferListFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvBanner = null;
        target.rvOfferList = null;
        target.shimmerLayout = null;
        target.tvErrorMsg = null;
        target.llEmptyLayout = null;
        target.llBtnLayout = null;
        target.progressBar = null;
        target.relLayProductList = null;
        target.flBanner = null;
        target.vpBanner = null;
        target.tlDots = null;

        // Removing the listeners stops the buttons from holding the fragment through their click
        // callbacks.
        view7f0a00b2.setOnClickListener(null);
        view7f0a00b2 = null;
        view7f0a00c2.setOnClickListener(null);
        view7f0a00c2 = null;
    }
}
