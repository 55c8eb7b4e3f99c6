/*
 * Connects a MobileEmailForOtpFragment to its layout. Each of the two spinners is looked up, cast
 * to CustomSpinner and stored in the fragment. Item selections on a spinner are forwarded to that
 * spinner's handler, and taps on the continue button are forwarded, debounced, to
 * onClickSubmitButton. unbind clears the fields and removes all three listeners, and it throws if
 * called a second time.
 */
package com.talletor.member.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomSpinner;

public class MobileEmailForOtpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private MobileEmailForOtpFragment target;

  /**
   * These three view references exist only so unbind can remove the listeners it attached.
   */
  private View spinnerEmailView;

  private View spinnerMobileView;

  private View buttonContinueView;

  @UiThread
  public MobileEmailForOtpFragment_ViewBinding(final MobileEmailForOtpFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.spinnerEmail, "field 'spinnerEmail' and method 'OnEmailSelected'");
    // castView fails if the view found under this id is not a CustomSpinner.
    target.spinnerEmail = Utils.castView(view, R.id.spinnerEmail, "field 'spinnerEmail'", CustomSpinner.class);
    spinnerEmailView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the parent, cast to Spinner, is passed along. The position and id are dropped, so
        // the handler reads the selection from the spinner itself.
        target.OnEmailSelected(Utils.castParam(parent, "onItemSelected", 0, "OnEmailSelected", 0, Spinner.class));
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerMobile, "field 'spinnerMobile' and method 'OnMobileSelected'");
    target.spinnerMobile = Utils.castView(view, R.id.spinnerMobile, "field 'spinnerMobile'", CustomSpinner.class);
    spinnerMobileView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This forwards the same way as the email spinner, landing in OnMobileSelected.
        target.OnMobileSelected(Utils.castParam(parent, "onItemSelected", 0, "OnMobileSelected", 0, Spinner.class));
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickSubmitButton'");
    buttonContinueView = view;
    // Double taps within the debounce window open the OTP screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileEmailForOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerEmail = null;
    // The listeners capture target, so they are removed below together with the view references.
    target.spinnerMobile = null;

    ((AdapterView<?>) spinnerEmailView).setOnItemSelectedListener(null);
    spinnerEmailView = null;
    ((AdapterView<?>) spinnerMobileView).setOnItemSelectedListener(null);
    spinnerMobileView = null;
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}
