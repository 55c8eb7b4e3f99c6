/*
 * Wires a redemption row's title, description and image views into its holder's fields and
 * releases them again. unbind may run only once, and afterwards the holder's three fields are
 * null.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class CategoriesRedemptionListAdapter$RedemptionViewHolder_ViewBinding implements Unbinder {
  private CategoriesRedemptionListAdapter.RedemptionViewHolder target;

  @UiThread
  public CategoriesRedemptionListAdapter$RedemptionViewHolder_ViewBinding(
      CategoriesRedemptionListAdapter.RedemptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view is not of the requested type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesRedemptionListAdapter.RedemptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.ivImage = null;
  }
}
