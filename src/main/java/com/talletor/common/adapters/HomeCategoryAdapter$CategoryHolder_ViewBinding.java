/*
 * Binding class for the category holder. The constructor looks up the required txtCategoryName
 * view as a CustomTextView and then ends in throw null. unbind always throws
 * IllegalStateException, so neither method returns normally.
 */
package com.talletor.common.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HomeCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private HomeCategoryAdapter$CategoryHolder target;

  @UiThread
  public HomeCategoryAdapter$CategoryHolder_ViewBinding(HomeCategoryAdapter$CategoryHolder target,
      View source) {
    CustomTextView txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", CustomTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
