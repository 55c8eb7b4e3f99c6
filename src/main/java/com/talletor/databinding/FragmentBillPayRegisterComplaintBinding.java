/*
 * Holds the register-complaint form: a reason field made of an AutoCompleteTextView and a
 * TextInputLayout, order-number and description inputs, and a proceed button. Each is stored
 * exactly as handed to the constructor.
 */
package com.talletor.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;

public final class FragmentBillPayRegisterComplaintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * etReason and tilReason are separate fields, and the constructor does not check how the two
   * views relate in the layout.
   */
  @NonNull
  public final AutoCompleteTextView etReason;

  @NonNull
  public final CustomEditText etDescription;

  @NonNull
  public final TextInputLayout tilReason;

  @NonNull
  public final CustomEditText etOrderNo;

  @NonNull
  public final CustomButton buttonProceed;

  /**
   * etDescription comes before etOrderNo here. Both are CustomEditText, so reversing them
   * compiles and binds each name to the other view.
   */
  public FragmentBillPayRegisterComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton buttonProceed, @NonNull CustomEditText etDescription,
      @NonNull CustomEditText etOrderNo, @NonNull AutoCompleteTextView etReason,
      @NonNull TextInputLayout tilReason) {
    // The assignments follow field order, while the arguments follow a different order, so each
    // line pairs the two by name. Reordering the parameters means changing every call site as
    // well.
    this.rootView = rootView;
    this.etReason = etReason;
    this.etDescription = etDescription;
    this.tilReason = tilReason;
    this.etOrderNo = etOrderNo;
    this.buttonProceed = buttonProceed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
