/*
 * Groups the bill payment toolbar's widgets, a back icon, a logo and a title, under one Toolbar
 * root, and stores each reference given to the constructor.
 */
package com.talletor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class BillPayToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final CustomImageView backIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextView title;

  public BillPayToolbarBinding(@NonNull Toolbar rootView, @NonNull CustomImageView backIcon,
      @NonNull ImageView logo, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same Toolbar held in rootView, so callers get the Toolbar type through the field
    // and a plain View through this method.
    return rootView;
  }

}
