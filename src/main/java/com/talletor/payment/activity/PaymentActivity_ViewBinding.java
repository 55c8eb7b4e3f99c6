/*
 * Wires PaymentActivity's annotated fields and its back-icon click to views from its layout, and
 * undoes that wiring in unbind. Each required lookup throws an exception naming the field or
 * method if the id is missing or the view has the wrong type.
 */
package com.talletor.payment.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View ivBackView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view is the root of the whole window, so any id from the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.imgBillPayLogo = Utils.findRequiredViewAsType(source, R.id.img_bill_pay_logo, "field 'imgBillPayLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    ivBackView = view;
    // The debouncing listener ignores a second click before the main thread has handled the first,
    // so a quick double tap on back calls onClickBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // this.target is nulled right after the check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.imgBillPayLogo = null;

    // Clearing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
