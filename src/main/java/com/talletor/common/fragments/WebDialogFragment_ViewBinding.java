/*
 * Binds WebDialogFragment's toolbar, title text, both WebViews and progress bar from the inflated
 * layout, and routes taps on ivBack to onClickBackButton. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class WebDialogFragment_ViewBinding implements Unbinder {
  private WebDialogFragment target;

  private View view7f0a02f3;

  @UiThread
  public WebDialogFragment_ViewBinding(final WebDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webViewContent, "field 'webViewContent'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // ivBack has no field on the fragment, so it is looked up only to attach the click handler and
    // is kept in view7f0a02f3 for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    view7f0a02f3 = view;
    // Debounced, so rapid repeat taps before the re-enable runs on the main thread reach
    // onClickBackButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDialogFragment target = this.target;
    // A second unbind throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.mWebView = null;
    target.webViewContent = null;
    target.progressbar = null;

    // Removing the listener drops its reference to the fragment captured in target.
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
  }
}
