/*
 * Wires an AffiliateBottomSheetDialogFragment to its inflated layout. The constructor looks up
 * each required view by id and stores most of them in the fragment's fields. It also attaches a
 * text watcher to the six-digit field and debounced click listeners to the close and proceed
 * views. The three listened-to views and the watcher are kept here so unbind can detach them.
 * unbind then clears the fragment's view fields and can run only once per binding.
 */
package com.talletor.offers.fragments;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class AffiliateBottomSheetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private AffiliateBottomSheetDialogFragment target;

  private View edtSixDigitView;

  private TextWatcher edtSixDigitTextWatcher;

  private View ivCloseView;

  private View btnProceedView;

  /**
   * Each lookup fails when the id is missing from source or the view has the wrong type; the
   * quoted string names the field or handler in that error.
   */
  @UiThread
  public AffiliateBottomSheetDialogFragment_ViewBinding(
      final AffiliateBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", CustomTextView.class);
    target.check_terms_cond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'check_terms_cond'", AppCompatCheckBox.class);
    target.edtSixDigitEnc = Utils.findRequiredViewAsType(source, R.id.edtSixDigitEnc, "field 'edtSixDigitEnc'", CustomEditText.class);
    // Looked up only to make sure the view exists in the layout; the result is not kept.
    Utils.findRequiredViewAsType(source, R.id.inputSixDigit, "field 'inputSixDigit'", TextInputLayout.class);
    // One lookup serves both the field and the listener, so the watcher is attached to exactly the
    // view stored in edtSixDigit.
    view = Utils.findRequiredView(source, R.id.edtSixDigit, "field 'edtSixDigit', method 'editTextSixDigit', and method 'afterTextChanged'");
    target.edtSixDigit = Utils.castView(view, R.id.edtSixDigit, "field 'edtSixDigit'", CustomEditText.class);
    edtSixDigitView = view;
    edtSixDigitTextWatcher = new AffiliateSixDigitTextWatcher(target);
    ((TextView) view).addTextChangedListener(edtSixDigitTextWatcher);
    target.edtFourDigit = Utils.findRequiredViewAsType(source, R.id.edtFourDigit, "field 'edtFourDigit'", CustomEditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", CustomEditText.class);
    Utils.findRequiredViewAsType(source, R.id.tv_terms_cond, "field 'tvTermsAndCond'", CustomTextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    Utils.findRequiredView(source, R.id.ll_progressbar, "field 'llProgressbar'");
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new AffiliateCloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_proceed, "method 'onProceedClick'");
    btnProceedView = view;
    view.setOnClickListener(new AffiliateProceedClickListener(target));
  }

  /**
   * Calling unbind a second time throws, because target is already null. Listeners are removed
   * before the view references are dropped, so the views no longer call back into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AffiliateBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.check_terms_cond = null;
    target.edtSixDigitEnc = null;
    target.edtSixDigit = null;
    target.edtFourDigit = null;
    target.edtMobile = null;
    target.rootLayout = null;

    ((TextView) edtSixDigitView).removeTextChangedListener(edtSixDigitTextWatcher);
    edtSixDigitTextWatcher = null;
    edtSixDigitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
