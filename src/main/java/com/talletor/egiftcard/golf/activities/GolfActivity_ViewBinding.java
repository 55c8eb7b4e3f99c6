/*
 * Wires GolfActivity to its layout: the constructor finds the toolbar and title views and assigns
 * them to the activity's fields, and routes clicks on the back arrow to clickBackArrow. unbind
 * reverses all three and may run only once.
 */
package com.talletor.egiftcard.golf.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class GolfActivity_ViewBinding implements Unbinder {
  private GolfActivity target;

  private View view7f0a02f3;

  @UiThread
  public GolfActivity_ViewBinding(GolfActivity target) {
    // Using the decor view as the root means the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GolfActivity_ViewBinding(final GolfActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
    // The back-arrow view is kept so unbind can detach its click listener.
    view7f0a02f3 = view;
    // This ButterKnife listener debounces clicks, so a rapid double tap calls clickBackArrow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBackArrow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfActivity target = this.target;
    // target is cleared first, which makes a second unbind fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;

    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
  }
}
