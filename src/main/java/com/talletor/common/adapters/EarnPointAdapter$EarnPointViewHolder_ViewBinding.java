/*
 * Attaches the four text views of an earned-points row to their holder fields and detaches them
 * again. All four are looked up as CustomTextView, and unbind is valid only once.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class EarnPointAdapter$EarnPointViewHolder_ViewBinding implements Unbinder {
  private EarnPointAdapter.EarnPointViewHolder target;

  @UiThread
  public EarnPointAdapter$EarnPointViewHolder_ViewBinding(EarnPointAdapter.EarnPointViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the row layout must hold
    // all four ids.
    target.tvBookingType = Utils.findRequiredViewAsType(source, R.id.tvBookingType, "field 'tvBookingType'", CustomTextView.class);
    target.tvEarnedPoints = Utils.findRequiredViewAsType(source, R.id.tvEarnedPoints, "field 'tvEarnedPoints'", CustomTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnPointAdapter.EarnPointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind reaches the exception above.
    this.target = null;

    target.tvBookingType = null;
    target.tvEarnedPoints = null;
    target.tvDetail = null;
    target.tvDate = null;
  }
}
