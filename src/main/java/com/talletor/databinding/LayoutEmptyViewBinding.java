/*
 * Binds the empty or error state layout that other bindings here nest: a LinearLayout root holding
 * an error message, retry and cancel buttons and their button row. bind looks up each required
 * child by ID, and the first one missing ends the lookup with a NullPointerException naming that
 * ID.
 */
package com.talletor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CustomTextView errorMessageText;

  @NonNull
  public final CustomButton retryButton;

  @NonNull
  public final LinearLayout buttonLayout;

  public LayoutEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton cancelButton, @NonNull CustomButton retryButton,
      @NonNull LinearLayout emptyLayout, @NonNull CustomTextView errorMessageText,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.emptyLayout = emptyLayout;
    this.errorMessageText = errorMessageText;
    this.retryButton = retryButton;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // The labeled block works as a series of early exits, where any break skips the constructor
    // call and falls through to the error path.
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivErrorPic;
      CustomImageView ivErrorPic = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPic == null) {
        break missingId;
      }

      id = R.id.llBtnLayout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      // The root is cast only after four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvErrorMsg;
      CustomTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // the root layout is also passed as emptyLayout
      return new LayoutEmptyViewBinding(rootView_, btnCancel, btnRetry, rootView_, tvErrorMsg, llBtnLayout);
    }
    // getResourceName turns the integer ID into its resource name, so the message shows a readable
    // name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
