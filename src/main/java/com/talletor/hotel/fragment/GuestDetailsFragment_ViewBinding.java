/*
 * Connects a guest-details fragment to its inflated layout. The constructor looks up each required
 * view by id, checks its type and stores it in a fragment field. It also wires the four guest text
 * fields to the fragment's focus callbacks, and the continue button and fare row to click
 * callbacks. unbind() reverses this. It nulls the fragment's fields, detaches every listener it
 * set and drops its own references, and it may run only once per binding.
 */
package com.talletor.hotel.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class GuestDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). Being null is what marks the binding as already cleared.
   */
  private GuestDetailsFragment target;

  /**
   * Keeps the raw first-name view so unbind() can remove the focus listener that was attached to
   * it. The other view fields below serve the same purpose for their own listeners.
   */
  private View viewGuestFirstName;

  private View viewGuestLastName;

  private View viewGuestEmail;

  private View viewGuestMobileNumber;

  private View viewGuestContinue;

  private View viewConstraintFareLayout;

  /**
   * Must run on the UI thread after the layout is inflated. Each required lookup fails with an
   * exception quoting its description string if the id is absent or the view has another type, so
   * a layout change can break binding here rather than later.
   */
  @UiThread
  public GuestDetailsFragment_ViewBinding(final GuestDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.ivHotel, "field 'ivHotel'", CustomImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelDate = Utils.findRequiredViewAsType(source, R.id.tvHotelDate, "field 'tvHotelDate'", CustomTextView.class);
    target.tvHotelRoomType = Utils.findRequiredViewAsType(source, R.id.tvHotelRoomType, "field 'tvHotelRoomType'", CustomTextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tvRoomCount, "field 'tvRoomCount'", CustomTextView.class);
    // The result is not stored. The call therefore only requires that tvFareDetails exists and is
    // a CustomTextView.
    Utils.findRequiredViewAsType(source, R.id.tvFareDetails, "field 'tvRoomDetail'", CustomTextView.class);
    target.ivViewFareDetail = Utils.findRequiredViewAsType(source, R.id.ivViewFareDetail, "field 'ivViewFareDetail'", CustomImageView.class);
    // The lookup and the cast are separate steps so the untyped view can also be kept in
    // viewGuestFirstName for later listener removal.
    view = Utils.findRequiredView(source, R.id.etGuestFirstName, "field 'etGuestFirstName' and method 'onFocusChangeFirstName'");
    target.etGuestFirstName = Utils.castView(view, R.id.etGuestFirstName, "field 'etGuestFirstName'", TextInputEditText.class);
    viewGuestFirstName = view;
    // The anonymous listener holds the fragment and passes on only the focus flag. The view
    // argument is ignored, so the fragment cannot tell views apart except through its separate
    // callback methods.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v,
          boolean hasFocus) {
        target.onFocusChangeFirstName(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestLastName, "field 'etGuestLastName' and method 'onFocusChangeLastName'");
    target.etGuestLastName = Utils.castView(view, R.id.etGuestLastName, "field 'etGuestLastName'", TextInputEditText.class);
    viewGuestLastName = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v,
          boolean hasFocus) {
        target.onFocusChangeLastName(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestEmail, "field 'etGuestEmail' and method 'onFocusChangeEmail'");
    target.etGuestEmail = Utils.castView(view, R.id.etGuestEmail, "field 'etGuestEmail'", TextInputEditText.class);
    viewGuestEmail = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v,
          boolean hasFocus) {
        target.onFocusChangeEmail(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber' and method 'onFocusChangeMobile'");
    target.etGuestMobileNumber = Utils.castView(view, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber'", TextInputEditText.class);
    viewGuestMobileNumber = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v,
          boolean hasFocus) {
        target.onFocusChangeMobile(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuestContinue, "field 'btnGuestContinue' and method 'OnClickContinue'");
    // The cast result is discarded. The fragment gets no button field, only the type check and the
    // click hook.
    Utils.castView(view, R.id.btnGuestContinue, "field 'btnGuestContinue'", CustomButton.class);
    viewGuestContinue = view;
    // The debouncing listener collapses rapid repeat taps into one doClick. A double tap therefore
    // calls OnClickContinue once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickContinue();
      }
    });
    target.fareConstraintLayout = Utils.findRequiredViewAsType(source, R.id.fareConstraintLayout, "field 'fareConstraintLayout'", ConstraintLayout.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", CustomTextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tvTaxes, "field 'tvTaxes'", CustomTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", CustomTextView.class);
    target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", CustomTextView.class);
    target.tvOtherCharges = Utils.findRequiredViewAsType(source, R.id.tvOtherCharges, "field 'tvOtherCharges'", CustomTextView.class);
    // The fare row serves as the tap target for onClickViewFareDetail. As with the button, only
    // the untyped view is kept, for unbind().
    view = Utils.findRequiredView(source, R.id.constraintFareLayout, "field 'constraintFareLayout' and method 'onClickViewFareDetail'");
    Utils.castView(view, R.id.constraintFareLayout, "field 'constraintFareLayout'", ConstraintLayout.class);
    viewConstraintFareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewFareDetail();
      }
    });
    target.tilGuestFirstName = Utils.findRequiredViewAsType(source, R.id.tilGuestFirstName, "field 'tilGuestFirstName'", TextInputLayout.class);
    target.tilGuestLastName = Utils.findRequiredViewAsType(source, R.id.tilGuestLastName, "field 'tilGuestLastName'", TextInputLayout.class);
    target.tilGuestMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilGuestMobileNumber, "field 'tilGuestMobileNumber'", TextInputLayout.class);
    target.tilGuestEmail = Utils.findRequiredViewAsType(source, R.id.tilGuestEmail, "field 'tilGuestEmail'", TextInputLayout.class);
    target.guestScrollView = Utils.findRequiredViewAsType(source, R.id.guestScrollView, "field 'guestScrollView'", ScrollView.class);
    target.tvHotelTotalAmt = Utils.findRequiredViewAsType(source, R.id.tvHotelTotalAmt, "field 'tvHotelTotalAmt'", CustomTextView.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tilGuestPanCardNumber = Utils.findRequiredViewAsType(source, R.id.tilGuestPanCardNumber, "field 'tilGuestPanCardNumber'", TextInputLayout.class);
    target.etGuestPanCardNumber = Utils.findRequiredViewAsType(source, R.id.etGuestPanCardNumber, "field 'etGuestPanCardNumber'", EditText.class);
    target.spinner_title = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'spinner_title'", Spinner.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled before any other work.
   * The subclass contract marked by CallSuper expects overriders to call this too.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuestDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared, so the fragment keeps no view references
    // once its view is gone.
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
    target.tilGuestPanCardNumber = null;
    target.etGuestPanCardNumber = null;
    target.spinner_title = null;

    // Detaching the listeners matters because each one captures the fragment. Without this, a view
    // that outlives the binding would keep the fragment reachable.
    viewGuestFirstName.setOnFocusChangeListener(null);
    viewGuestFirstName = null;
    viewGuestLastName.setOnFocusChangeListener(null);
    viewGuestLastName = null;
    viewGuestEmail.setOnFocusChangeListener(null);
    viewGuestEmail = null;
    viewGuestMobileNumber.setOnFocusChangeListener(null);
    viewGuestMobileNumber = null;
    viewGuestContinue.setOnClickListener(null);
    viewGuestContinue = null;
    viewConstraintFareLayout.setOnClickListener(null);
    viewConstraintFareLayout = null;
  }
}
