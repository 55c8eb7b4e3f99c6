/*
 * Binds the four views of a recharge plan row into ViewPlanHolder's fields and clears them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by name and passes the
 * item view as source.
 */
package com.talletor.recharge.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class ViewPlanListAdapter$ViewPlanHolder_ViewBinding implements Unbinder {
  private ViewPlanListAdapter.ViewPlanHolder target;

  @UiThread
  public ViewPlanListAdapter$ViewPlanHolder_ViewBinding(ViewPlanListAdapter.ViewPlanHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the field, if the row layout lacks the id or holds a
    // different view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    target.cardViewRechargePlan = Utils.findRequiredViewAsType(source, R.id.cardview_recharge_plan, "field 'cardViewRechargePlan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPlanListAdapter.ViewPlanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of nulling fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvAmount = null;
    target.cardViewRechargePlan = null;
  }
}
