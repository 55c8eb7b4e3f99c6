/*
 * Connects MgmPaymentFragment's annotated fields, its UPI field touch handler and its pay button
 * click to views found under the fragment's root view, and disconnects them in unbind. The
 * fragment keeps the returned Unbinder and calls unbind in onDestroyView, so these fields are null
 * outside the view's lifetime.
 */
package com.talletor.payment.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class MgmPaymentFragment_ViewBinding implements Unbinder {
  private MgmPaymentFragment target;

  private View etUpiIdView;

  private View buttonPayNowView;

  @UiThread
  public MgmPaymentFragment_ViewBinding(final MgmPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.textPayableAmount = Utils.findRequiredViewAsType(source, R.id.textPayableAmount, "field 'textPayableAmount'", CustomTextView.class);
    target.textProcessingFee = Utils.findRequiredViewAsType(source, R.id.textProcessingFee, "field 'textProcessingFee'", CustomTextView.class);
    target.textTotalPayableAmount = Utils.findRequiredViewAsType(source, R.id.textTotalPayableAmount, "field 'textTotalPayableAmount'", CustomTextView.class);
    target.llUpiPayment = Utils.findRequiredViewAsType(source, R.id.ll_upi_payment, "field 'llUpiPayment'", LinearLayout.class);
    // One lookup serves as both the etUpiId field and the touch listener's view, and the
    // description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.et_upi_id, "field 'etUpiId' and method 'onClickClearUpiText'");
    // castView checks that the view is a CustomEditText and throws with the field name if it is
    // not.
    target.etUpiId = Utils.castView(view, R.id.et_upi_id, "field 'etUpiId'", CustomEditText.class);
    etUpiIdView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onClickClearUpiText(event);
        // Returning true consumes every touch, which is why onClickClearUpiText focuses the field
        // and shows the keyboard itself.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPayNow, "method 'onClickPayButton'");
    buttonPayNowView = view;
    // The debouncing listener ignores a repeated click before the main thread has handled the
    // first, so a quick double tap sends one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MgmPaymentFragment target = this.target;
    // Nulling target right after the check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPayableAmount = null;
    target.textProcessingFee = null;
    target.textTotalPayableAmount = null;
    target.llUpiPayment = null;
    target.etUpiId = null;

    // Both listeners are removed so the views no longer reference the fragment once its view is
    // gone.
    etUpiIdView.setOnTouchListener(null);
    etUpiIdView = null;
    buttonPayNowView.setOnClickListener(null);
    buttonPayNowView = null;
  }
}
