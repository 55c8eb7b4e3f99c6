/*
 * Fills the status fragment's four text fields from an inflated layout and wires its done button,
 * then clears them again on unbind. The constructor looks up each required view by id, and
 * ButterKnife throws with the quoted field name if an id is absent or the view has the wrong type.
 * The button's tap goes through ScanAndPayStatusDoneClick to BackToHome. unbind may run once: it
 * nulls this binder's target before clearing the fields and the listener, so a second call throws.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class ScanAndPayStatusFragment_ViewBinding implements Unbinder {
  private ScanAndPayStatusFragment target;

  private View buttonDoneView;

  @UiThread
  public ScanAndPayStatusFragment_ViewBinding(final ScanAndPayStatusFragment target, View source) {
    this.target = target;

    View view;
    target.txtAuthCode = Utils.findRequiredViewAsType(source, R.id.txt_auth_code, "field 'txtAuthCode'", CustomTextView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", CustomTextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", CustomTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'BackToHome'");
    // The button is only type-checked; the fragment keeps no reference to it.
    Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", CustomButton.class);
    // Kept only so unbind can detach the click listener later.
    buttonDoneView = view;
    view.setOnClickListener(new ScanAndPayStatusDoneClick(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAndPayStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAuthCode = null;
    target.txtDateTime = null;
    target.txtOrderId = null;
    target.txtAmount = null;

    // Removing the listener drops the button's reference to the fragment through
    // ScanAndPayStatusDoneClick.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
