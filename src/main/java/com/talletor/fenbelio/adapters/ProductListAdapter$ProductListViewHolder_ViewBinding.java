/*
 * Binds the seven views of a product list row to ProductListViewHolder's fields from the row's
 * root view, and nulls them all on unbind. Each lookup is a required one, so a row layout lacking
 * any of these ids fails at bind time rather than later on use. unbind may run only once; a second
 * call throws.
 */
package com.talletor.fenbelio.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class ProductListAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ProductListViewHolder target;

  @UiThread
  public ProductListAdapter$ProductListViewHolder_ViewBinding(ProductListAdapter.ProductListViewHolder target,
      View source) {
    this.target = target;

    target.cvProductItem = Utils.findRequiredViewAsType(source, R.id.cvProductItem, "field 'cvProductItem'", CardView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", CustomImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    // divider is bound as a plain View, so no type check is made.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.cbWishList = Utils.findRequiredViewAsType(source, R.id.cbWishList, "field 'cbWishList'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ProductListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails on the check above.
    this.target = null;

    target.cvProductItem = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.divider = null;
    target.tvProductDiscount = null;
    target.cbWishList = null;
  }
}
