/*
 * Binds PartnersActivity's toolbar and title view from a root view, and routes ivBack clicks to
 * onClickBackButton through PartnersBackClick. unbind reverses all of it and may run only once.
 */
package com.talletor.partners.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class PartnersActivity_ViewBinding implements Unbinder {
  private PartnersActivity target;

  private View ivBack;

  @UiThread
  public PartnersActivity_ViewBinding(PartnersActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnersActivity_ViewBinding(final PartnersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    ivBack = view;
    view.setOnClickListener(new PartnersBackClick(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;

    // Detaching the listener drops the view's link back to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
