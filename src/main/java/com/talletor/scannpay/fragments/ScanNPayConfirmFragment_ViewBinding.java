/*
 * Fills the confirm fragment's ten view fields from its inflated layout and wires the proceed
 * button, then clears them on unbind. Each lookup throws with the quoted field name if the id is
 * absent or the view has another type. The proceed button is not stored on the fragment; its tap
 * goes through ScanNPayProceedClick to onProceedClick. unbind may run once: it nulls this binder's
 * target first, so a second call throws, and then clears every field and the listener.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class ScanNPayConfirmFragment_ViewBinding implements Unbinder {
  private ScanNPayConfirmFragment target;

  private View btnProceedView;

  @UiThread
  public ScanNPayConfirmFragment_ViewBinding(final ScanNPayConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", CustomTextView.class);
    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txtOfferName, "field 'txtOfferName'", CustomTextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", CustomEditText.class);
    target.txtMaxAmt = Utils.findRequiredViewAsType(source, R.id.txtMaxAmt, "field 'txtMaxAmt'", CustomTextView.class);
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txtOrderNumber, "field 'txtOrderNumber'", CustomTextView.class);
    target.txtIvoiceAmt = Utils.findRequiredViewAsType(source, R.id.txtIvoiceAmt, "field 'txtIvoiceAmt'", CustomTextView.class);
    target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", CustomTextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", CustomTextView.class);
    target.txtAmountAvailable = Utils.findRequiredViewAsType(source, R.id.txt_amount_available, "field 'txtAmountAvailable'", CustomTextView.class);
    target.txt_available = Utils.findRequiredViewAsType(source, R.id.txt_available, "field 'txt_available'", CustomTextView.class);
    // Only the click is bound, so the button is looked up as a plain View with no type check.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onProceedClick'");
    // Kept only so unbind can remove the listener.
    btnProceedView = view;
    view.setOnClickListener(new ScanNPayProceedClick(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanNPayConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.txtOfferName = null;
    target.edtAmount = null;
    target.txtMaxAmt = null;
    target.txtOrderNumber = null;
    target.txtIvoiceAmt = null;
    target.txtMerchantName = null;
    target.txtStoreName = null;
    target.txtAmountAvailable = null;
    target.txt_available = null;

    // Clearing the listener drops the button's reference to the fragment held through
    // ScanNPayProceedClick.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
