/*
 * Binds a ticket type row holder to its layout by looking up the class label, price label and
 * selection radio button in the source view, then clears all three fields on unbind.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class TicketTypeAdapter$TicketTypeViewHolder_ViewBinding implements Unbinder {
  private TicketTypeAdapter.TicketTypeViewHolder target;

  @UiThread
  public TicketTypeAdapter$TicketTypeViewHolder_ViewBinding(
      TicketTypeAdapter.TicketTypeViewHolder target, View source) {
    this.target = target;

    target.tvTicketClass = Utils.findRequiredViewAsType(source, R.id.tvTicketClass, "field 'tvTicketClass'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Each lookup throws if the id is absent or the view has another type.
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rbSelect, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketTypeAdapter.TicketTypeViewHolder target = this.target;
    // Unbinding twice throws, since the first call sets the target to null before clearing the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketClass = null;
    target.tvPrice = null;
    target.rbSelect = null;
  }
}
