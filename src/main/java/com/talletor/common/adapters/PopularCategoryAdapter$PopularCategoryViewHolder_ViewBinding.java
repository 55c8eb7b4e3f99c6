/*
 * Binds the two views of a popular-category row to its holder's fields and clears them again.
 * ButterKnife's required lookups are used, so binding fails if R.id.ivImage or R.id.tvTitle is
 * missing or has the wrong view type.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class PopularCategoryAdapter$PopularCategoryViewHolder_ViewBinding implements Unbinder {
  private PopularCategoryAdapter.PopularCategoryViewHolder target;

  @UiThread
  public PopularCategoryAdapter$PopularCategoryViewHolder_ViewBinding(
      PopularCategoryAdapter.PopularCategoryViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularCategoryAdapter.PopularCategoryViewHolder target = this.target;
    // The target is set to null right below, so a second call to unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
