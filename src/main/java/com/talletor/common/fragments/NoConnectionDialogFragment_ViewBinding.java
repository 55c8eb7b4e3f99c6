/*
 * Wires the fragment's retry view to onClickRetry through a debouncing listener and keeps that
 * view so the listener can be detached later. Unbind works once; a second call throws.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class NoConnectionDialogFragment_ViewBinding implements Unbinder {
  private NoConnectionDialogFragment target;

  private View tvRetry;

  @UiThread
  public NoConnectionDialogFragment_ViewBinding(final NoConnectionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This throws if the layout has no tvRetry view; the quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'onClickRetry'");
    tvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already released, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvRetry.setOnClickListener(null);
    tvRetry = null;
  }
}
