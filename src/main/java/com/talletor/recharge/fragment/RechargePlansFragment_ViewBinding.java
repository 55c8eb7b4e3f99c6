/*
 * Binds the plans RecyclerView into RechargePlansFragment, failing if the view is absent or is not
 * a RecyclerView; unbind clears the field and throws if called again.
 */
package com.talletor.recharge.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class RechargePlansFragment_ViewBinding implements Unbinder {
  private RechargePlansFragment target;

  @UiThread
  public RechargePlansFragment_ViewBinding(RechargePlansFragment target, View source) {
    this.target = target;

    target.recyclerViewRechargePlans = Utils.findRequiredViewAsType(source, R.id.recyclerViewRechargePlans, "field 'recyclerViewRechargePlans'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePlansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRechargePlans = null;
  }
}
