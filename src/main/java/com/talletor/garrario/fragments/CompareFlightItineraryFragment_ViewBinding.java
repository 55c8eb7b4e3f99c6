/*
 * Binds the views of a fragment's itinerary and fare layout: the constructor finds each required
 * view by resource id in the given root view and assigns it to a field of the target fragment, and
 * unbind() later sets those same fields back to null. The binding holds the fragment from
 * construction until unbind(), which may run only once. A few ids are looked up purely as checks
 * and are never stored, so unbind() has nothing to clear for them.
 */
package com.talletor.garrario.fragments;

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

public class CompareFlightItineraryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled; set to null by unbind(), which is how a second
     * unbind() call is detected.
     */
    private CompareFlightItineraryFragment target;

    /**
     * Must run on the main thread, and source must contain every id below, since each required
     * lookup throws when its view is missing or is not of the requested class, quoting the field
     * description in the message.
     */
    @UiThread
    public CompareFlightItineraryFragment_ViewBinding(CompareFlightItineraryFragment target, View source) {
        this.target = target;

        // Lookups run in order, so if one fails, fields assigned above it stay set on the fragment
        // while those below are left untouched.
        target.mRecReviewFlights = Utils.findRequiredViewAsType(source, R.id.rec_review, "field 'mRecReviewFlights'", RecyclerView.class);
        target.mImgDownReview = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDownReview'", CustomImageView.class);
        target.mRecTravellers = Utils.findRequiredViewAsType(source, R.id.rec_traveller, "field 'mRecTravellers'", RecyclerView.class);
        // Required view is looked up but not stored on the target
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
        // The class is checked too: whatever sits under this id must be a CustomImageView, or
        // binding fails instead of assigning.
        target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.view3, "field 'mViewDivider'", CustomImageView.class);
        target.mItineraryLayout = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'mItineraryLayout'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.layout_traveller, "field 'mTravellerLayout'", ConstraintLayout.class);
        target.mMiniFareLayout = Utils.findRequiredViewAsType(source, R.id.layout_mini_fare, "field 'mMiniFareLayout'", ConstraintLayout.class);
        target.mFareLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_fare, "field 'mFareLayout'", ConstraintLayout.class);
        // Untyped lookup, so only the view's presence is checked and the field receives it as a
        // plain View.
        target.mFareView = Utils.findRequiredView(source, R.id.fare_layout, "field 'mFareView'");
        target.mImgDownFare = Utils.findRequiredViewAsType(source, R.id.imgDown4, "field 'mImgDownFare'", CustomImageView.class);
        target.mTxtTitleFare = Utils.findRequiredViewAsType(source, R.id.txt_title_fare, "field 'mTxtTitleFare'", CustomTextView.class);
        target.mBtnProceedPayment = Utils.findRequiredViewAsType(source, R.id.btnProceedPayment, "field 'mBtnProceedPayment'", CustomButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the binding's own reference can be dropped before the
        // fragment's fields are reset.
        CompareFlightItineraryFragment target = this.target;
        // A second call, or any call after clearing, fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing first means the binding no longer keeps the fragment reachable, and any later
        // unbind() hits the check above.
        this.target = null;

        // Resets exactly the 22 fields assigned in the constructor, so the fragment keeps no
        // references to the views it was bound to.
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
