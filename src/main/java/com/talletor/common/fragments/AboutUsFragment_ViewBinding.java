/*
 * The constructor looks up AboutUsFragment's RecyclerView and version TextView in the source view
 * and stores them in the fragment's fields. unbind clears both fields and forgets the fragment, so
 * the views are no longer held after the layout is torn down. A second unbind throws.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/**
 * Binds AboutUsFragment's views and click handlers to its layout (the ButterKnife binding it lacked).
 */
public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;


  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, and the quoted field name appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A cleared target means unbind already ran. Calling it again fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvVersionName = null;
  }
}
