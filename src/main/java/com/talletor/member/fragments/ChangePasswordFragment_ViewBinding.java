/*
 * Connects ChangePasswordFragment to its inflated layout. The constructor resolves the three edit
 * texts into the fragment's fields, requires the three TextInputLayout wrappers to exist without
 * storing them, and routes taps on the confirm button to onClickConfirm. unbind undoes this
 * exactly once, clearing those fields and the click listener.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View buttonConfirmView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", TextInputEditText.class);
    // The result is discarded, but the required lookup still fails if the layout lacks this
    // wrapper or it has another type; the same holds at 184 and 186.
    Utils.findRequiredViewAsType(source, R.id.inputOldPassword, "field 'inputOldPassword'", TextInputLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'inputNewPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'inputConfirmPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onClickConfirm'");
    buttonConfirmView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not start
    // two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;

    // Removing the listener drops the button's reference back to the fragment through target.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
