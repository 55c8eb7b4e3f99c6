/*
 * Binds the three views of an exclusive offer tile holder: the logo image, the gradient layout and
 * the offer name. The constructor looks each one up by id in the inflated tile and assigns it to
 * the holder. unbind nulls all three and can succeed only once.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Stores the holder so unbind can clear its fields later.
 */
public class HomeExclusiveOffersAdapter$ExclusiveViewHolder_ViewBinding implements Unbinder {
  private HomeExclusiveOffersAdapter.ExclusiveViewHolder target;

  @UiThread
  public HomeExclusiveOffersAdapter$ExclusiveViewHolder_ViewBinding(
      HomeExclusiveOffersAdapter.ExclusiveViewHolder target, View source) {
    this.target = target;

    target.ivOffersLogo = Utils.findRequiredViewAsType(source, R.id.ivOffersLogo, "field 'ivOffersLogo'", CustomImageView.class);
    // llGradientEffect is looked up as a plain LinearLayout, and the adapter sets its background
    // for each position.
    target.llGradientEffect = Utils.findRequiredViewAsType(source, R.id.llGradientEffect, "field 'llGradientEffect'", LinearLayout.class);
    target.txtOffersName = Utils.findRequiredViewAsType(source, R.id.txtOffersName, "field 'txtOffersName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeExclusiveOffersAdapter.ExclusiveViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOffersLogo = null;
    target.llGradientEffect = null;
    target.txtOffersName = null;
  }
}
