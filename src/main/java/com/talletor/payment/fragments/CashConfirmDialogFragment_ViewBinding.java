/*
 * Butter Knife binding that assigns the webView of CashConfirmDialogFragment from R.id.webView and
 * sets it to null on unbind.
 */
package com.talletor.payment.fragments;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

/**
 * Binds the WebView of CashConfirmDialogFragment.
 */
public class CashConfirmDialogFragment_ViewBinding implements Unbinder {
  private CashConfirmDialogFragment target;

  @UiThread
  public CashConfirmDialogFragment_ViewBinding(CashConfirmDialogFragment target, View source) {
    this.target = target;
    // Throws if the layout has no R.id.webView or that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashConfirmDialogFragment target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.webView = null;
  }
}
