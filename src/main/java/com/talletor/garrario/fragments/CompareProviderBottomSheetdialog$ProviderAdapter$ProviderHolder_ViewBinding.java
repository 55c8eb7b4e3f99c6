/*
 * Finds the radio button, provider name and price views in one provider row by their ids and
 * stores them on that row's holder. Once the constructor has run, those fields stay filled until
 * unbind sets them back to null.
 */
package com.talletor.garrario.fragments;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CompareProviderBottomSheetdialog$ProviderAdapter$ProviderHolder_ViewBinding implements Unbinder {
  private CompareProviderBottomSheetdialog.ProviderAdapter.ProviderHolder target;

  @UiThread
  public CompareProviderBottomSheetdialog$ProviderAdapter$ProviderHolder_ViewBinding(CompareProviderBottomSheetdialog.ProviderAdapter.ProviderHolder target, View source) {
    this.target = target;

    // If an id is missing from the row, or the view has another type, this throws an exception
    // whose message names the field.
    target.rbtnProvider = Utils.findRequiredViewAsType(source, R.id.rbtnProvider, "field 'rbtnProvider'", RadioButton.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", CustomTextView.class);
    target.txtProviderPrice = Utils.findRequiredViewAsType(source, R.id.txtProviderPrice, "field 'txtProviderPrice'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareProviderBottomSheetdialog.ProviderAdapter.ProviderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws.
    this.target = null;

    target.rbtnProvider = null;
    target.txtProvider = null;
    target.txtProviderPrice = null;
  }
}
