package com.talletor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Bill summary screen holding fifteen child views, eight of them CustomTextView. The constructor
 * takes them in a different order from the fields, so any same-typed pair swapped by position
 * still compiles.
 */
public final class FragmentBillSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText amountInput;

  @NonNull
  public final CustomTextView billNumberText;

  @NonNull
  public final CustomTextView billerNameText;

  @NonNull
  public final CustomTextView dueAmountText;

  @NonNull
  public final CustomTextView dueDateText;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final CustomButton payButton;

  @NonNull
  public final CustomTextView paidAmountText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CustomTextView remarksText;

  /**
   * radioOne and radioTwo are stored separately from radioGroup. Nothing here ties them to that
   * group or marks either as checked.
   */
  @NonNull
  public final MaterialRadioButton radioOne;

  @NonNull
  public final MaterialRadioButton radioTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Argument order is: button, input, icon, biller name, options, the two radio buttons, the
   * group, then the six remaining text views from billNumberText to titleText.
   */
  public FragmentBillSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton payButton, @NonNull CustomEditText amountInput,
      @NonNull CustomImageView icon, @NonNull CustomTextView billerNameText,
      @NonNull LinearLayout optionsLayout, @NonNull MaterialRadioButton radioOne,
      @NonNull MaterialRadioButton radioTwo, @NonNull RadioGroup radioGroup,
      @NonNull CustomTextView billNumberText, @NonNull CustomTextView dueAmountText,
      @NonNull CustomTextView dueDateText, @NonNull CustomTextView paidAmountText,
      @NonNull CustomTextView remarksText, @NonNull CustomTextView statusText,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.billNumberText = billNumberText;
    this.billerNameText = billerNameText;
    this.dueAmountText = dueAmountText;
    this.dueDateText = dueDateText;
    this.icon = icon;
    this.payButton = payButton;
    this.paidAmountText = paidAmountText;
    this.optionsLayout = optionsLayout;
    this.remarksText = remarksText;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioGroup = radioGroup;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
