/*
 * Connects PaymentReceiptDialogFragment to its inflated layout. The constructor looks up each
 * required view by id and stores the web view, title, progress bar and cancel button in the
 * fragment's public fields. It also routes clicks on the cancel button and the back icon to
 * onClickCancelOrder and onClickBackButton. unbind reverses this once, nulling the fields and
 * detaching both listeners.
 */
package com.talletor.payment.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class PaymentReceiptDialogFragment_ViewBinding implements Unbinder {
  private PaymentReceiptDialogFragment target;

  /**
   * Both views are kept only so unbind can remove their click listeners; the back icon has no
   * fragment field of its own.
   */
  private View viewBtnCancel;

  private View viewIvBack;

  @UiThread
  public PaymentReceiptDialogFragment_ViewBinding(final PaymentReceiptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Looked up as a plain View because it serves both the field and the click binding; the
    // description names both in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancelOrder'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    viewBtnCancel = view;
    // The debouncing listener drops rapid repeat taps, so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    viewIvBack = view;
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
    PaymentReceiptDialogFragment target = this.target;
    // A second unbind finds the target already nulled and throws, so bindings can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvToolbarTitle = null;
    target.progressbar = null;
    target.btnCancel = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
