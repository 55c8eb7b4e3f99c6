/*
 * Looks up the four views of a section-specs row inside the given root view and stores them in the
 * holder's public fields, and `unbind` sets them back to null. The constructor fills `target`, and
 * `unbind` empties it before clearing the fields. That order means a second `unbind` on the same
 * instance finds `target` null and throws `IllegalStateException`.
 */
package com.talletor.fenbelio.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class ProductSpecsAdapter$ProductSpecsViewHolder_ViewBinding implements Unbinder {
  private ProductSpecsAdapter.ProductSpecsViewHolder target;

  @UiThread
  public ProductSpecsAdapter$ProductSpecsViewHolder_ViewBinding(
      ProductSpecsAdapter.ProductSpecsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent from the row layout
    // or the view has another type, so the layout must contain all four ids with these view
    // classes.
    target.tvSpecsTitle = Utils.findRequiredViewAsType(source, R.id.tvSpecsTitle, "field 'tvSpecsTitle'", TextView.class);
    target.ivSpecsArrow = Utils.findRequiredViewAsType(source, R.id.ivSpecsArrow, "field 'ivSpecsArrow'", ImageView.class);
    target.rlSpecsTitle = Utils.findRequiredViewAsType(source, R.id.rlSpecsTitle, "field 'rlSpecsTitle'", RelativeLayout.class);
    target.rvSubSpecs = Utils.findRequiredViewAsType(source, R.id.rvSubSpecs, "field 'rvSubSpecs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first so its fields can still be cleared after `this.target`
    // is nulled.
    ProductSpecsAdapter.ProductSpecsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecsTitle = null;
    target.ivSpecsArrow = null;
    target.rlSpecsTitle = null;
    target.rvSubSpecs = null;
  }
}
