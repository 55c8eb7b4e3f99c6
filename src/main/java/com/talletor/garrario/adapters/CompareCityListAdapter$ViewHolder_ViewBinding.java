/*
 * Binds the two text views of a CompareCityListAdapter row holder by id when constructed, and
 * clears them on unbind. Construction fails if either id is missing from the row view or is not a
 * CustomTextView. Unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CompareCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompareCityListAdapter.ViewHolder target;

  @UiThread
  public CompareCityListAdapter$ViewHolder_ViewBinding(CompareCityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtCityName = Utils.findRequiredViewAsType(source, R.id.txtCityName, "field 'mTxtCityName'", CustomTextView.class);
    target.mTxtAirportName = Utils.findRequiredViewAsType(source, R.id.txtAirportName, "field 'mTxtAirportName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareCityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCityName = null;
    target.mTxtAirportName = null;
  }
}
