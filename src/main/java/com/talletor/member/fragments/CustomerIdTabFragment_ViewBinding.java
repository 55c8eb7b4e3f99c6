/*
 * Connects CustomerIdTabFragment's fields to views found under the source view, and wires the
 * mobile number text, the NRI checkbox and two click targets to fragment methods. The constructor
 * looks up each view by id and fails if one is missing or has the wrong type. It keeps the views
 * that get listeners, and the text watcher, in fields so that unbind can later remove exactly
 * those listeners. unbind nulls the fragment's view fields and detaches every listener, and it may
 * run only once.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

/**
 * Binds CustomerIdTabFragment's views and routes their text, check and click events to its
 * annotated methods.
 */
public class CustomerIdTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a second call.
   */
  private CustomerIdTabFragment target;

  /**
   * These views are kept only so unbind can clear the listeners set on them. The fragment's fields
   * for etMobileNo and cbIsNri are nulled separately.
   */
  private View mobileNoView;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher mobileNoWatcher;
  private View nriView;
  private View membershipNoView;
  private View knowMoreView;

  @UiThread
  public CustomerIdTabFragment_ViewBinding(final CustomerIdTabFragment target, View source) {
    this.target = target;

    View view;
    target.etCustomerId = Utils.findRequiredViewAsType(source, R.id.etCustomerId, "field 'etCustomerId'", TextInputEditText.class);
    // One lookup serves both the field and the watcher, so the description names both uses for the
    // error a missing view raises.
    view = Utils.findRequiredView(source, R.id.etMobileNo, "field 'etMobileNo' and method 'afterTextChanged'");
    target.etMobileNo = Utils.castView(view, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
    mobileNoView = view;
    mobileNoWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards, and with no argument, so the fragment reads etMobileNo
        // itself to get the text.
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(mobileNoWatcher);
    // The listener set below fires both on user taps and on setChecked calls made in code.
    view = Utils.findRequiredView(source, R.id.is_nri, "field 'cbIsNri' and method 'onSelectedNri'");
    target.cbIsNri = Utils.castView(view, R.id.is_nri, "field 'cbIsNri'", CheckBox.class);
    nriView = view;
    ((CompoundButton) view).setOnCheckedChangeListener((buttonView, isChecked) -> target.onSelectedNri(isChecked));
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", TextInputEditText.class);
    target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
    target.tilEmailId = Utils.findRequiredViewAsType(source, R.id.tilEmailId, "field 'tilEmailId'", TextInputLayout.class);
    target.tvMobileNoInfo = Utils.findRequiredViewAsType(source, R.id.tvMobileNoInfo, "field 'tvMobileNoInfo'", CustomTextView.class);
    target.llMobileView = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'llMobileView'", LinearLayout.class);
    target.mRelKnowMore = Utils.findRequiredViewAsType(source, R.id.rel_know_more, "field 'mRelKnowMore'", RelativeLayout.class);
    // tvMembershipNo and tvKnowMore get no fragment field, only a click listener, so unbind clears
    // their listeners but has no field to null for them.
    view = Utils.findRequiredView(source, R.id.tvMembershipNo, "method 'onClickMembershipNumber'");
    membershipNoView = view;
    view.setOnClickListener(v -> target.onClickMembershipNumber());
    view = Utils.findRequiredView(source, R.id.tvKnowMore, "method 'onClick'");
    knowMoreView = view;
    view.setOnClickListener(v -> target.onClick());
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerIdTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails at the check above.
    this.target = null;

    target.etCustomerId = null;
    target.etMobileNo = null;
    target.cbIsNri = null;
    target.etEmailId = null;
    target.tilMobileNo = null;
    target.tilEmailId = null;
    target.tvMobileNoInfo = null;
    target.llMobileView = null;
    target.mRelKnowMore = null;

    ((TextView) mobileNoView).removeTextChangedListener(mobileNoWatcher);
    // Set to null only after the watcher has been removed from the view; from then on the fragment
    // no longer hears text changes.
    mobileNoWatcher = null;
    mobileNoView = null;
    ((CompoundButton) nriView).setOnCheckedChangeListener(null);
    nriView = null;
    membershipNoView.setOnClickListener(null);
    membershipNoView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
  }
}
