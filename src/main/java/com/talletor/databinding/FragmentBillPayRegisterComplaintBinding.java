package com.talletor.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;

/**
 * Form for raising a complaint: a category dropdown, subject and description inputs, and a submit
 * button.
 */
public final class FragmentBillPayRegisterComplaintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView categoryDropdown;

  @NonNull
  public final CustomEditText descriptionInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CustomEditText subjectInput;

  @NonNull
  public final CustomButton submitButton;

  /**
   * descriptionInput comes before subjectInput here. Both are CustomEditText, so reversing them
   * compiles and binds each name to the other view.
   */
  public FragmentBillPayRegisterComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton submitButton, @NonNull CustomEditText descriptionInput,
      @NonNull CustomEditText subjectInput, @NonNull AutoCompleteTextView categoryDropdown,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.categoryDropdown = categoryDropdown;
    this.descriptionInput = descriptionInput;
    this.inputLayout = inputLayout;
    this.subjectInput = subjectInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
