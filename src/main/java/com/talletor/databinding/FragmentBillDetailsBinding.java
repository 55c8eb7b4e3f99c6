/*
 * Holds the bill details screen's views: the biller image and name, a sample-bill text, a
 * container for detail rows, a terms check box with its text, and a pay button. The constructor
 * takes these in a different order from the fields and assigns each one by name, so callers must
 * follow the parameter list rather than the field list.
 */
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

public final class FragmentBillDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView textSampleBill;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final CustomTextView tvTnC;

  @NonNull
  public final CustomButton buttonPayBill;

  @NonNull
  public final CustomTextView txtBillerName;

  @NonNull
  public final CustomImageView imgBiller;

  /**
   * After the root, the arguments run as pay button, check box, biller image and details
   * container, followed by the three text views.
   */
  public FragmentBillDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton buttonPayBill, @NonNull CheckBox cbTermsConditions,
      @NonNull CustomImageView imgBiller, @NonNull LinearLayout detailsContainer,
      @NonNull CustomTextView textSampleBill, @NonNull CustomTextView tvTnC,
      @NonNull CustomTextView txtBillerName) {
    // textSampleBill, tvTnC and txtBillerName are all CustomTextView and arrive last, in that
    // order. Swapping them still compiles but binds the wrong views.
    this.rootView = rootView;
    this.textSampleBill = textSampleBill;
    this.cbTermsConditions = cbTermsConditions;
    this.detailsContainer = detailsContainer;
    this.tvTnC = tvTnC;
    this.buttonPayBill = buttonPayBill;
    this.txtBillerName = txtBillerName;
    this.imgBiller = imgBiller;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
