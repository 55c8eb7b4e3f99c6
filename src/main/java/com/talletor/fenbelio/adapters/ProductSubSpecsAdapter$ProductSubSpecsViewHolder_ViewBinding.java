/*
 * Finds the key and value text views of a sub-spec row in a root view, assigns them to the holder,
 * and nulls them in `unbind`. Because `unbind` clears `target` first, calling it twice throws
 * `IllegalStateException`.
 */
package com.talletor.fenbelio.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class ProductSubSpecsAdapter$ProductSubSpecsViewHolder_ViewBinding implements Unbinder {
  private ProductSubSpecsAdapter.ProductSubSpecsViewHolder target;

  @UiThread
  public ProductSubSpecsAdapter$ProductSubSpecsViewHolder_ViewBinding(
      ProductSubSpecsAdapter.ProductSubSpecsViewHolder target, View source) {
    this.target = target;

    // A missing id or a non-`TextView` at either id throws, naming the field in the message.
    target.tvSubSpecKey = Utils.findRequiredViewAsType(source, R.id.tvSubSpecKey, "field 'tvSubSpecKey'", TextView.class);
    target.tvSubSpecValue = Utils.findRequiredViewAsType(source, R.id.tvSubSpecValue, "field 'tvSubSpecValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSubSpecsAdapter.ProductSubSpecsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubSpecKey = null;
    target.tvSubSpecValue = null;
  }
}
