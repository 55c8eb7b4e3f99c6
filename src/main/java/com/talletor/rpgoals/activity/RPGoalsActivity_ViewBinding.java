/*
 * Wires RPGoalsActivity's @BindView fields and its ivBack click handler to views, and undoes that
 * wiring in unbind. The constructor looks each view up under the given root and assigns it to the
 * activity's public fields. unbind clears them, detaches the listener, and may run only once per
 * binding.
 */
package com.talletor.rpgoals.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class RPGoalsActivity_ViewBinding implements Unbinder {
  private RPGoalsActivity target;

  private View ivBackView;

  @UiThread
  public RPGoalsActivity_ViewBinding(RPGoalsActivity target) {
    // With no explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RPGoalsActivity_ViewBinding(final RPGoalsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one double
    // tap does not run clickBackArrow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackArrow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RPGoalsActivity target = this.target;
    // Clearing target below makes a second unbind land here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
