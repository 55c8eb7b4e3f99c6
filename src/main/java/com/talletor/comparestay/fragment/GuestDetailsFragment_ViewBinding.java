/*
 * Connects a GuestDetailsFragment to the views in its inflated layout and later disconnects them.
 * The constructor looks up each id through ButterKnife's Utils, which throws if a required view is
 * missing or, for typed lookups, has the wrong class. It assigns most views to fragment fields.
 * Four text inputs get focus listeners and two views get debounced click listeners; each listener
 * calls one fragment method. unbind() works once per binding: it nulls the fragment fields and
 * detaches all six listeners.
 */
package com.talletor.comparestay.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class GuestDetailsFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private GuestDetailsFragment target;

  /**
   * These six views are kept only so that unbind() can remove the listeners set on them.
   */
  private View firstNameView;

  private View lastNameView;

  private View emailView;

  private View mobileNumberView;

  private View continueView;

  private View fareLayoutView;

  /**
   * Must run on the UI thread. source is the root view searched for every id below.
   */
  @UiThread
  public GuestDetailsFragment_ViewBinding(final GuestDetailsFragment target, View source) {
    this.target = target;

    // This variable is reused for each view that needs both a field and a listener.
    View view;
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.ivHotel, "field 'ivHotel'", CustomImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelDate = Utils.findRequiredViewAsType(source, R.id.tvHotelDate, "field 'tvHotelDate'", CustomTextView.class);
    target.tvHotelRoomType = Utils.findRequiredViewAsType(source, R.id.tvHotelRoomType, "field 'tvHotelRoomType'", CustomTextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tvRoomCount, "field 'tvRoomCount'", CustomTextView.class);
    // This lookup only checks that tvFareDetails exists and is a CustomTextView; the result is not
    // assigned to the fragment.
    Utils.findRequiredViewAsType(source, R.id.tvFareDetails, "field 'tvRoomDetail'", CustomTextView.class);
    target.ivViewFareDetail = Utils.findRequiredViewAsType(source, R.id.ivViewFareDetail, "field 'ivViewFareDetail'", CustomImageView.class);
    // For listener views, findRequiredView and castView are called separately because the untyped
    // View is needed again to attach the listener. The description names both the field and the
    // method, for use in error messages.
    view = Utils.findRequiredView(source, R.id.etGuestFirstName, "field 'etGuestFirstName' and method 'onFocusChangeFirstName'");
    target.etGuestFirstName = Utils.castView(view, R.id.etGuestFirstName, "field 'etGuestFirstName'", TextInputEditText.class);
    firstNameView = view;
    // The listener keeps a reference to the fragment, so it must be removed in unbind().
    view.setOnFocusChangeListener(new FirstNameFocusListener(target));
    view = Utils.findRequiredView(source, R.id.etGuestLastName, "field 'etGuestLastName' and method 'onFocusChangeLastName'");
    target.etGuestLastName = Utils.castView(view, R.id.etGuestLastName, "field 'etGuestLastName'", TextInputEditText.class);
    lastNameView = view;
    view.setOnFocusChangeListener(new LastNameFocusListener(target));
    view = Utils.findRequiredView(source, R.id.etGuestEmail, "field 'etGuestEmail' and method 'onFocusChangeEmail'");
    target.etGuestEmail = Utils.castView(view, R.id.etGuestEmail, "field 'etGuestEmail'", TextInputEditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new EmailFocusListener(target));
    view = Utils.findRequiredView(source, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber' and method 'onFocusChangeMobile'");
    target.etGuestMobileNumber = Utils.castView(view, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber'", TextInputEditText.class);
    mobileNumberView = view;
    view.setOnFocusChangeListener(new MobileFocusListener(target));
    view = Utils.findRequiredView(source, R.id.btnGuestContinue, "field 'btnGuestContinue' and method 'OnClickContinue'");
    // The button is only type-checked here; it is not assigned to a fragment field, and only its
    // click listener is kept.
    Utils.castView(view, R.id.btnGuestContinue, "field 'btnGuestContinue'", CustomButton.class);
    continueView = view;
    view.setOnClickListener(new ContinueClickListener(target));
    target.fareConstraintLayout = Utils.findRequiredViewAsType(source, R.id.fareConstraintLayout, "field 'fareConstraintLayout'", ConstraintLayout.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", CustomTextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tvTaxes, "field 'tvTaxes'", CustomTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", CustomTextView.class);
    target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", CustomTextView.class);
    target.tvOtherCharges = Utils.findRequiredViewAsType(source, R.id.tvOtherCharges, "field 'tvOtherCharges'", CustomTextView.class);
    // The same two-step lookup as above. Like the continue button, this layout gets a click
    // listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.constraintFareLayout, "field 'constraintFareLayout' and method 'onClickViewFareDetail'");
    Utils.castView(view, R.id.constraintFareLayout, "field 'constraintFareLayout'", ConstraintLayout.class);
    fareLayoutView = view;
    view.setOnClickListener(new FareDetailClickListener(target));
    target.tilGuestFirstName = Utils.findRequiredViewAsType(source, R.id.tilGuestFirstName, "field 'tilGuestFirstName'", TextInputLayout.class);
    target.tilGuestLastName = Utils.findRequiredViewAsType(source, R.id.tilGuestLastName, "field 'tilGuestLastName'", TextInputLayout.class);
    target.tilGuestMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilGuestMobileNumber, "field 'tilGuestMobileNumber'", TextInputLayout.class);
    target.tilGuestEmail = Utils.findRequiredViewAsType(source, R.id.tilGuestEmail, "field 'tilGuestEmail'", TextInputLayout.class);
    target.guestScrollView = Utils.findRequiredViewAsType(source, R.id.guestScrollView, "field 'guestScrollView'", ScrollView.class);
    target.tvHotelTotalAmt = Utils.findRequiredViewAsType(source, R.id.tvHotelTotalAmt, "field 'tvHotelTotalAmt'", CustomTextView.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.spinner_title = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'spinner_title'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestDetailsFragment target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call fails at the check above instead
    // of running on nulled views.
    this.target = null;

    // Nulling these fields means the fragment no longer refers to the old view hierarchy after
    // unbind.
    target.ivHotel = null;
    target.tvHotelName = null;
    target.tvHotelDate = null;
    target.tvHotelRoomType = null;
    target.tvRoomCount = null;
    target.ivViewFareDetail = null;
    target.etGuestFirstName = null;
    target.etGuestLastName = null;
    target.etGuestEmail = null;
    target.etGuestMobileNumber = null;
    target.fareConstraintLayout = null;
    target.tvBaseFare = null;
    target.tvTaxes = null;
    target.tvDiscount = null;
    target.tvDiscountLabel = null;
    target.tvOtherCharges = null;
    target.tilGuestFirstName = null;
    target.tilGuestLastName = null;
    target.tilGuestMobileNumber = null;
    target.tilGuestEmail = null;
    target.guestScrollView = null;
    target.tvHotelTotalAmt = null;
    target.tvTnC = null;
    target.cbTnC = null;
    target.spinner_title = null;

    // Each view's listener is removed before the view reference is dropped, so the views no longer
    // refer to the fragment through a listener.
    firstNameView.setOnFocusChangeListener(null);
    firstNameView = null;
    lastNameView.setOnFocusChangeListener(null);
    lastNameView = null;
    emailView.setOnFocusChangeListener(null);
    emailView = null;
    mobileNumberView.setOnFocusChangeListener(null);
    mobileNumberView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    fareLayoutView.setOnClickListener(null);
    fareLayoutView = null;
  }
}
