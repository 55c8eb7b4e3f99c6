/*
 * Wires the payment status screen's views into a PaymentStatusFragment and attaches its click
 * handlers, using the Butter Knife runtime helpers. The constructor looks up each required view in
 * the source view, casts it, and stores it in the fragment's fields; a missing view or one of the
 * wrong type makes the lookup throw. Three views also get debounced click listeners that call back
 * into the fragment. unbind later undoes both the fields and the listeners, and it may run only
 * once per binding.
 */
package com.talletor.payment.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class PaymentStatusFragment_ViewBinding implements Unbinder {
  private PaymentStatusFragment target;

  /**
   * Raw references to the clickable views are kept here so unbind can detach their listeners after
   * the fragment's own fields have been nulled.
   */
  private View textViewReceiptView;

  private View buttonDoneView;

  private View textNeedHelpView;

  @UiThread
  public PaymentStatusFragment_ViewBinding(final PaymentStatusFragment target, View source) {
    this.target = target;

    target.textPrimary = Utils.findRequiredViewAsType(source, R.id.textPrimary, "field 'textPrimary'", CustomTextView.class);
    target.textSecondary = Utils.findRequiredViewAsType(source, R.id.textSecondary, "field 'textSecondary'", CustomTextView.class);
    View view;
    // The view is looked up once and used twice: once as the typed field, and once as the holder
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.textViewReceipt, "field 'textViewReceipt' and method 'onClickViewReceipt'");
    target.textViewReceipt = Utils.castView(view, R.id.textViewReceipt, "field 'textViewReceipt'", CustomTextView.class);
    textViewReceiptView = view;
    // The debouncing listener ignores a rapid second click, so a double tap does not call
    // onClickViewReceipt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewReceipt();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onClickDone'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", CustomButton.class);
    buttonDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.imgSuccess, "field 'imgPaymentStatus'", CustomImageView.class);
    target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'textOrderNo'", CustomTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", CustomTextView.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.text_need_help, "field 'textNeedHelp' and method 'onClickNeedHelp'");
    target.textNeedHelp = Utils.castView(view, R.id.text_need_help, "field 'textNeedHelp'", CustomTextView.class);
    textNeedHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNeedHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentStatusFragment target = this.target;
    // A second unbind call fails fast here, because both the fragment fields and the listener
    // views were already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call reaches the check above and throws, rather than
    // running the teardown again.
    this.target = null;

    target.textPrimary = null;
    target.textSecondary = null;
    target.textViewReceipt = null;
    target.buttonDone = null;
    target.textOrderNo = null;
    target.textDate = null;
    target.lottieView = null;
    target.textNeedHelp = null;

    // Each listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable or calling into it after teardown.
    textViewReceiptView.setOnClickListener(null);
    textViewReceiptView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    textNeedHelpView.setOnClickListener(null);
    textNeedHelpView = null;
  }
}
