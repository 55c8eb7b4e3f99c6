/*
 * Looks up the stop-filter row's three views by id in the given root view and stores them in the
 * holder's fields. If any view is missing or has the wrong type, it fails with an error naming the
 * field. unbind() later clears the fields.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CompareFilterStopsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared, so a second unbind() throws
   * IllegalStateException instead of touching the holder again.
   */
  private CompareFilterStopsAdapter.MyViewHolder target;

  @UiThread
  public CompareFilterStopsAdapter$MyViewHolder_ViewBinding(CompareFilterStopsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtTimeValue'", CustomTextView.class);
    target.mMainStopLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainStopLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFilterStopsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTime = null;
    target.mTxtTimeValue = null;
    target.mMainStopLayout = null;
  }
}
