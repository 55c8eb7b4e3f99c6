/*
 * Connects CreateUserNameFragment to its inflated view. The constructor looks up each required
 * view by ID, stores it in the fragment's public fields, and attaches listeners that forward
 * spinner selections, text changes and continue clicks to the fragment's handler methods. unbind
 * reverses this: it clears the fields and detaches each listener from the same view object it was
 * added to, and it can run only once.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;

public class CreateUserNameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CreateUserNameFragment target;

  /**
   * Views that received listeners are kept so unbind can detach from them without looking them up
   * again.
   */
  private View spinnerUserIdView;

  private View etUserIdView;
  /**
   * Kept so unbind removes this exact watcher, since removeTextChangedListener matches by
   * instance.
   */
  private TextWatcher etUserIdTextWatcher;

  private View buttonContinueView;

  @UiThread
  public CreateUserNameFragment_ViewBinding(CreateUserNameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.spinnerUserId, "field 'spinnerUserId' and method 'onOptionSelected'");
    target.spinnerUserId = Utils.castView(view, R.id.spinnerUserId, "field 'spinnerUserId'", CustomSpinner.class);
    spinnerUserIdView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the parent is passed on, cast to Spinner; position and id are dropped.
        target.onOptionSelected(Utils.castParam(parent, "onItemSelected", 0, "onOptionSelected", 0, Spinner.class));
      }

      // Nothing is forwarded when the selection is cleared, so the fragment keeps its last state.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.etUserId, "field 'etUserId' and method 'afterTextChanged'");
    target.etUserId = Utils.castView(view, R.id.etUserId, "field 'etUserId'", TextInputEditText.class);
    etUserIdView = view;
    etUserIdTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Only the after-change callback is forwarded; the other two stay empty.
        target.afterTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(etUserIdTextWatcher);
    target.tilUserId = Utils.findRequiredViewAsType(source, R.id.tilUserId, "field 'tilUserId'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.textUsernameAvailable = Utils.findRequiredViewAsType(source, R.id.textUsernameAvailable, "field 'textUsernameAvailable'", CustomTextView.class);
    target.textUsernameUnavailable = Utils.findRequiredViewAsType(source, R.id.textUsernameUnavailable, "field 'textUsernameUnavailable'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickContinueButton'");
    buttonContinueView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap does
    // not add CreatePasswordFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinueButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Captured in a local before this.target is nulled, so the fields can still be cleared through
    // it.
    CreateUserNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer refers to views of a destroyed layout.
    target.spinnerUserId = null;
    target.etUserId = null;
    target.tilUserId = null;
    target.progressBar = null;
    target.textUsernameAvailable = null;
    target.textUsernameUnavailable = null;

    ((AdapterView<?>) spinnerUserIdView).setOnItemSelectedListener(null);
    spinnerUserIdView = null;
    ((TextView) etUserIdView).removeTextChangedListener(etUserIdTextWatcher);
    etUserIdTextWatcher = null;
    etUserIdView = null;

    // The button has no fragment field, so only its listener and the saved view are cleared.
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}
