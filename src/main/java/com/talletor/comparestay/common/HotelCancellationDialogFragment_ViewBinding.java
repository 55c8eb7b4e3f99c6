/*
 * Binds a HotelCancellationDialogFragment to its view. The constructor requires R.id.txtMessage to
 * exist as a CustomTextView but stores it nowhere, and then throws a NullPointerException.
 * unbind() throws IllegalStateException on every call.
 */
package com.talletor.comparestay.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelCancellationDialogFragment_ViewBinding implements Unbinder {
  private HotelCancellationDialogFragment target;
  private View firstButtonView;
  private View secondButtonView;

  @UiThread
  public HotelCancellationDialogFragment_ViewBinding(HotelCancellationDialogFragment target,
      View source) {
    // Utils.findRequiredViewAsType throws if no view has this id or if the view is not a
    // CustomTextView. The quoted text only describes the view in that error message.
    Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtConfirmationMessage'", CustomTextView.class);
    // The binding never completes: it always fails after the lookup.
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
