/*
 * Holds one biller entry for a spinner list: an icon and a name text under a ConstraintLayout
 * root.
 */
package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class ViewBillerSpinnerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final CustomTextView nameText;

  /**
   * The icon comes before nameText, and since their types differ, a swapped call fails to compile
   * instead of binding the wrong views.
   */
  public ViewBillerSpinnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView icon, @NonNull CustomTextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
