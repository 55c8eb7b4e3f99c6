/*
 * Connects BuyVoucherFragment's public view fields to views looked up by id in the inflated
 * layout, and makes a tap on the amount dropdown call selectAmount. The constructor fills every
 * field and fails if a required view is missing or has another type. unbind clears the fields and
 * the listener, and a second call throws.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BuyVoucherFragment_ViewBinding implements Unbinder {
  private BuyVoucherFragment target;

  /**
   * Holds the amount view so unbind can still detach its click listener after the fragment's own
   * field has been cleared.
   */
  private View view7f0a007e;

  @UiThread
  public BuyVoucherFragment_ViewBinding(final BuyVoucherFragment target, View source) {
    this.target = target;

    View view;
    target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
    target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    // The amount view is found once and then cast, so the same instance becomes both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
    target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
    view7f0a007e = view;
    // The debouncing listener ignores further taps arriving in quick succession, so one tap opens
    // the dropdown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectAmount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVoucherFragment target = this.target;
    // target is cleared right after this check, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAmtLayout = null;
    target.etAmount = null;
    target.tvAmtLimit = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.atvAmount = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment alive.
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
  }
}
