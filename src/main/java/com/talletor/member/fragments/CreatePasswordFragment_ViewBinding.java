/*
 * Connects CreatePasswordFragment's annotated fields and text-change handlers to the views of its
 * inflated layout. The constructor looks up each view by id, casts it and stores it in the
 * fragment. It also attaches a TextWatcher to each of the two password fields, and each watcher's
 * afterTextChanged forwards to the fragment's matching handler. unbind reverses this by nulling
 * the fragment's view fields and detaching both watchers, and it may be called only once.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class CreatePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private CreatePasswordFragment target;

  /**
   * The field views are kept here, apart from the fragment's fields, so unbind can still remove
   * the watchers after it has nulled those fields.
   */
  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;
  private View etConfirmPasswordView;
  private TextWatcher etConfirmPasswordTextWatcher;

  @UiThread
  public CreatePasswordFragment_ViewBinding(final CreatePasswordFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'afterTextChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    etPasswordView = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing, matching the
    // AFTER_TEXT_CHANGED callback declared on the fragment.
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword' and method 'afterConfirmChanged'");
    target.etConfirmPassword = Utils.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'", TextInputEditText.class);
    etConfirmPasswordView = view;
    etConfirmPasswordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The Editable is dropped because afterConfirmChanged takes no parameter.
        target.afterConfirmChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmPasswordTextWatcher);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.textPassLength = Utils.findRequiredViewAsType(source, R.id.textPassLength, "field 'textPassLength'", CustomTextView.class);
    target.textNumeric = Utils.findRequiredViewAsType(source, R.id.textNumeric, "field 'textNumeric'", CustomTextView.class);
    target.textCapsAndSmall = Utils.findRequiredViewAsType(source, R.id.textCapsAndSmall, "field 'textCapsAndSmall'", CustomTextView.class);
    target.textSpecialCharacter = Utils.findRequiredViewAsType(source, R.id.textSpecialCharacter, "field 'textSpecialCharacter'", CustomTextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", CustomButton.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tilConfirmPassword, "field 'tilConfirmPassword'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePasswordFragment target = this.target;
    // A second call throws instead of clearing fields and removing watchers again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tilPassword = null;
    target.textPassLength = null;
    target.textNumeric = null;
    target.textCapsAndSmall = null;
    target.textSpecialCharacter = null;
    target.btnContinue = null;
    target.tilConfirmPassword = null;

    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    ((TextView) etConfirmPasswordView).removeTextChangedListener(etConfirmPasswordTextWatcher);
    etConfirmPasswordTextWatcher = null;
    etConfirmPasswordView = null;
  }
}
