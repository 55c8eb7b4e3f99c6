/*
 * Wires the payment fragment's layout to its fields and click handler. The constructor looks up
 * six views in the source view by id, casts each to its custom type and assigns it onto the target
 * fragment. It then attaches a debouncing click listener to the proceed button that calls back
 * into the fragment. unbind reverses this by clearing the fragment's view references and the
 * listener. It can succeed only once per binding, because a second call throws.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class ScanNPayPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private ScanNPayPaymentFragment target;

  /**
   * Kept only so unbind can detach the click listener from this same view.
   */
  private View btnProceed;

  @UiThread
  public ScanNPayPaymentFragment_ViewBinding(final ScanNPayPaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout mismatch fails at bind time instead of
    // surfacing later as a null.
    target.edtOrderId = Utils.findRequiredViewAsType(source, R.id.edtOrderId, "field 'edtOrderId'", CustomEditText.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", CustomEditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", CustomTextView.class);
    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txtOfferName, "field 'txtOfferName'", CustomTextView.class);
    target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", CustomTextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onProceedClick'");
    btnProceed = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not run
    // onProceedClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProceedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the views are
    // cleared; a second unbind then sees null and throws.
    ScanNPayPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOrderId = null;
    target.edtAmount = null;
    target.txtAddress = null;
    target.txtOfferName = null;
    target.txtMerchantName = null;
    target.txtStoreName = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the
    // button could otherwise keep alive.
    btnProceed.setOnClickListener(null);
    btnProceed = null;
  }
}
