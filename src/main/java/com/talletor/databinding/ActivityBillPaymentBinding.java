/*
 * Holds the bill payment activity's views: a ConstraintLayout root and the binding of its included
 * toolbar, both supplied by the caller.
 */
package com.talletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityBillPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is a nested binding, not a View, so reach the toolbar's widgets through its fields or its
   * getRoot().
   */
  @NonNull
  public final BillPayToolbarBinding billPayToolbar;

  public ActivityBillPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillPayToolbarBinding billPayToolbar) {
    this.root = rootView;
    this.billPayToolbar = billPayToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
