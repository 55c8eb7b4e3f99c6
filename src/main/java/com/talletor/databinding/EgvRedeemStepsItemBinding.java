/*
 * Holds one redeem-steps row: an icon with a title and a subtitle text under a ConstraintLayout
 * root, all passed in by the caller.
 */
package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class EgvRedeemStepsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView titleText;

  /**
   * The subtitle comes before the title among the arguments. Both are CustomTextView, so a swapped
   * call compiles and binds each field to the other view.
   */
  public EgvRedeemStepsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView icon, @NonNull CustomTextView subtitleText,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
