/*
 * Butter Knife binding for PaymentFragment. The constructor fills the fragment's view fields and
 * then forwards events to its methods: checkbox changes go to onCheckedChanged, card-number edits
 * to afterTextChanged, and taps on the proceed, month and year buttons to onClickPayNow,
 * onClickSelectMonth and onClickSelectYear. unbind removes this listener wiring and may be called
 * only once.
 */
package com.talletor.payment.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.customviews.CustomTextView;

/**
 * Binds the views, clicks, the point checkbox and the card number watcher of PaymentFragment. Every
 * view is required, so binding throws if the layout lacks one.
 */
public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PaymentFragment target;

  /**
   * The three buttons have no fields in the fragment, so they are kept here to remove their click
   * listeners on unbind.
   */
  private View viewProceed, viewMonth, viewYear;

  /**
   * Kept so that the same watcher instance can be passed to removeTextChangedListener.
   */
  private TextWatcher cardNoWatcher;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", CustomTextView.class);
    target.clPayByPointView = Utils.findRequiredViewAsType(source, R.id.clPayByPointView, "field 'clPayByPointView'", ConstraintLayout.class);
    target.textAvailablePoints = Utils.findRequiredViewAsType(source, R.id.textAvailablePoints, "field 'textAvailablePoints'", CustomTextView.class);
    target.textPayablePointAmount = Utils.findRequiredViewAsType(source, R.id.textPayablePointAmount, "field 'textPayablePointAmount'", CustomTextView.class);
    target.textPayablePoints = Utils.findRequiredViewAsType(source, R.id.textPayablePoints, "field 'textPayablePoints'", CustomTextView.class);
    target.labelAvailablePoints = Utils.findRequiredViewAsType(source, R.id.label_available_points, "field 'labelAvailablePoints'", CustomTextView.class);
    target.textPayByPoint = Utils.findRequiredViewAsType(source, R.id.textPayByPoint, "field 'textPayByPoint'", CustomTextView.class);
    target.clPayByCardView = Utils.findRequiredViewAsType(source, R.id.clPayByCardView, "field 'clPayByCardView'", ConstraintLayout.class);
    target.textTotalPayableAmount = Utils.findRequiredViewAsType(source, R.id.textTotalPayableAmount, "field 'textTotalPayableAmount'", CustomTextView.class);
    target.textProductAmount = Utils.findRequiredViewAsType(source, R.id.textProductAmount, "field 'textProductAmount'", CustomTextView.class);
    target.textProcessingFee = Utils.findRequiredViewAsType(source, R.id.textProcessingFee, "field 'textProcessingFee'", CustomTextView.class);
    // Looked up as a plain View, so no type check applies here.
    target.viewSeparator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");
    // The error text names both the field and the onCheckedChanged method, since this view carries
    // both.
    target.cbIsPointPayment = Utils.findRequiredViewAsType(source, R.id.cbIsPointPayment, "field 'cbIsPointPayment' and method 'onCheckedChanged'", AppCompatCheckBox.class);
    target.labelCardPayment = Utils.findRequiredViewAsType(source, R.id.label_card_payment, "field 'labelCardPayment'", CustomTextView.class);
    target.textPayableCashAmount = Utils.findRequiredViewAsType(source, R.id.textPayableCashAmount, "field 'textPayableCashAmount'", CustomTextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo' and method 'afterTextChanged'", TextInputEditText.class);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.etCardHolder, "field 'etCardHolder'", TextInputEditText.class);
    target.autoTextExpiryMonth = Utils.findRequiredViewAsType(source, R.id.autoTextExpiryMonth, "field 'autoTextExpiryMonth'", AutoCompleteTextView.class);
    target.autoTextExpiryYear = Utils.findRequiredViewAsType(source, R.id.autoTextExpiryYear, "field 'autoTextExpiryYear'", AutoCompleteTextView.class);
    target.etCvvNo = Utils.findRequiredViewAsType(source, R.id.etCvvNo, "field 'etCvvNo'", TextInputEditText.class);

    // Only isChecked is forwarded; the button itself is not passed on.
    target.cbIsPointPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    // Of the three TextWatcher callbacks only afterTextChanged does anything; it passes the final
    // Editable to the fragment.
    cardNoWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) target.etCardNo).addTextChangedListener(cardNoWatcher);
    // btnProceed, btnSelectMonth and btnSelectYear are looked up only for their click methods; a
    // missing one throws with the method name.
    viewProceed = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickPayNow'");
    // DebouncingOnClickListener ignores a tap that arrives right after one it has just handled,
    // which keeps a double tap from calling onClickPayNow twice.
    viewProceed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayNow();
      }
    });
    viewMonth = Utils.findRequiredView(source, R.id.btnSelectMonth, "method 'onClickSelectMonth'");
    viewMonth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectMonth();
      }
    });
    viewYear = Utils.findRequiredView(source, R.id.btnSelectYear, "method 'onClickSelectYear'");
    viewYear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectYear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners are detached, so an exception partway through still
    // leaves the binding marked as unbound.
    this.target = null;

    // Each listener set in the constructor is removed here, the watcher through the instance kept
    // in cardNoWatcher.
    target.cbIsPointPayment.setOnCheckedChangeListener(null);
    target.etCardNo.removeTextChangedListener(cardNoWatcher);
    viewProceed.setOnClickListener(null);
    viewMonth.setOnClickListener(null);
    viewYear.setOnClickListener(null);
    // The chained assignment clears all three button references at once.
    viewProceed = viewMonth = viewYear = null;
    cardNoWatcher = null;
  }
}
