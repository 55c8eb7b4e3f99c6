/*
 * Holds one label-value row of bill details, with two CustomTextView fields under a
 * ConstraintLayout root.
 */
package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class ViewBillDetailsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView labelText;

  @NonNull
  public final CustomTextView valueText;

  /**
   * labelText comes before valueText. Both share a type, so passing them reversed compiles and
   * shows each text in the other's place.
   */
  public ViewBillDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView labelText, @NonNull CustomTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
