/*
 * Sets up and releases ProductImagesFragment's image view binding. The constructor fails if
 * img_product is missing from the view or is not a CustomImageView. unbind clears the field and
 * throws if it is called a second time.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class ProductImagesFragment_ViewBinding implements Unbinder {
  private ProductImagesFragment target;

  @UiThread
  public ProductImagesFragment_ViewBinding(ProductImagesFragment target, View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
  }
}
