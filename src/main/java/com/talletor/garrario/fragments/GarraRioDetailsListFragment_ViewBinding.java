/*
 * Binds the views of a fragment built from several RecyclerViews, two TabLayouts, a
 * ShimmerFrameLayout, buttons, labels and images: the constructor finds each required view by
 * resource id in the given root and assigns it to a field of the target fragment, and unbind()
 * resets those fields to null once. Every lookup is mandatory, so the layout passed in must
 * contain all ids, including the empty-state and error views, or construction stops with an
 * exception at the first missing one. Two ids are checked for presence only and are not kept.
 */
package com.talletor.garrario.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class GarraRioDetailsListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); its null value marks the binding as already
     * cleared.
     */
    private GarraRioDetailsListFragment target;

    /**
     * Must run on the main thread with a source view that holds every id below; each typed lookup
     * also fails if the view found is not of the requested class.
     */
    @UiThread
    public GarraRioDetailsListFragment_ViewBinding(GarraRioDetailsListFragment target, View source) {
        this.target = target;

        // Assignment happens lookup by lookup, so a failure partway leaves the earlier fields set
        // and the later ones at their previous values.
        target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
        target.mTxtAllFlights = Utils.findRequiredViewAsType(source, R.id.txtAllFlight, "field 'mTxtAllFlights'", CustomTextView.class);
        target.mRecAllFlights = Utils.findRequiredViewAsType(source, R.id.recAllFlights, "field 'mRecAllFlights'", RecyclerView.class);
        // Required view is looked up but not stored on the target
        Utils.findRequiredViewAsType(source, R.id.layoutOriginDest, "field 'mLayoutOriginDest'", ConstraintLayout.class);
        target.mOriginCity = Utils.findRequiredViewAsType(source, R.id.originCity, "field 'mOriginCity'", CustomTextView.class);
        target.mDestionationCity = Utils.findRequiredViewAsType(source, R.id.destinationCity, "field 'mDestionationCity'", CustomTextView.class);
        // Presence check only: the result is discarded, and since no class is requested, any kind
        // of view is accepted.
        Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
        target.mRecOriginDestList = Utils.findRequiredViewAsType(source, R.id.recOriginDestList, "field 'mRecOriginDestList'", RecyclerView.class);
        target.mRecDestOriginList = Utils.findRequiredViewAsType(source, R.id.recDestOriginList, "field 'mRecDestOriginList'", RecyclerView.class);
        target.mRecDepartureList = Utils.findRequiredViewAsType(source, R.id.recDepartureList, "field 'mRecDepartureList'", RecyclerView.class);
        // Both date rows must be TabLayouts; any other view class under these ids makes binding
        // fail.
        target.recDate = Utils.findRequiredViewAsType(source, R.id.recDate, "field 'recDate'", TabLayout.class);
        target.recDateTwo = Utils.findRequiredViewAsType(source, R.id.recDateTwo, "field 'recDateTwo'", TabLayout.class);
        target.mLayoutReturnMain = Utils.findRequiredViewAsType(source, R.id.layoutMainReturn, "field 'mLayoutReturnMain'", ConstraintLayout.class);
        target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mImgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'mImgPriceUp'", CustomImageView.class);
        target.mImgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'mImgPriceDown'", CustomImageView.class);
        target.mImgTimeUp = Utils.findRequiredViewAsType(source, R.id.img_time_up, "field 'mImgTimeUp'", CustomImageView.class);
        target.mImgTimeDown = Utils.findRequiredViewAsType(source, R.id.img_time_down, "field 'mImgTimeDown'", CustomImageView.class);
        target.mFlyInTime = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'mFlyInTime'", CustomTextView.class);
        target.mFlyOutTime = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mFlyOutTime'", CustomTextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", CustomTextView.class);
        target.mReturnPrice = Utils.findRequiredViewAsType(source, R.id.price1, "field 'mReturnPrice'", CustomTextView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
        // Stored as a plain View because no class is requested, so the empty-state view can be of
        // any view type.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
        target.relLayDate = Utils.findRequiredViewAsType(source, R.id.relLayDate, "field 'relLayDate'", RelativeLayout.class);
        target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
        target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference so the binding can drop it before touching the fragment's fields.
        GarraRioDetailsListFragment target = this.target;
        // A repeated unbind() fails here because the previous call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets the 29 fields assigned in the constructor, in the same order, so the fragment
        // holds no view references after unbind(); the two presence-only lookups left nothing to
        // reset.
        target.mLayoutAllFlights = null;
        target.mTxtAllFlights = null;
        target.mRecAllFlights = null;
        target.mOriginCity = null;
        target.mDestionationCity = null;
        target.mRecOriginDestList = null;
        target.mRecDestOriginList = null;
        target.mRecDepartureList = null;
        target.recDate = null;
        target.recDateTwo = null;
        target.mLayoutReturnMain = null;
        target.mBtnContinue = null;
        target.shimmerFrameLayout = null;
        target.mImgPriceUp = null;
        target.mImgPriceDown = null;
        target.mImgTimeUp = null;
        target.mImgTimeDown = null;
        target.mFlyInTime = null;
        target.mFlyOutTime = null;
        target.mPrice = null;
        target.mReturnPrice = null;
        target.mMainLayout = null;
        target.mEmptyView = null;
        target.relLayDate = null;
        target.mErrorPic = null;
        target.mBtnRetry = null;
        target.mBtnCancel = null;
        target.mBtnLayout = null;
        target.mTxtErrorMsg = null;
    }
}
