/*
 * Looks up the airline row's three views by id in the given root view and assigns them to the
 * holder's fields. If any view is absent or of another type, it throws with the field's name.
 * unbind() clears them again.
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

public class CompareFlightNamesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null first, so calling unbind() twice throws
   * IllegalStateException.
   */
  private CompareFlightNamesAdapter.MyViewHolder target;

  @UiThread
  public CompareFlightNamesAdapter$MyViewHolder_ViewBinding(CompareFlightNamesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txtAirlineName, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtAirlinePrice = Utils.findRequiredViewAsType(source, R.id.txtAirlinePrice, "field 'mTxtAirlinePrice'", CustomTextView.class);
    target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFlightNamesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAirlineName = null;
    target.mTxtAirlinePrice = null;
    target.mLayoutAllFlights = null;
  }
}
