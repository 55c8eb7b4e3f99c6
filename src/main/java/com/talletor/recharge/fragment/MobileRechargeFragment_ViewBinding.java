/*
 * Connects the recharge form's views to a MobileRechargeFragment. The constructor looks up each
 * required view under the given root and stores most of them in the fragment's fields. It also
 * attaches focus, text and click listeners that forward events to fragment methods. Views that
 * carry listeners are kept in this object's own fields, because unbind needs them to detach those
 * listeners after it has cleared the fragment's fields. The constructor runs on the UI thread once
 * the layout exists, and unbind may run only once after it.
 */
package com.talletor.recharge.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class MobileRechargeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and events; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private MobileRechargeFragment target;

  /**
   * Held only so unbind can remove this view's focus listener and text watcher; the other View and
   * TextWatcher fields below follow the same pattern.
   */
  private View mobileNumberView;

  private TextWatcher mobileNumberWatcher;

  private View amountView;

  private TextWatcher amountWatcher;

  private View operatorView;

  private TextWatcher operatorWatcher;

  private View phoneBookView;

  private View continueButtonView;

  private View editOperatorView;

  private View viewPlanView;

  @UiThread
  public MobileRechargeFragment_ViewBinding(final MobileRechargeFragment target, View source) {
    this.target = target;

    View view;
    // Views without a target field are still looked up so a missing view fails fast
    Utils.findRequiredViewAsType(source, R.id.recyclerViewSuggestedRecharge, "field 'recyclerViewSuggestedRecharge'", RecyclerView.class);
    target.rlReceiptDetails = Utils.findRequiredViewAsType(source, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
    // Looked up first as a plain View because the same object gets both a typed fragment field and
    // listeners; castView then checks that it really is a TextInputEditText.
    view = Utils.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber', method 'onFocusChangeMobileNumber', and method 'onTextChangeMobileNumber'");
    target.etMobileNumber = Utils.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'", TextInputEditText.class);
    mobileNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeMobileNumber(v, hasFocus);
      }
    });
    // Only afterTextChanged forwards, so the fragment's number handling runs once per edit after
    // the text is final and receives no arguments; the fragment must read etMobileNumber itself.
    mobileNumberWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChangeMobileNumber();
      }
    };
    ((TextView) view).addTextChangedListener(mobileNumberWatcher);
    view = Utils.findRequiredView(source, R.id.etAmount, "field 'etAmount', method 'onFocusChangeAmount', method 'onTextChangeAmount', and method 'afterTextChanged'");
    target.etAmount = Utils.castView(view, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
    amountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeAmount(v, hasFocus);
      }
    });
    // Each amount edit triggers two calls in a fixed order: onTextChanged calls onTextChangeAmount
    // first, then afterTextChanged passes the Editable to the fragment's afterTextChanged.
    amountWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeAmount();
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(amountWatcher);
    view = Utils.findRequiredView(source, R.id.etOperator, "field 'etOperator', method 'onClickOperator', method 'onFocusChangeOperator', and method 'onTextChangedOperator'");
    target.etOperator = Utils.castView(view, R.id.etOperator, "field 'etOperator'", EditText.class);
    operatorView = view;
    // Debounced click listener: taps that arrive in quick succession are collapsed, so one burst
    // of taps reaches onClickOperator once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOperator();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeOperator(v, hasFocus);
      }
    });
    // Unlike the other two fields, operator changes are reported from onTextChanged, before the
    // edit is final, and afterTextChanged does nothing.
    operatorWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedOperator();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(operatorWatcher);
    target.tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
    target.tilOperator = Utils.findRequiredViewAsType(source, R.id.tilOperator, "field 'tilOperator'", TextInputLayout.class);
    target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.ivViewContact, "field 'ivPhoneBook' and method 'onClickViewContacts'");
    target.ivPhoneBook = Utils.castView(view, R.id.ivViewContact, "field 'ivPhoneBook'", CustomImageView.class);
    phoneBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.customButtonContinue, "field 'customButtonContinue' and method 'onClickButtonContinue'");
    // The result is discarded because the fragment has no field for this button, but the cast
    // still fails if the view has the wrong type.
    Utils.castView(view, R.id.customButtonContinue, "field 'customButtonContinue'", CustomButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonContinue();
      }
    });
    // The edit-operator label routes to the same onClickOperator as tapping the operator field, so
    // both triggers behave identically.
    view = Utils.findRequiredView(source, R.id.tvEditOperator, "field 'tvEditOperator' and method 'onClickOperator'");
    Utils.castView(view, R.id.tvEditOperator, "field 'tvEditOperator'", CustomTextView.class);
    editOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOperator();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewPlan, "field 'tvViewPlan' and method 'onClickViewPlans'");
    Utils.castView(view, R.id.tvViewPlan, "field 'tvViewPlan'", CustomTextView.class);
    viewPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewPlans();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
    target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", CustomTextView.class);
    // Checked only for presence and type; nothing is stored.
    Utils.findRequiredViewAsType(source, R.id.tvLabelSuggestedRecharge, "field 'tvLabelSuggestedRecharge'", CustomTextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared first, so a repeated call hits the exception
    // below instead of working on cleared state.
    MobileRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding on to
    // the old views.
    target.rlReceiptDetails = null;
    target.etMobileNumber = null;
    target.etAmount = null;
    target.etOperator = null;
    target.tilAmount = null;
    target.tilOperator = null;
    target.tilMobileNumber = null;
    target.ivPhoneBook = null;
    target.tvEmail = null;
    target.tvReceiptMobileNumber = null;
    target.cbTnC = null;
    target.tvTnC = null;

    // Each listener is removed before its view reference is dropped; otherwise the views would
    // keep calling into the fragment after unbind. Views that only have click listeners just need
    // setOnClickListener(null).
    mobileNumberView.setOnFocusChangeListener(null);
    ((TextView) mobileNumberView).removeTextChangedListener(mobileNumberWatcher);
    mobileNumberWatcher = null;
    mobileNumberView = null;
    amountView.setOnFocusChangeListener(null);
    ((TextView) amountView).removeTextChangedListener(amountWatcher);
    amountWatcher = null;
    amountView = null;
    operatorView.setOnClickListener(null);
    operatorView.setOnFocusChangeListener(null);
    ((TextView) operatorView).removeTextChangedListener(operatorWatcher);
    operatorWatcher = null;
    operatorView = null;
    phoneBookView.setOnClickListener(null);
    phoneBookView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    editOperatorView.setOnClickListener(null);
    editOperatorView = null;
    viewPlanView.setOnClickListener(null);
    viewPlanView = null;
  }
}
