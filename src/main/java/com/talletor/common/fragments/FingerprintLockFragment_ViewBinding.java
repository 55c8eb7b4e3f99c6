/*
 * Connects FingerprintLockFragment's switch field and its checked-change handler to the layout,
 * and releases both on unbind.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class FingerprintLockFragment_ViewBinding implements Unbinder {
  private FingerprintLockFragment target;

  private View view7f0a00e0;

  @UiThread
  public FingerprintLockFragment_ViewBinding(final FingerprintLockFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onFingerprintChecked'");
    // Throws with the field's name if the btn_switch view is missing or is not a Switch.
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Switch.class);
    view7f0a00e0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFingerprintChecked(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintLockFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listener drops the references between the fragment and the old
    // switch.
    target.btnSwitch = null;

    ((CompoundButton) view7f0a00e0).setOnCheckedChangeListener(null);
    view7f0a00e0 = null;
  }
}
