/*
 * Butter Knife binder for the denomination row holder. Its constructor looks up the required price
 * text view by id, and the lookup throws with a message naming tvPrice when the row layout lacks
 * that id.
 */
package com.talletor.egiftcard.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class DenominationListAdapter$DenominationViewHolder_ViewBinding implements Unbinder {
  private DenominationListAdapter$DenominationViewHolder target;

  @UiThread
  public DenominationListAdapter$DenominationViewHolder_ViewBinding(DenominationListAdapter$DenominationViewHolder target,
      View source) {
    TextView tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The holder has no field to receive the view, so binding always fails here.
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
