/*
 * Connects one contact row's holder to its layout. Each required view is looked up by id in the
 * row's root view and stored in the holder's fields. The first-name, last-name, email and phone
 * inputs each get a text watcher that forwards every edit to the matching holder method. The
 * inputs and their watchers are kept here so unbind can detach them. After unbind, the holder's
 * view fields are null, and calling unbind a second time throws.
 */
package com.talletor.egiftcard.golf.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the holder plus each watched input paired with its watcher; unbind needs these pairs to
 * undo the registrations made in the constructor.
 */
public class GolfContactDetailsTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks this field to reject a second call.
   */
  private GolfContactDetailsTabAdapter.ViewHolder target;

  private TextWatcher etFirstNameTextWatcher;

  /**
   * Kept as a plain View because unbind clears the holder's typed field before removing the
   * watcher, and still needs the view at that point.
   */
  private View etFirstNameView;

  private TextWatcher etLastNameTextWatcher;

  private View etLastNameView;

  private TextWatcher etEmailIdTextWatcher;

  private View etEmailIdView;

  private TextWatcher etContactNoTextWatcher;

  private View etContactNoView;

  @UiThread
  public GolfContactDetailsTabAdapter$ViewHolder_ViewBinding(
      final GolfContactDetailsTabAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws if the id is absent from the row layout, but the results are
    // discarded, so they only check that the input layouts exist.
    Utils.findRequiredViewAsType(source, R.id.tilTitle, "field 'tilTitle'", TextInputLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tilContactNo, "field 'tilContactNo'", TextInputLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tilEmailId, "field 'tilEmailId'", TextInputLayout.class);
    // These ids must match the holder's @BindView fields; a view of the wrong type fails the cast
    // here, not later when the field is used.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvtitle'", AppCompatAutoCompleteTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tilNationality, "field 'tilNationality'", TextInputLayout.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", AppCompatAutoCompleteTextView.class);
    target.primaryContactRadioButton = Utils.findRequiredViewAsType(source, R.id.primaryContactRadioButton, "field 'primaryContactRadioButton'", RadioButton.class);
    // The description names both the field and the callback, so a missing view reports both things
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.etFirstName, "field 'etFirstName' and method 'OnFirstNameChange'");
    target.etFirstName = Utils.castView(view, R.id.etFirstName, "field 'etFirstName'", TextInputEditText.class);
    etFirstNameView = view;
    // Only onTextChanged forwards anything. It fires on each keystroke and also on the setText
    // calls the adapter makes while binding a row.
    etFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // castParam casts the CharSequence to the Editable the holder method declares, and throws
        // if the text is some other type.
        target.OnFirstNameChange(Utils.castParam(text, "onTextChanged", 0, "OnFirstNameChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etFirstNameTextWatcher);
    // Same wiring as the first name, with edits going to OnLastNameChange.
    view = Utils.findRequiredView(source, R.id.etLastName, "field 'etLastName' and method 'OnLastNameChange'");
    target.etLastName = Utils.castView(view, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
    etLastNameView = view;
    etLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.OnLastNameChange(Utils.castParam(text, "onTextChanged", 0, "OnLastNameChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etLastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.etEmailId, "field 'etEmailId' and method 'OnEmailIdChange'");
    target.etEmailId = Utils.castView(view, R.id.etEmailId, "field 'etEmailId'", TextInputEditText.class);
    etEmailIdView = view;
    etEmailIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.OnEmailIdChange(Utils.castParam(text, "onTextChanged", 0, "OnEmailIdChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailIdTextWatcher);
    // Same wiring again; phone edits reach OnContactNoChange.
    view = Utils.findRequiredView(source, R.id.etContactNo, "field 'etContactNo' and method 'OnContactNoChange'");
    target.etContactNo = Utils.castView(view, R.id.etContactNo, "field 'etContactNo'", TextInputEditText.class);
    etContactNoView = view;
    etContactNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.OnContactNoChange(Utils.castParam(text, "onTextChanged", 0, "OnContactNoChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etContactNoTextWatcher);
    // Looked up with no listener here; the adapter attaches its click handler on every bind.
    target.linLayRemoveContact = Utils.findRequiredViewAsType(source, R.id.linLayRemoveContact, "field 'linLayRemoveContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfContactDetailsTabAdapter.ViewHolder target = this.target;
    // Because target is cleared straight after this check, unbind can run only once; a repeat call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any use of the row views through the holder fails with a null
    // reference.
    target.tvtitle = null;
    target.tvNationality = null;
    target.primaryContactRadioButton = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmailId = null;
    target.etContactNo = null;
    target.linLayRemoveContact = null;

    ((TextView) etFirstNameView).removeTextChangedListener(etFirstNameTextWatcher);
    // Each watcher is removed from its still-live view before both references are dropped; once
    // the references are gone, nothing could detach it.
    etFirstNameTextWatcher = null;
    etFirstNameView = null;

    ((TextView) etLastNameView).removeTextChangedListener(etLastNameTextWatcher);
    etLastNameTextWatcher = null;
    etLastNameView = null;

    ((TextView) etEmailIdView).removeTextChangedListener(etEmailIdTextWatcher);
    etEmailIdTextWatcher = null;
    etEmailIdView = null;

    ((TextView) etContactNoView).removeTextChangedListener(etContactNoTextWatcher);
    etContactNoTextWatcher = null;
    etContactNoView = null;
  }
}
