/*
 * Copies the eight views that HomeDealsListFragment works with out of an inflated view tree into
 * that fragment's public fields, and later clears them again. The constructor finds each view by
 * its resource id and expected type, and unbind drops the fragment reference and sets every one of
 * those fields back to null, so each binding can be unbound only once.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class HomeDealsListFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fragment's fields; it is set to null on the first unbind,
     * which marks this binding as used up.
     */
    private HomeDealsListFragment target;

    @UiThread
    public HomeDealsListFragment_ViewBinding(HomeDealsListFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a view that is missing from the layout or
        // has another type makes the library throw here, with that field named, instead of failing
        // later inside the fragment.
        target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rvOfferList, "field 'rvOfferList'", RecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDealsListFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOfferList = null;
        target.shimmerLayout = null;
        target.btnCancel = null;
        target.btnRetry = null;
        target.tvErrorMsg = null;
        target.llEmptyLayout = null;
        target.progressBar = null;
        target.relLayProductList = null;
    }
}
