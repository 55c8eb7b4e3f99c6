/*
 * Connects FlightItineraryFragment to the views of an inflated layout and later disconnects it.
 * The constructor looks up each view by id under source and writes it into the matching fragment
 * field, and unbind nulls those fields again. Every lookup is a required one, so if the layout
 * lacks any listed id, or holds a view of another type at that id, the constructor throws and no
 * binding object is produced. Construction must come before unbind, and unbind may run only once.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightItineraryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both as the fragment to clear and as
   * the flag that the binding is still live.
   */
  private FlightItineraryFragment target;

  @UiThread
  public FlightItineraryFragment_ViewBinding(FlightItineraryFragment target, View source) {
    this.target = target;

    target.mRecReviewFlights = Utils.findRequiredViewAsType(source, R.id.rec_review, "field 'mRecReviewFlights'", RecyclerView.class);
    target.mImgDownReview = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDownReview'", CustomImageView.class);
    target.mRecTravellers = Utils.findRequiredViewAsType(source, R.id.rec_traveller, "field 'mRecTravellers'", RecyclerView.class);
    // The result is not stored, but the call still fails the binding if imgDown2 is absent or is
    // not a CustomImageView; the same holds for the two other unstored lookups below.
    Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDownTraveller'", CustomImageView.class);
    target.mRecMiniFare = Utils.findRequiredViewAsType(source, R.id.rec_mini_fare, "field 'mRecMiniFare'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.txt_title_mini_fare, "field 'mTxtTitleMiniFare'", CustomTextView.class);
    target.mImgMiniFare = Utils.findRequiredViewAsType(source, R.id.imgDown3, "field 'mImgMiniFare'", CustomImageView.class);
    target.mTxtFareDetailTitle = Utils.findRequiredViewAsType(source, R.id.txt_fare_detail_title, "field 'mTxtFareDetailTitle'", CustomTextView.class);
    target.mTxtPolicy = Utils.findRequiredViewAsType(source, R.id.txt_policy, "field 'mTxtPolicy'", CustomTextView.class);
    target.mCheckTermsCond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'mCheckTermsCond'", AppCompatCheckBox.class);
    target.mTxtBaseFare = Utils.findRequiredViewAsType(source, R.id.txt_value_base_fare, "field 'mTxtBaseFare'", CustomTextView.class);
    target.mTxtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_value_discount, "field 'mTxtDiscount'", CustomTextView.class);
    target.mTitleDiscount = Utils.findRequiredViewAsType(source, R.id.txt_title_discount, "field 'mTitleDiscount'", CustomTextView.class);
    target.mTxtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_value_other_charges, "field 'mTxtOtherCharges'", CustomTextView.class);
    target.mTxtTaxes = Utils.findRequiredViewAsType(source, R.id.txt_value_taxes, "field 'mTxtTaxes'", CustomTextView.class);
    target.mTxtTotalFare = Utils.findRequiredViewAsType(source, R.id.txt_value_total_fare, "field 'mTxtTotalFare'", CustomTextView.class);
    target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.view3, "field 'mViewDivider'", CustomImageView.class);
    target.mItineraryLayout = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'mItineraryLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.layout_traveller, "field 'mTravellerLayout'", ConstraintLayout.class);
    target.mMiniFareLayout = Utils.findRequiredViewAsType(source, R.id.layout_mini_fare, "field 'mMiniFareLayout'", ConstraintLayout.class);
    target.mFareLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_fare, "field 'mFareLayout'", ConstraintLayout.class);
    // Looked up without a type check, so any view class at fare_layout is accepted and stored as a
    // plain View.
    target.mFareView = Utils.findRequiredView(source, R.id.fare_layout, "field 'mFareView'");
    target.mImgDownFare = Utils.findRequiredViewAsType(source, R.id.imgDown4, "field 'mImgDownFare'", CustomImageView.class);
    target.mTxtTitleFare = Utils.findRequiredViewAsType(source, R.id.txt_title_fare, "field 'mTxtTitleFare'", CustomTextView.class);
    target.mBtnProceedPayment = Utils.findRequiredViewAsType(source, R.id.btnProceedPayment, "field 'mBtnProceedPayment'", CustomButton.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version, so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlightItineraryFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields written by the constructor are cleared, so the fragment stops holding the
    // old view tree once this returns.
    target.mRecReviewFlights = null;
    target.mImgDownReview = null;
    target.mRecTravellers = null;
    target.mRecMiniFare = null;
    target.mImgMiniFare = null;
    target.mTxtFareDetailTitle = null;
    target.mTxtPolicy = null;
    target.mCheckTermsCond = null;
    target.mTxtBaseFare = null;
    target.mTxtDiscount = null;
    target.mTitleDiscount = null;
    target.mTxtOtherCharges = null;
    target.mTxtTaxes = null;
    target.mTxtTotalFare = null;
    target.mViewDivider = null;
    target.mItineraryLayout = null;
    target.mMiniFareLayout = null;
    target.mFareLayout = null;
    target.mFareView = null;
    target.mImgDownFare = null;
    target.mTxtTitleFare = null;
    target.mBtnProceedPayment = null;
  }
}
