/*
 * Attaches the bus review screen's views to a BusReviewFragment and later detaches them. The
 * constructor looks up each view by id inside the given root and stores it in a fragment field.
 * unbind sets every one of those fields back to null and can run only once. The fragment's own
 * code reads these fields, so they hold live views only between construction and unbind.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds no click listeners, so unbind has only fields to clear. The target reference is the only
 * state kept between the two calls.
 */
public class BusReviewFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind. A null value here is how a
     * repeated unbind is detected.
     */
    private BusReviewFragment target;

    /**
     * Must run on the UI thread with source being the root that contains every listed id.
     * ButterKnife's findRequiredViewAsType throws an exception naming the field when an id is
     * missing or the view has another type, so one absent view stops the whole binding.
     */
    @UiThread
    public BusReviewFragment_ViewBinding(BusReviewFragment target, View source) {
        this.target = target;

        target.mLayoutReview = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'mLayoutReview'", ConstraintLayout.class);
        target.mLayoutItinerary = Utils.findRequiredViewAsType(source, R.id.itinerary_details, "field 'mLayoutItinerary'", ConstraintLayout.class);
        target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
        target.mTxtPolicy = Utils.findRequiredViewAsType(source, R.id.txt_policy, "field 'mTxtPolicy'", CustomTextView.class);
        target.mLayoutTraveller = Utils.findRequiredViewAsType(source, R.id.layout_traveller, "field 'mLayoutTraveller'", ConstraintLayout.class);
        target.mLayoutTravellerDetails = Utils.findRequiredViewAsType(source, R.id.traveller_values, "field 'mLayoutTravellerDetails'", ConstraintLayout.class);
        // The three expand arrows are matched by id, not by name: imgDown4 goes to the fare arrow,
        // imgDown to the itinerary arrow and imgDown2 further down to the traveller arrow.
        // Renaming an id in the layout means changing the matching line here.
        target.mImgDownFare = Utils.findRequiredViewAsType(source, R.id.imgDown4, "field 'mImgDownFare'", CustomImageView.class);
        target.mImgDownItinerary = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDownItinerary'", CustomImageView.class);
        target.mBtnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceedPayment, "field 'mBtnProceed'", CustomButton.class);
        target.mTxtBoardingChange = Utils.findRequiredViewAsType(source, R.id.txt_boarding_change, "field 'mTxtBoardingChange'", CustomTextView.class);
        target.mTxtDropChange = Utils.findRequiredViewAsType(source, R.id.txt_drop_change, "field 'mTxtDropChange'", CustomTextView.class);
        target.mTxtBoardingValue = Utils.findRequiredViewAsType(source, R.id.txt_boarding_value, "field 'mTxtBoardingValue'", CustomTextView.class);
        target.mTxtDropValue = Utils.findRequiredViewAsType(source, R.id.txt_drop_value, "field 'mTxtDropValue'", CustomTextView.class);
        target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
        target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departure_city, "field 'mTxtDepartureCity'", CustomTextView.class);
        target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", CustomTextView.class);
        target.mTxtEmailId = Utils.findRequiredViewAsType(source, R.id.txt_email_id, "field 'mTxtEmailId'", CustomTextView.class);
        target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'mTxtMobileNum'", CustomTextView.class);
        target.mTxtSeatValue = Utils.findRequiredViewAsType(source, R.id.txt_seat_value, "field 'mTxtSeatValue'", CustomTextView.class);
        target.mTxtBaseFare = Utils.findRequiredViewAsType(source, R.id.txt_value_base_fare, "field 'mTxtBaseFare'", CustomTextView.class);
        target.mTxtOnward = Utils.findRequiredViewAsType(source, R.id.txt_value_onward, "field 'mTxtOnward'", CustomTextView.class);
        target.mTxtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_value_discount, "field 'mTxtDiscount'", CustomTextView.class);
        target.mTxtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_value_other_charges, "field 'mTxtOtherCharges'", CustomTextView.class);
        target.mTxtTotalFare = Utils.findRequiredViewAsType(source, R.id.txt_value_total_fare, "field 'mTxtTotalFare'", CustomTextView.class);
        target.mTxtTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTxtTotalDuration'", CustomTextView.class);
        target.mLayoutFareDetails = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'mLayoutFareDetails'", ConstraintLayout.class);
        target.mLayoutMainFare = Utils.findRequiredViewAsType(source, R.id.layout_main_fare, "field 'mLayoutMainFare'", ConstraintLayout.class);
        target.mImgDownTraveller = Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDownTraveller'", CustomImageView.class);
        // Looked up without a type check, so only a plain View is guaranteed for the divider
        // field.
        target.mViewDivider = Utils.findRequiredView(source, R.id.bus_view, "field 'mViewDivider'");
        target.mTxtArrrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrrivalTime'", CustomTextView.class);
        // The view at check_terms_cond must be an AppCompatCheckBox or a subclass of it, otherwise
        // binding throws.
        target.mCheckTermsnCond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'mCheckTermsnCond'", AppCompatCheckBox.class);
        target.mTitleDiscount = Utils.findRequiredViewAsType(source, R.id.txt_title_discount, "field 'mTitleDiscount'", CustomTextView.class);
        target.mTxtTravellingInfo = Utils.findRequiredViewAsType(source, R.id.tvTravellingInfo, "field 'mTxtTravellingInfo'", CustomTextView.class);
    }

    /**
     * Call once, when the fragment's view is torn down, so the fragment stops holding views of a
     * destroyed layout. Because of CallSuper, overriders must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the view fields are reset.
        BusReviewFragment target = this.target;
        // A second call finds target already null and throws, so callers must track whether they
        // have already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here. A view added to the constructor needs
        // a matching null here, or the fragment keeps a reference to it after unbind.
        target.mLayoutReview = null;
        target.mLayoutItinerary = null;
        target.mTxtDepartureTime = null;
        target.mTxtPolicy = null;
        target.mLayoutTraveller = null;
        target.mLayoutTravellerDetails = null;
        target.mImgDownFare = null;
        target.mImgDownItinerary = null;
        target.mBtnProceed = null;
        target.mTxtBoardingChange = null;
        target.mTxtDropChange = null;
        target.mTxtBoardingValue = null;
        target.mTxtDropValue = null;
        target.mTxtBusName = null;
        target.mTxtDepartureCity = null;
        target.mTxtArrivalCity = null;
        target.mTxtName = null;
        target.mTxtEmailId = null;
        target.mTxtMobileNum = null;
        target.mTxtSeatValue = null;
        target.mTxtBaseFare = null;
        target.mTxtOnward = null;
        target.mTxtDiscount = null;
        target.mTxtOtherCharges = null;
        target.mTxtTotalFare = null;
        target.mTxtTotalDuration = null;
        target.mLayoutFareDetails = null;
        target.mLayoutMainFare = null;
        target.mImgDownTraveller = null;
        target.mViewDivider = null;
        target.mTxtArrrivalTime = null;
        target.mCheckTermsnCond = null;
        target.mTitleDiscount = null;
        target.mTxtTravellingInfo = null;
    }
}
