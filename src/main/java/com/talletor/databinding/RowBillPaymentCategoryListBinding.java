/*
 * Holds one bill payment category row: an icon and a title text under a ConstraintLayout root.
 */
package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class RowBillPaymentCategoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final CustomTextView titleText;

  /**
   * The icon comes before the title, and since the two arguments have different types, a swapped
   * call fails to compile.
   */
  public RowBillPaymentCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView icon, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
