/*
 * Binds a DTH recharge fragment's views and forwards their events to it. The constructor looks up
 * each required view under the given root and stores it in a fragment field. It also attaches
 * click, focus and text listeners that call the fragment's handler methods. The binding keeps its
 * own references to the listened-to views and the two text watchers so that unbind() can detach
 * exactly those listeners, clear every fragment field and mark itself cleared. unbind() may run
 * once per binding.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the fragment as target until unbind() runs; a null target marks the binding as cleared.
 */
public class DTHRechargeFragment_ViewBinding implements Unbinder {
   private DTHRechargeFragment target;
   /**
    * Views that carry listeners are kept here because unbind() must reach them after the
    * fragment's own fields have been nulled.
    */
   private View etDthOperatorView;
   private View etDthSubscriberView;
   /**
    * The same watcher instance must be passed to removeTextChangedListener, so it is stored rather
    * than recreated.
    */
   private TextWatcher subscriberTextWatcher;
   private View etDthAmountView;
   private TextWatcher amountTextWatcher;
   private View dthButtonContinueView;

   /**
    * Must run on the UI thread, since it registers listeners on live views; source is the root
    * searched for every id.
    */
   @UiThread
   public DTHRechargeFragment_ViewBinding(final DTHRechargeFragment target, View source) {
      this.target = target;
      // A missing view fails the lookup, and the description string names the field and handlers
      // that needed it.
      View view = Utils.findRequiredView(source, R.id.etDthOperator, "field 'etDthOperator', method 'onClickOperator', and method 'OnFocusChangeOperator'");
      target.etDthOperator = Utils.castView(view, R.id.etDthOperator, "field 'etDthOperator'", EditText.class);
      this.etDthOperatorView = view;
      // The debouncing listener suppresses a repeat click in quick succession, so a fast double
      // tap starts onClickOperator once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClickOperator();
         }
      });
      // The operator field forwards both the view and the focus flag, unlike the amount field.
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         public void onFocusChange(View focused, boolean hasFocus) {
            target.OnFocusChangeOperator(focused, hasFocus);
         }
      });
      view = Utils.findRequiredView(source, R.id.etDthSubscriber, "field 'etDthSubscriber', method 'onFocusChangeSubscriber', and method 'onTextChangeSubscriber'");
      target.etDthSubscriber = Utils.castView(view, R.id.etDthSubscriber, "field 'etDthSubscriber'", TextInputEditText.class);
      this.etDthSubscriberView = view;
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         public void onFocusChange(View focused, boolean hasFocus) {
            target.onFocusChangeSubscriber(focused, hasFocus);
         }
      });
      // Only onTextChanged does work here; the subscriber handler gets no text and must read the
      // field itself.
      this.subscriberTextWatcher = new TextWatcher() {
         public void afterTextChanged(Editable editable) {
         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
            target.onTextChangeSubscriber();
         }
      };
      ((TextView)view).addTextChangedListener(this.subscriberTextWatcher);
      view = Utils.findRequiredView(source, R.id.etDthAmount, "field 'etDthAmount', method 'onFocusChangeAmount', method 'onTextChangeAmount', and method 'onAfterChangeAmount'");
      target.etDthAmount = Utils.castView(view, R.id.etDthAmount, "field 'etDthAmount'", TextInputEditText.class);
      this.etDthAmountView = view;
      // Only the focus flag is forwarded for the amount field.
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         public void onFocusChange(View focused, boolean hasFocus) {
            target.onFocusChangeAmount(hasFocus);
         }
      });
      // TextView calls onTextChanged before afterTextChanged, so for each edit onTextChangeAmount
      // runs first, then onAfterChangeAmount with the editable text.
      this.amountTextWatcher = new TextWatcher() {
         public void afterTextChanged(Editable editable) {
            target.onAfterChangeAmount(editable);
         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
            target.onTextChangeAmount();
         }
      };
      ((TextView)view).addTextChangedListener(this.amountTextWatcher);
      // The continue button is wired only for clicks, again through a debouncing listener.
      view = Utils.findRequiredView(source, R.id.DthButtonContinue, "field 'DthButtonContinue' and method 'onClickButtonContinue'");
      // The cast only verifies the view type; the fragment keeps no field for the button.
      Utils.castView(view, R.id.DthButtonContinue, "field 'DthButtonContinue'", CustomButton.class);
      this.dthButtonContinueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClickButtonContinue();
         }
      });
      // The remaining views get no listeners; they are only looked up, type-checked and stored on
      // the fragment.
      target.tilDthOperator = Utils.findRequiredViewAsType(source, R.id.tilDthOperator, "field 'tilDthOperator'", TextInputLayout.class);
      target.tilDthSubscriber = Utils.findRequiredViewAsType(source, R.id.tilDthSubscriber, "field 'tilDthSubscriber'", TextInputLayout.class);
      target.tilDthAmount = Utils.findRequiredViewAsType(source, R.id.tilDthAmount, "field 'tilDthAmount'", TextInputLayout.class);
      target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
      target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", CustomTextView.class);
      target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
      target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
      target.rlReceiptDetails = Utils.findRequiredViewAsType(source, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Reading target into a local lets the method clear this.target before it touches the
      // fragment.
      DTHRechargeFragment target = this.target;
      if(target == null) {
         // A second unbind() call lands here, because the first call nulled target.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target first makes any later call take the exception branch above.
         this.target = null;
         target.etDthOperator = null;
         target.etDthSubscriber = null;
         target.etDthAmount = null;
         target.tilDthOperator = null;
         target.tilDthSubscriber = null;
         target.tilDthAmount = null;
         target.tvEmail = null;
         target.tvReceiptMobileNumber = null;
         target.cbTnC = null;
         target.tvTnC = null;
         target.rlReceiptDetails = null;
         // Listeners are detached before the view references are dropped, so the views stop
         // holding callbacks into the fragment.
         this.etDthOperatorView.setOnClickListener((View.OnClickListener)null);
         this.etDthOperatorView.setOnFocusChangeListener((View.OnFocusChangeListener)null);
         this.etDthOperatorView = null;
         // The subscriber field's focus listener and its stored watcher are removed before both
         // references are nulled.
         this.etDthSubscriberView.setOnFocusChangeListener((View.OnFocusChangeListener)null);
         ((TextView)this.etDthSubscriberView).removeTextChangedListener(this.subscriberTextWatcher);
         this.subscriberTextWatcher = null;
         this.etDthSubscriberView = null;
         // The amount field is cleared the same way: focus listener first, then its stored
         // watcher.
         this.etDthAmountView.setOnFocusChangeListener((View.OnFocusChangeListener)null);
         ((TextView)this.etDthAmountView).removeTextChangedListener(this.amountTextWatcher);
         this.amountTextWatcher = null;
         this.etDthAmountView = null;
         // The button's click listener is cleared last.
         this.dthButtonContinueView.setOnClickListener((View.OnClickListener)null);
         this.dthButtonContinueView = null;
      }
   }
}
