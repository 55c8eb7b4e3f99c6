/*
 * Binds the one text view of a search-result row holder. The constructor finds the txt_name view
 * in the inflated row and stores it on the holder. unbind clears that field, and throws if it is
 * called a second time.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class GlobalSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GlobalSearchAdapter.ViewHolder target;

  @UiThread
  public GlobalSearchAdapter$ViewHolder_ViewBinding(GlobalSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check above.
    this.target = null;

    target.txtName = null;
  }
}
