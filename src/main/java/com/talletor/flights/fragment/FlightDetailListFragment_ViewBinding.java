/*
 * Connects a FlightDetailListFragment to the views of its inflated layout and later disconnects
 * it. The constructor looks up each required view under the given source view by resource id,
 * casts it where a class is given, and stores it in a field of the fragment; unbind then nulls
 * those same fields. The two calls must come in that order, and unbind may run only once, because
 * the held target is the only record that binding is still live.
 */
package com.talletor.flights.fragment;

import android.view.View;
import android.widget.LinearLayout;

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

public class FlightDetailListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared, which unbind checks before doing anything else.
   */
  private FlightDetailListFragment target;

  /**
   * Every lookup is required: if an id is absent from the source tree, or the view is not of the
   * requested class, the lookup throws and the remaining fields stay unset, so the layout and this
   * binding must change together.
   */
  @UiThread
  public FlightDetailListFragment_ViewBinding(FlightDetailListFragment target, View source) {
    this.target = target;

    // The quoted text names the fragment field and serves only to describe the failing binding in
    // the thrown exception's message.
    target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
    target.mTxtAllFlights = Utils.findRequiredViewAsType(source, R.id.txtAllFlight, "field 'mTxtAllFlights'", CustomTextView.class);
    target.mRecAllFlights = Utils.findRequiredViewAsType(source, R.id.recAllFlights, "field 'mRecAllFlights'", RecyclerView.class);
    // Looked up only to verify the view exists; the fragment keeps no field for it.
    Utils.findRequiredViewAsType(source, R.id.layoutOriginDest, "field 'mLayoutOriginDest'", ConstraintLayout.class);
    target.mOriginCity = Utils.findRequiredViewAsType(source, R.id.originCity, "field 'mOriginCity'", CustomTextView.class);
    target.mDestionationCity = Utils.findRequiredViewAsType(source, R.id.destinationCity, "field 'mDestionationCity'", CustomTextView.class);
    // Looked up only to verify the view exists; the fragment keeps no field for it.
    Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mRecOriginDestList = Utils.findRequiredViewAsType(source, R.id.recOriginDestList, "field 'mRecOriginDestList'", RecyclerView.class);
    target.mRecDestOriginList = Utils.findRequiredViewAsType(source, R.id.recDestOriginList, "field 'mRecDestOriginList'", RecyclerView.class);
    target.mRecDepartureList = Utils.findRequiredViewAsType(source, R.id.recDepartureList, "field 'mRecDepartureList'", RecyclerView.class);
    target.mLayoutReturnMain = Utils.findRequiredViewAsType(source, R.id.layoutMainReturn, "field 'mLayoutReturnMain'", ConstraintLayout.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mImgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'mImgPriceUp'", CustomImageView.class);
    target.mImgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'mImgPriceDown'", CustomImageView.class);
    target.mImgTimeUp = Utils.findRequiredViewAsType(source, R.id.img_time_up, "field 'mImgTimeUp'", CustomImageView.class);
    target.mImgTimeDown = Utils.findRequiredViewAsType(source, R.id.img_time_down, "field 'mImgTimeDown'", CustomImageView.class);
    // Ids time and time1 feed mFlyInTime and mFlyOutTime, and price and price1 below feed mPrice
    // and mReturnPrice, so each numbered id belongs to the second field of its pair.
    target.mFlyInTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mFlyInTime'", CustomTextView.class);
    target.mFlyOutTime = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mFlyOutTime'", CustomTextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", CustomTextView.class);
    target.mReturnPrice = Utils.findRequiredViewAsType(source, R.id.price1, "field 'mReturnPrice'", CustomTextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
    // Bound through findRequiredView with no class argument, so no cast is checked and the field
    // receives the plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
    target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
    target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a second unbind
    // reaches the null check and throws instead of clearing again.
    FlightDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds the views; the
    // two lookups kept only as existence checks have no field to clear.
    target.mLayoutAllFlights = null;
    target.mTxtAllFlights = null;
    target.mRecAllFlights = null;
    target.mOriginCity = null;
    target.mDestionationCity = null;
    target.mRecOriginDestList = null;
    target.mRecDestOriginList = null;
    target.mRecDepartureList = null;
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
    target.mErrorPic = null;
    target.mBtnRetry = null;
    target.mBtnCancel = null;
    target.mBtnLayout = null;
    target.mTxtErrorMsg = null;
  }
}
