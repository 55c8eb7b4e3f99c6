/*
 * Binds the six view fields of a MileStoneProductAdapter.ProductsViewHolder from one inflated item
 * view and clears them again on unbind. It mirrors the @BindView annotations in
 * ProductsViewHolder: each field and view id here must match those annotations and the ids in the
 * item layout, otherwise the lookup throws while the holder is being constructed. unbind nulls
 * every field and marks the binding as used, so it may be called only once.
 */
package com.talletor.rpgoals.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class MileStoneProductAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  private MileStoneProductAdapter.ProductsViewHolder target;

  @UiThread
  public MileStoneProductAdapter$ProductsViewHolder_ViewBinding(
      MileStoneProductAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws
    // IllegalStateException carrying the quoted field name, so a layout mismatch fails when the
    // holder is created rather than at bind time.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", CustomImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tvProductTitle, "field 'tvProductTitle'", CustomTextView.class);
    target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tvProdPrice, "field 'tvProdPrice'", CustomTextView.class);
    target.tvProdPoints = Utils.findRequiredViewAsType(source, R.id.tvProdPoints, "field 'tvProdPoints'", CustomTextView.class);
    target.btnAddGoal = Utils.findRequiredViewAsType(source, R.id.btnAddGoal, "field 'btnAddGoal'", CustomButton.class);
    target.llProdDetail = Utils.findRequiredViewAsType(source, R.id.llProdDetail, "field 'llProdDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileStoneProductAdapter.ProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ivProduct = null;
    target.tvProductTitle = null;
    target.tvProdPrice = null;
    target.tvProdPoints = null;
    target.btnAddGoal = null;
    target.llProdDetail = null;
  }
}
