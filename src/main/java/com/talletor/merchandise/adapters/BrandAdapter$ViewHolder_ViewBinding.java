/*
 * Looks up a brand row's name text and checkbox under the row view and stores them on the holder.
 * unbind nulls both fields and can run only once; a second call throws.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandAdapter.ViewHolder target;

  @UiThread
  public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    // The checkbox must be an AppCompatCheckBox, or the lookup fails with an error naming cbBrand.
    target.cbBrand = Utils.findRequiredViewAsType(source, R.id.cbBrand, "field 'cbBrand'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.cbBrand = null;
  }
}
