/*
 * Attaches the views of a fragment's sign-up form to the fields of a CreatePHFLPasswordFragment
 * and later detaches them. The constructor looks up each view by id in the given root view and
 * stores most of them on the fragment. On the password box it also installs a text listener that
 * sends each edit to the fragment. unbind undoes this: it clears the fragment's view fields and
 * removes the listener, and it may run only once per binding.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the fragment and the password listener between construction and unbind, so the listener
 * can be removed later from the same view it was added to.
 */
public class CreatePHFLPasswordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, which is set to null by unbind; a null here means the binding has
   * already been cleared.
   */
  private CreatePHFLPasswordFragment target;

  /**
   * Kept separately because unbind nulls target.mEdtPassword before it removes the listener, so
   * this reference is the only one left to remove it from.
   */
  private View mEdtPasswordView;

  /**
   * The same listener instance that was added must be passed to removeTextChangedListener, because
   * removal matches this object rather than any listener with equal behaviour.
   */
  private TextWatcher mEdtPasswordTextWatcher;

  /**
   * Needs the inflated layout as source, and the target's fields must be able to hold the declared
   * view types; ButterKnife's Utils lookups throw if an id is absent or the view has a different
   * class.
   */
  @UiThread
  public CreatePHFLPasswordFragment_ViewBinding(final CreatePHFLPasswordFragment target,
      View source) {
    this.target = target;

    // Temporary used only for the password box, which needs both a typed field and a listener
    // attached to the raw view.
    View view;
    // The quoted text names the field and is used only in the error message if the lookup fails,
    // so it does not have to match the resource id.
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
    // Required views that are looked up but not kept on the fragment
    Utils.findRequiredViewAsType(source, R.id.text_input_first_name, "field 'mInputFirstName'", TextInputLayout.class);
    // Each layout wrapper is paired with its edit box (for example text_input_last_name with
    // etLastName); removing either id from the layout makes construction fail.
    target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'mInputLastName'", TextInputLayout.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'mEdtLastName'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.text_input_user_id, "field 'mInputUserId'", TextInputLayout.class);
    target.mEdtUserId = Utils.findRequiredViewAsType(source, R.id.etUserId, "field 'mEdtUserId'", TextInputEditText.class);
    target.mInputDesignation = Utils.findRequiredViewAsType(source, R.id.text_input_designation, "field 'mInputDesignation'", TextInputLayout.class);
    target.mEdtDesignation = Utils.findRequiredViewAsType(source, R.id.etDesignation, "field 'mEdtDesignation'", TextInputEditText.class);
    target.mInputLocation = Utils.findRequiredViewAsType(source, R.id.text_input_location, "field 'mInputLocation'", TextInputLayout.class);
    target.mEdtLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'mEdtLocation'", TextInputEditText.class);
    target.mInputTeamLead = Utils.findRequiredViewAsType(source, R.id.text_input_team_lead, "field 'mInputTeamLead'", TextInputLayout.class);
    target.mEdtTeamLead = Utils.findRequiredViewAsType(source, R.id.etTeamLead, "field 'mEdtTeamLead'", TextInputEditText.class);
    target.mInputSm = Utils.findRequiredViewAsType(source, R.id.text_input_sm, "field 'mInputSm'", TextInputLayout.class);
    target.mEdtSm = Utils.findRequiredViewAsType(source, R.id.etsm, "field 'mEdtSm'", TextInputEditText.class);
    target.mInputBh = Utils.findRequiredViewAsType(source, R.id.text_input_bh, "field 'mInputBh'", TextInputLayout.class);
    target.mEdtBh = Utils.findRequiredViewAsType(source, R.id.etBh, "field 'mEdtBh'", TextInputEditText.class);
    target.mInputAddress1 = Utils.findRequiredViewAsType(source, R.id.text_input_address1, "field 'mInputAddress1'", TextInputLayout.class);
    target.mEdtAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'mEdtAddress1'", TextInputEditText.class);
    target.mInputAddress2 = Utils.findRequiredViewAsType(source, R.id.text_input_address2, "field 'mInputAddress2'", TextInputLayout.class);
    target.mEdtAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2, "field 'mEdtAddress2'", TextInputEditText.class);
    target.mInputCity = Utils.findRequiredViewAsType(source, R.id.text_input_city, "field 'mInputCity'", TextInputLayout.class);
    target.mEdtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEdtCity'", TextInputEditText.class);
    target.mInputPincode = Utils.findRequiredViewAsType(source, R.id.text_input_pincode, "field 'mInputPincode'", TextInputLayout.class);
    target.mEdtPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'mEdtPincode'", TextInputEditText.class);
    target.mInputCountry = Utils.findRequiredViewAsType(source, R.id.text_input_country, "field 'mInputCountry'", TextInputLayout.class);
    target.mEdtCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'mEdtCountry'", TextInputEditText.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.text_input_phone, "field 'mInputPhone'", TextInputLayout.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEdtPhone'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.text_input_mobile, "field 'mInputMobile'", TextInputLayout.class);
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'mEdtMobile'", TextInputEditText.class);
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'mInputEmail'", TextInputLayout.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEdtEmail'", TextInputEditText.class);
    target.mInputDob = Utils.findRequiredViewAsType(source, R.id.text_input_dob, "field 'mInputDob'", TextInputLayout.class);
    target.mEdtDob = Utils.findRequiredViewAsType(source, R.id.etDob, "field 'mEdtDob'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.text_input_joining_date, "field 'mInputJoiningDate'", TextInputLayout.class);
    target.mEdtJoiningDate = Utils.findRequiredViewAsType(source, R.id.etJoiningDate, "field 'mEdtJoiningDate'", TextInputEditText.class);
    target.mInputDateOfMarriage = Utils.findRequiredViewAsType(source, R.id.text_input_dom, "field 'mInputDateOfMarriage'", TextInputLayout.class);
    target.mEdtDateOfMarriage = Utils.findRequiredViewAsType(source, R.id.etDateOfMarriage, "field 'mEdtDateOfMarriage'", TextInputEditText.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'mInputPassword'", TextInputLayout.class);
    // Looks up the view untyped first, so the same reference can be cast for the field and also
    // used as a TextView for the listener.
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'mEdtPassword' and method 'afterTextChanged'");
    target.mEdtPassword = Utils.castView(view, R.id.etPassword, "field 'mEdtPassword'", TextInputEditText.class);
    // Saved so that unbind can still reach the view after the fragment's field has been cleared.
    mEdtPasswordView = view;
    // Only afterTextChanged is forwarded; the other two callbacks are left empty, so the fragment
    // sees each edit once it has been applied.
    mEdtPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The listener holds the fragment through the captured target parameter, so the fragment
        // stays reachable from the view until unbind removes the listener.
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(mEdtPasswordTextWatcher);
    // Only the main password box gets a listener; the confirm box is bound as a plain field.
    target.mInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tilConfirmPassword, "field 'mInputConfirmPassword'", TextInputLayout.class);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'mEdtConfirmPassword'", TextInputEditText.class);
    // Like the wrapper views above, this text view must exist in the layout but is not kept on the
    // fragment.
    Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'mTxtUserId'", CustomTextView.class);
    // These four text views are bound to fields only; nothing in this binding updates them.
    target.textPassLength = Utils.findRequiredViewAsType(source, R.id.textPassLength, "field 'textPassLength'", CustomTextView.class);
    target.textNumeric = Utils.findRequiredViewAsType(source, R.id.textNumeric, "field 'textNumeric'", CustomTextView.class);
    target.textCapsAndSmall = Utils.findRequiredViewAsType(source, R.id.textCapsAndSmall, "field 'textCapsAndSmall'", CustomTextView.class);
    target.textSpecialCharacter = Utils.findRequiredViewAsType(source, R.id.textSpecialCharacter, "field 'textSpecialCharacter'", CustomTextView.class);
    target.mInputState = Utils.findRequiredViewAsType(source, R.id.text_input_state, "field 'mInputState'", TextInputLayout.class);
    // Bound as an AutoCompleteTextView rather than a TextInputEditText, so a layout that uses a
    // plain edit box for this id fails the type check.
    target.mAutoCompleteState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'mAutoCompleteState'", AutoCompleteTextView.class);
    // Must be a NestedScrollView from AndroidX; a framework ScrollView at this id fails the type
    // check.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'mScrollView'", NestedScrollView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    CreatePHFLPasswordFragment target = this.target;
    // A second call finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call that fails partway is still treated as already unbound
    // on a later call.
    this.target = null;

    // Only fields that the constructor assigned are reset here; views that were looked up but not
    // stored need no clearing.
    target.mBtnContinue = null;
    target.mEdtFirstName = null;
    target.mInputLastName = null;
    target.mEdtLastName = null;
    target.mEdtUserId = null;
    target.mInputDesignation = null;
    target.mEdtDesignation = null;
    target.mInputLocation = null;
    target.mEdtLocation = null;
    target.mInputTeamLead = null;
    target.mEdtTeamLead = null;
    target.mInputSm = null;
    target.mEdtSm = null;
    target.mInputBh = null;
    target.mEdtBh = null;
    target.mInputAddress1 = null;
    target.mEdtAddress1 = null;
    target.mInputAddress2 = null;
    target.mEdtAddress2 = null;
    target.mInputCity = null;
    target.mEdtCity = null;
    target.mInputPincode = null;
    target.mEdtPincode = null;
    target.mInputCountry = null;
    target.mEdtCountry = null;
    target.mInputPhone = null;
    target.mEdtPhone = null;
    target.mEdtMobile = null;
    target.mInputEmail = null;
    target.mEdtEmail = null;
    target.mInputDob = null;
    target.mEdtDob = null;
    target.mEdtJoiningDate = null;
    target.mInputDateOfMarriage = null;
    target.mEdtDateOfMarriage = null;
    target.mInputPassword = null;
    // From here on the fragment no longer refers to the password box; only mEdtPasswordView still
    // does.
    target.mEdtPassword = null;
    target.mInputConfirmPassword = null;
    target.mEdtConfirmPassword = null;
    target.textPassLength = null;
    target.textNumeric = null;
    target.textCapsAndSmall = null;
    target.textSpecialCharacter = null;
    target.mInputState = null;
    target.mAutoCompleteState = null;
    target.mScrollView = null;

    ((TextView) mEdtPasswordView).removeTextChangedListener(mEdtPasswordTextWatcher);
    // The listener has just been removed from the saved view, so both references can be dropped,
    // and the view no longer keeps the fragment reachable.
    mEdtPasswordTextWatcher = null;
    mEdtPasswordView = null;
  }
}
