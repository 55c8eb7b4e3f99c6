/*
 * Connects the expiry date, month and points text views of a row to its holder and disconnects
 * them once. Binding fills the three fields, and unbind clears target and then the fields.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class ExpiryPointAdapter$ExpiryPointViewHolder_ViewBinding implements Unbinder {
  private ExpiryPointAdapter.ExpiryPointViewHolder target;

  @UiThread
  public ExpiryPointAdapter$ExpiryPointViewHolder_ViewBinding(ExpiryPointAdapter.ExpiryPointViewHolder target,
      View source) {
    this.target = target;

    // All three ids must exist in the row as TextViews, or the lookup throws an exception naming
    // the field.
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvExpiryMonth = Utils.findRequiredViewAsType(source, R.id.tvExpiryMonth, "field 'tvExpiryMonth'", TextView.class);
    target.tvExpiryPoints = Utils.findRequiredViewAsType(source, R.id.tvExpiryPoints, "field 'tvExpiryPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiryPointAdapter.ExpiryPointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a second unbind throws at the check above.
    this.target = null;

    target.tvExpiryDate = null;
    target.tvExpiryMonth = null;
    target.tvExpiryPoints = null;
  }
}
