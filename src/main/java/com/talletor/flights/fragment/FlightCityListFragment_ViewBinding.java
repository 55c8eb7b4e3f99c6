/*
 * Wires the city picker's layout views into the fragment's public fields by id and clears them
 * again on unbind. The constructor fails as soon as any listed id is missing or has the wrong
 * type. unbind throws if called a second time, because it nulls its own target before clearing the
 * fields.
 */
package com.talletor.flights.fragment;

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
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightCityListFragment_ViewBinding implements Unbinder {
    private FlightCityListFragment target;

    @UiThread
    public FlightCityListFragment_ViewBinding(FlightCityListFragment target, View view) {
        // No click listeners are set here; the picker's retry and cancel buttons get theirs from
        // showErrorState.
        this.target = target;

        // Each lookup passes a description for the failure message, so a missing view names the
        // field it was meant for.
        target.mRecCities = Utils.findRequiredViewAsType(view, R.id.recities, "field 'mRecCities'", RecyclerView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mMainLayout'",
                RelativeLayout.class);
        target.mMainContent = Utils.findRequiredViewAsType(view, R.id.main_content, "field 'mMainContent'",
                ConstraintLayout.class);
        target.mShimmerLayout = Utils.findRequiredViewAsType(view, R.id.shimmer_layout, "field 'mShimmerLayout'",
                ShimmerFrameLayout.class);
        target.mEmptyView = Utils.findRequiredView(view, R.id.empty_list_view, "field 'mEmptyView'");
        target.mErrorPic = Utils.findRequiredViewAsType(view, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(view, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(view, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(view, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
        target.mTxtErrorMsg = Utils.findRequiredViewAsType(view, R.id.tvErrorMsg, "field 'mTxtErrorMsg'",
                CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightCityListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields means a repeated unbind hits the guard instead of
        // clearing an already cleared fragment.
        this.target = null;

        target.mRecCities = null;
        target.mMainLayout = null;
        target.mMainContent = null;
        target.mShimmerLayout = null;
        target.mEmptyView = null;
        target.mErrorPic = null;
        target.mBtnRetry = null;
        target.mBtnCancel = null;
        target.mBtnLayout = null;
        target.mTxtErrorMsg = null;
    }
}
