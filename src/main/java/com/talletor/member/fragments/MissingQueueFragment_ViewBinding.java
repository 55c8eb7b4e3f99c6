/*
 * Connects a MissingQueueFragment to its inflated layout by storing five text inputs and three
 * input layouts from the given root view into the fragment's fields, and by sending taps on the
 * submit button to onClickSubmitButton. The constructor does all the lookups and listener setup at
 * once. unbind reverses that work and can run only once.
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

public class MissingQueueFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings are already cleared, so a
   * second unbind call throws.
   */
  private MissingQueueFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View buttonSubmitView;

  @UiThread
  public MissingQueueFragment_ViewBinding(final MissingQueueFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout or the view is not a
    // TextInputEditText. The quoted text names the field in that failure message.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", TextInputEditText.class);
    target.etMiddleName = Utils.findRequiredViewAsType(source, R.id.etMiddleName, "field 'etMiddleName'", TextInputEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", TextInputEditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    target.tilEmailId = Utils.findRequiredViewAsType(source, R.id.tilEmailId, "field 'tilEmailId'", TextInputLayout.class);
    target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
    // The quoted description names the handler that needs this view. It appears only in the error
    // raised when the button is absent.
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onClickSubmitButton'");
    buttonSubmitView = view;
    // The debouncing listener ignores extra clicks until it re-enables itself after a click is
    // handled, so a rapid double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmitButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MissingQueueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial teardown leaves this binding marked
    // as unbound.
    this.target = null;

    // Dropping these references stops the fragment from holding onto a view tree that has already
    // been destroyed.
    target.etFirstName = null;
    target.etMiddleName = null;
    target.etLastName = null;
    target.etEmailId = null;
    target.etMobileNo = null;
    target.tilFirstName = null;
    target.tilEmailId = null;
    target.tilMobileNo = null;

    // The anonymous listener captures target, so it is detached as well as the button reference
    // being dropped.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
