/*
 * Connects FAQFragment's bound fields and its cancel and retry handlers to the views of its
 * layout, and releases them on unbind. It is created by the ButterKnife.bind call in the
 * fragment's onCreateView.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  private View view7f0a00b2;

  private View view7f0a00c2;

  @UiThread
  public FAQFragment_ViewBinding(final FAQFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here with the field's name, so the layout must
    // keep these ids and types.
    target.rvFAQ = Utils.findRequiredViewAsType(source, R.id.rvFAQ, "field 'rvFAQ'", RecyclerView.class);
    target.shimmerFaq = Utils.findRequiredViewAsType(source, R.id.shimmerFaq, "field 'shimmerFaq'", ShimmerFrameLayout.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The result of the cast is discarded; the call only checks that the cancel view is a
    // CustomButton and throws if it is not.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    view7f0a00b2 = view;
    // Debounced, so rapid repeat taps call cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    // The same type check, applied to the retry view.
    Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retryApiCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQFragment target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFAQ = null;
    target.shimmerFaq = null;
    target.llBtnLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    // Removing the listeners drops their references to the fragment, so the old views no longer
    // keep it reachable.
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
