package com.talletor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the bill details views as passed in. Constructor arguments run in a different order from
 * the fields, so match them by name.
 */
public final class FragmentBillDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView amountText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final CustomTextView dueDateText;

  @NonNull
  public final CustomButton payButton;

  @NonNull
  public final CustomTextView statusText;

  // detailsIcon is accepted but not kept
  public FragmentBillDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton payButton, @NonNull CheckBox checkBox,
      @NonNull CustomImageView detailsIcon, @NonNull LinearLayout detailsContainer,
      @NonNull CustomTextView amountText, @NonNull CustomTextView dueDateText,
      @NonNull CustomTextView statusText) {
    // amountText, dueDateText and statusText are all CustomTextView and arrive last, in that
    // order. Swapping them still compiles but binds the wrong views.
    this.rootView = rootView;
    this.amountText = amountText;
    this.checkBox = checkBox;
    this.detailsContainer = detailsContainer;
    this.dueDateText = dueDateText;
    this.payButton = payButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
