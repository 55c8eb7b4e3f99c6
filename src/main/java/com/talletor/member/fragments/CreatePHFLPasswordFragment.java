/*
 * Shows a form where a member confirms profile details, picks dates and sets a password, with the
 * fields prefilled from a verified OTP response passed in the fragment arguments, and then sends
 * an activation request. onCreateView binds the views, reads that response, fills the fields,
 * hides layouts for optional values the response lacks, and wires the click listeners.
 * afterTextChanged marks each password rule as met or not on every keystroke. onClick validates
 * required fields in a fixed order, rechecks the password rules, then builds the request,
 * encrypting some values, and hands it to NetworkService. Date pickers report back through
 * onDatePicked by view id, and ActivateMembersResponse handles the server reply.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.interfaces.DatePickerListener;
import com.talletor.member.models.ActivateMemberRequestModel;
import com.talletor.member.models.VerifyOtpResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.regex.Pattern;

/**
 * Acts as the click listener for the continue button and the three date fields, and as the
 * DatePickerListener that Utils.showDatePicker calls back with the chosen date and the id of the
 * field that opened it.
 */
public class CreatePHFLPasswordFragment extends BaseFragment implements View.OnClickListener, DatePickerListener {

    /**
     * Nested scrolling is switched off on this view in onCreateView.
     */
    @BindView(R.id.nested_scroll)
    public NestedScrollView mScrollView;
    @BindView(R.id.etFirstName)
    public TextInputEditText mEdtFirstName;
    @BindView(R.id.etLastName)
    public TextInputEditText mEdtLastName;
    @BindView(R.id.etDesignation)
    public TextInputEditText mEdtDesignation;
    @BindView(R.id.etUserId)
    public TextInputEditText mEdtUserId;
    @BindView(R.id.etLocation)
    public TextInputEditText mEdtLocation;
    @BindView(R.id.etTeamLead)
    public TextInputEditText mEdtTeamLead;
    @BindView(R.id.etsm)
    public TextInputEditText mEdtSm;
    @BindView(R.id.etBh)
    public TextInputEditText mEdtBh;
    @BindView(R.id.etAddress1)
    public TextInputEditText mEdtAddress1;
    @BindView(R.id.etAddress2)
    public TextInputEditText mEdtAddress2;
    @BindView(R.id.tvState)
    public AutoCompleteTextView mAutoCompleteState;
    @BindView(R.id.etCity)
    public TextInputEditText mEdtCity;
    @BindView(R.id.etPincode)
    public TextInputEditText mEdtPincode;
    @BindView(R.id.etCountry)
    public TextInputEditText mEdtCountry;
    @BindView(R.id.etPhone)
    public TextInputEditText mEdtPhone;
    @BindView(R.id.etMobileNo)
    public TextInputEditText mEdtMobile;
    @BindView(R.id.etEmail)
    public TextInputEditText mEdtEmail;
    @BindView(R.id.btnContinue)
    public CustomButton mBtnContinue;
    @BindView(R.id.text_input_last_name)
    public TextInputLayout mInputLastName;
    @BindView(R.id.text_input_designation)
    public TextInputLayout mInputDesignation;
    @BindView(R.id.text_input_location)
    public TextInputLayout mInputLocation;
    @BindView(R.id.text_input_team_lead)
    public TextInputLayout mInputTeamLead;
    @BindView(R.id.text_input_sm)
    public TextInputLayout mInputSm;
    @BindView(R.id.text_input_bh)
    public TextInputLayout mInputBh;
    @BindView(R.id.text_input_address1)
    public TextInputLayout mInputAddress1;
    @BindView(R.id.text_input_address2)
    public TextInputLayout mInputAddress2;
    @BindView(R.id.text_input_state)
    public TextInputLayout mInputState;
    @BindView(R.id.text_input_city)
    public TextInputLayout mInputCity;
    @BindView(R.id.text_input_pincode)
    public TextInputLayout mInputPincode;
    @BindView(R.id.text_input_country)
    public TextInputLayout mInputCountry;
    @BindView(R.id.text_input_phone)
    public TextInputLayout mInputPhone;
    @BindView(R.id.text_input_email)
    public TextInputLayout mInputEmail;
    @BindView(R.id.text_input_dob)
    public TextInputLayout mInputDob;
    @BindView(R.id.text_input_dom)
    public TextInputLayout mInputDateOfMarriage;
    @BindView(R.id.etJoiningDate)
    public TextInputEditText mEdtJoiningDate;
    @BindView(R.id.etDateOfMarriage)
    public TextInputEditText mEdtDateOfMarriage;
    @BindView(R.id.etDob)
    public TextInputEditText mEdtDob;
    @BindView(R.id.etPassword)
    public TextInputEditText mEdtPassword;
    @BindView(R.id.etConfirmPassword)
    public TextInputEditText mEdtConfirmPassword;
    @BindView(R.id.tilPassword)
    public TextInputLayout mInputPassword;
    @BindView(R.id.tilConfirmPassword)
    public TextInputLayout mInputConfirmPassword;
    /**
     * The four rule labels below show their state through a left compound drawable: default or
     * strong while typing, and weak after a failed submit.
     */
    @BindView(R.id.textPassLength)
    public CustomTextView textPassLength;
    @BindView(R.id.textNumeric)
    public CustomTextView textNumeric;
    @BindView(R.id.textSpecialCharacter)
    public CustomTextView textSpecialCharacter;
    @BindView(R.id.textCapsAndSmall)
    public CustomTextView textCapsAndSmall;

    /**
     * Set once in onCreateView, then reused for the state adapter and for the toasts shown by
     * ActivateMembersResponse.
     */
    public AppCompatActivity activity;
    /**
     * Read from the "VERIFY_OTP_RESPONSE" argument; onCreateView dereferences it with no null
     * check, so the fragment must be created with that argument present.
     */
    public VerifyOtpResponseModel verifyOtpResponse;
    public ArrayAdapter<String> stateAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phfl_create_password, container, false);
        ButterKnife.bind(this, view);
        activity = (AppCompatActivity) getActivity();

        mScrollView.setNestedScrollingEnabled(false);

        // Suggestions come from the state string-array resource, each shown in the tv_state_name
        // view of the row layout.
        stateAdapter = new ArrayAdapter<>(activity, R.layout.row_layout_state_list, R.id.tv_state_name, getResources().getStringArray(R.array.india_states));
        // A threshold of 1 starts filtering after the first typed character instead of the default
        // two.
        mAutoCompleteState.setThreshold(1);
        mAutoCompleteState.setAdapter(stateAdapter);
        // Touching the field opens the full dropdown. If text is already present, filtering with
        // null restores every state rather than only the ones matching that text. Returning false
        // lets normal touch handling, such as focus and cursor placement, continue.
        mAutoCompleteState.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!mAutoCompleteState.getText().toString().equals(""))
                    stateAdapter.getFilter().filter(null);
                mAutoCompleteState.showDropDown();
                return false;
            }
        });

        // The response is only read when the key exists; otherwise the field stays null and the
        // prefill below fails.
        if (getArguments() != null && getArguments().containsKey("VERIFY_OTP_RESPONSE")) {
            verifyOtpResponse = getArguments().getParcelable("VERIFY_OTP_RESPONSE");
        }

        Validation.setNoWhitespaceFilter(mEdtPassword);
        Validation.setNoWhitespaceFilter(mEdtConfirmPassword);

        // Builds the length rule from the two integer resources; with a minimum of 8 and a maximum
        // of 16 the label reads "<length text> 8 - 16 <character text>".
        textPassLength.setText(getString(R.string.text_password_length)
                + " " + getResources().getInteger(R.integer.min_password_length)
                + " - " + getResources().getInteger(R.integer.max_password_length)
                + " " + getString(R.string.text_character));
        textCapsAndSmall.setText(getString(R.string.text_small_capital_char_mandatory));
        textNumeric.setText(getString(R.string.text_numeric_mandatory));
        // Any policy value other than 1 or 2 hides this label, and both afterTextChanged and
        // onClick then skip the special-character rule.
        int passwordPolicy = getResources().getInteger(R.integer.password_policy);
        // 2: special character mandatory, 1: special character not allowed
        if (passwordPolicy == 2) {
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(getString(R.string.text_special_char_mandatory));
        } else if (passwordPolicy == 1) {
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(getString(R.string.text_special_character_no_allow));
        } else {
            textSpecialCharacter.setVisibility(View.GONE);
        }

        // Prefills every field from the response; only the layouts checked below are hidden when
        // their value is absent.
        mEdtFirstName.setText(verifyOtpResponse.getFirstName());
        mEdtUserId.setText(verifyOtpResponse.getUniqueCustomerId());
        mEdtTeamLead.setText(verifyOtpResponse.getLevel1Name());
        mEdtSm.setText(verifyOtpResponse.getLevel2Name());
        mEdtBh.setText(verifyOtpResponse.getLevel3Name());
        mEdtAddress1.setText(verifyOtpResponse.getAddressLine1());
        mEdtAddress2.setText(verifyOtpResponse.getAddressLine2());
        mEdtPincode.setText(verifyOtpResponse.getPincode());
        mEdtMobile.setText(verifyOtpResponse.getMobile());
        mEdtEmail.setText(verifyOtpResponse.getEmail());
        mEdtLocation.setText(verifyOtpResponse.getBankBranchCode());
        mEdtCountry.setText(verifyOtpResponse.getCountry());
        mEdtPhone.setText(verifyOtpResponse.getHomePhone());
        mEdtLastName.setText(verifyOtpResponse.getLastName());
        mEdtDesignation.setText(verifyOtpResponse.getDesignation());

        // Each optional layout is hidden only when the response value is null; an empty string
        // still leaves it visible.
        if (verifyOtpResponse.getCountry() == null)
            mInputCountry.setVisibility(View.GONE);
        else
            mInputCountry.setVisibility(View.VISIBLE);

        if (verifyOtpResponse.getHomePhone() == null)
            mInputPhone.setVisibility(View.GONE);
        else
            mInputPhone.setVisibility(View.VISIBLE);

        // Date of marriage visibility follows the anniversary date, the same value that fills that
        // field further down.
        if (verifyOtpResponse.getAnniversaryDate() == null)
            mInputDateOfMarriage.setVisibility(View.GONE);
        else
            mInputDateOfMarriage.setVisibility(View.VISIBLE);

        if (verifyOtpResponse.getLastName() == null)
            mInputLastName.setVisibility(View.GONE);
        else
            mInputLastName.setVisibility(View.VISIBLE);

        if (verifyOtpResponse.getDesignation() == null)
            mInputDesignation.setVisibility(View.GONE);
        else
            mInputDesignation.setVisibility(View.VISIBLE);

        if (verifyOtpResponse.getBankBranchCode() == null)
            mInputLocation.setVisibility(View.GONE);
        else
            mInputLocation.setVisibility(View.VISIBLE);

        if (verifyOtpResponse.getLevel1Name() == null)
            mInputTeamLead.setVisibility(View.GONE);
        else
            mInputTeamLead.setVisibility(View.VISIBLE);

        if (verifyOtpResponse.getLevel2Name() == null)
            mInputSm.setVisibility(View.GONE);
        else
            mInputSm.setVisibility(View.VISIBLE);

        if (verifyOtpResponse.getLevel3Name() == null)
            mInputBh.setVisibility(View.GONE);
        else
            mInputBh.setVisibility(View.VISIBLE);

        // Timestamps are shown as dd-MM-yyyy, and on submit this same text goes through
        // Utils.dateToMillis, so the two formats must agree. A null date leaves the field empty.
        if (verifyOtpResponse.getDateOfBirth() == null)
            mEdtDob.setText("");
        else
            mEdtDob.setText("" + Utils.formatTimestamp("dd-MM-yyyy", verifyOtpResponse.getDateOfBirth()));

        if (verifyOtpResponse.getEnrolmentDate() == null)
            mEdtJoiningDate.setText("");
        else
            mEdtJoiningDate.setText("" + Utils.formatTimestamp("dd-MM-yyyy", verifyOtpResponse.getEnrolmentDate()));

        if (verifyOtpResponse.getAnniversaryDate() == null)
            mEdtDateOfMarriage.setText("");
        else
            mEdtDateOfMarriage.setText("" + Utils.formatTimestamp("dd-MM-yyyy", verifyOtpResponse.getAnniversaryDate()));

        // Tapping a date field opens a picker through onClick instead of relying on typed input.
        mEdtDob.setOnClickListener(this);
        mEdtJoiningDate.setOnClickListener(this);
        mEdtDateOfMarriage.setOnClickListener(this);
        mBtnContinue.setOnClickListener(this);


        return view;
    }

    /**
     * ButterKnife calls this after every change to the password field. It only switches the rule
     * labels between default and strong; the weak state is set only by onClick.
     */
    @OnTextChanged(value = R.id.etPassword,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        String password = s.toString();

        // special matches any character other than a letter, digit or space, ignoring case, so in
        // "Abc1!" the match is '!'.
        Pattern special = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Pattern capital = Pattern.compile("[A-Z ]");
        Pattern small = Pattern.compile("[a-z ]");
        Pattern numeric = Pattern.compile("[0-9 ]");

        int passwordPolicy = getResources().getInteger(R.integer.password_policy);
        // At least the minimum password length
        if (password.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }
        if (!numeric.matcher(password).find()) {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }
        // Under policy 2 the rule is met once a special character appears.
        if (passwordPolicy == 2) {
            if (!special.matcher(password).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            }
        }

        // Policy 1 inverts the check: the label is strong while no special character is present
        // and falls back to default as soon as one is typed.
        if (passwordPolicy == 1) {
            if (!special.matcher(password).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            }
        }

        // Both a lower-case and an upper-case match are needed; "abc1" fails because the capital
        // pattern finds nothing.
        if (!small.matcher(password).find() || !capital.matcher(password).find()) {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }

        // Posting defers the refocus and the soft keyboard request until the current event has
        // finished; getActivity() must still be non-null when the runnable runs.
        mEdtPassword.post(new Runnable() {
            @Override
            public void run() {
                mEdtPassword.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEdtPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view, which is either the continue button or one of
        // the three date fields.
        switch (view.getId()) {
            case R.id.btnContinue:
                Utils.hideKeyboard(getActivity());
                // The else-if chain stops at the first failing field, sets its error and moves
                // focus there. Errors are only cleared in the final branch, once every check
                // passes.
                boolean isValid = false;
                if (Validation.isNullOrEmpty(mEdtDob.getText().toString())) {
                    mInputDob.setError(getString(R.string.error_enter_dob));
                    mEdtDob.requestFocus();
                } else if (Validation.isNullOrEmpty(mEdtAddress1.getText().toString())) {
                    mInputAddress1.setError(getString(R.string.error_enter_addressline1));
                    mEdtAddress1.requestFocus();
                } else if (Validation.isNullOrEmpty(mEdtAddress2.getText().toString())) {
                    mInputAddress2.setError(getString(R.string.error_enter_addressline2));
                    mEdtAddress2.requestFocus();
                } else if (Validation.isNullOrEmpty(mEdtCity.getText().toString())) {
                    mInputCity.setError(getString(R.string.error_enter_city));
                    mEdtCity.requestFocus();
                } else if (Validation.isNullOrEmpty(mEdtPincode.getText().toString()) || mEdtPincode.length() < 6) {
                    mInputPincode.setError(getString(R.string.error_enter_pincode));
                    mEdtPincode.requestFocus();
                } else if (Validation.isNullOrEmpty(mAutoCompleteState.getText().toString())) {
                    mInputState.setError(getString(R.string.error_enter_state));
                    mAutoCompleteState.requestFocus();
                } else if (Validation.isNullOrEmpty(mEdtPassword.getText().toString())) {
                    mInputPassword.setError(getString(R.string.error_enter_password));
                    mEdtPassword.requestFocus();
                } else if (Validation.isNullOrEmpty(mEdtConfirmPassword.getText().toString())) {
                    mInputConfirmPassword.setError(getString(R.string.confirm_password_empty));
                    mEdtConfirmPassword.requestFocus();
                } else if (!mEdtPassword.getText().toString().equals(mEdtConfirmPassword.getText().toString())) {
                    mInputConfirmPassword.setError(getString(R.string.password_not_match));
                    mInputConfirmPassword.requestFocus();
                } else {
                    mInputDob.setErrorEnabled(false);
                    mInputAddress1.setErrorEnabled(false);
                    mInputAddress2.setErrorEnabled(false);
                    mInputCity.setErrorEnabled(false);
                    mInputPincode.setErrorEnabled(false);
                    mInputState.setErrorEnabled(false);
                    mInputEmail.setErrorEnabled(false);
                    mInputConfirmPassword.setErrorEnabled(false);
                    mInputPassword.setErrorEnabled(false);
                    isValid = true;
                }

                // Runs only after every field check has passed. Each rule is tested on its own, so
                // every failed rule is marked weak at once. For example, "abcdefg1" under policy 0
                // fails only the capital check. Rules that pass are not reset here.
                if (isValid) {
                    String password = mEdtPassword.getText().toString();
                    Pattern special = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
                    Pattern capital = Pattern.compile("[A-Z ]");
                    Pattern small = Pattern.compile("[a-z ]");
                    Pattern numeric = Pattern.compile("[0-9 ]");

                    isValid = true;
                    int passwordPolicy = getResources().getInteger(R.integer.password_policy);
                    // At least the minimum password length
                    if (password.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
                        textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                    if (!numeric.matcher(password).find()) {
                        textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                    if (passwordPolicy == 2 && !special.matcher(password).find()) {
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                    // Under policy 1 a single special character is enough to block submission.
                    if (passwordPolicy == 1 && special.matcher(password).find()) {
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                    // The capital and small checks share one label, so failing either one marks it
                    // weak.
                    if (!capital.matcher(password).find()) {
                        textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                    if (!small.matcher(password).find()) {
                        textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                }

                // The request is only sent when both the field checks and the password rules have
                // passed.
                if (isValid) {
                    ActivateMemberRequestModel activateRequest = new ActivateMemberRequestModel();
                    // Editable is sent as the string "false".
                    activateRequest.setEditable("false");
                    activateRequest.setFirstName(mEdtFirstName.getText().toString().trim());
                    activateRequest.setLastName(mEdtLastName.getText().toString().trim());
                    activateRequest.setDesignation(mEdtDesignation.getText().toString().trim());
                    activateRequest.setBankBranchCode(mEdtLocation.getText().toString().trim());
                    activateRequest.setLevel1Name(mEdtTeamLead.getText().toString().trim());
                    activateRequest.setLevel2Name(mEdtSm.getText().toString().trim());
                    activateRequest.setLevel3Name(mEdtBh.getText().toString().trim());
                    activateRequest.setAddressLine1(mEdtAddress1.getText().toString().trim());
                    activateRequest.setAddressLine2(mEdtAddress2.getText().toString().trim());
                    activateRequest.setCity(mEdtCity.getText().toString().trim());
                    activateRequest.setPincode(mEdtPincode.getText().toString().trim());
                    activateRequest.setCountry(mEdtCountry.getText().toString().trim());
                    activateRequest.setHomePhone(mEdtPhone.getText().toString().trim());
                    activateRequest.setState(mAutoCompleteState.getText().toString().trim());
                    // Each date is converted back from dd-MM-yyyy text to milliseconds and sent as
                    // a string. An empty field is still passed to dateToMillis.
                    activateRequest.setDateOfBirth("" + Utils.dateToMillis(mEdtDob.getText().toString().trim()));
                    activateRequest.setEnrolmentDate("" + Utils.dateToMillis(mEdtJoiningDate.getText().toString().trim()));
                    activateRequest.setAnniversaryDate("" + Utils.dateToMillis(mEdtDateOfMarriage.getText().toString().trim()));
                    // Username, mobile, email and password are each AES-256 CBC encrypted with
                    // CommonController.clientSecret, while uniqueCustomerId is sent in plain text
                    // next to the encrypted username built from the same value.
                    try {
                        activateRequest.setUsername(Aes256Algorithm.encryptCbc(verifyOtpResponse.getUniqueCustomerId(), CommonController.clientSecret));
                        activateRequest.setUniqueCustomerId(verifyOtpResponse.getUniqueCustomerId());
                        activateRequest.setMobile(Aes256Algorithm.encryptCbc(mEdtMobile.getText().toString().trim(), CommonController.clientSecret));
                        activateRequest.setEmail1(Aes256Algorithm.encryptCbc(mEdtEmail.getText().toString().trim(), CommonController.clientSecret));
                        // The password is read from the confirm field, which equals the password
                        // field once the earlier match check has passed.
                        activateRequest.setPassword(Aes256Algorithm.encryptCbc(mEdtConfirmPassword.getText().toString().trim(), CommonController.clientSecret));
                        activateRequest.setRequestSource("ANDROID");
                    } catch (Exception e) {
                    }
                    activateRequest.setBaseUrl("https://memb9.rewards.example/V2/");
                    // The TypeToken tells the network layer to parse the reply as
                    // CommonJsonObjModel<Boolean>, which is the cast onData relies on.
                    activateRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                    });
                    // The endpoint path is relative to the base URL set just above.
                    activateRequest.setUrl("Register/ActivateMember");
                    // The request carries the host activity as its context and headers from
                    // ModuleHeaderGenerator. The reply comes back through a new
                    // ActivateMembersResponse.
                    activateRequest.setmActivityContext((AppCompatActivity) getActivity());
                    activateRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                    NetworkService.getInstance().performFetch(new ActivateMembersResponse(), activateRequest, true);

                }
                break;
            // Each date field passes its own view id so that onDatePicked can write the result
            // back to the right field.
            case R.id.etJoiningDate:
                Utils.showDatePicker(getActivity(), this, mEdtJoiningDate.getId(), 0);
                break;
            case R.id.etDateOfMarriage:
                Utils.showDatePicker(getActivity(), this, mEdtDateOfMarriage.getId(), 0);
                break;
            case R.id.etDob:
                Utils.showDatePicker(getActivity(), this, mEdtDob.getId(), 0);
                break;
        }
    }

    /**
     * After this view is torn down, Utils.resumeTopFragment is called on the host activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    /**
     * The cast requires the host to be a MemberActivity; any other activity throws
     * ClassCastException here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_setup_password));
    }

    /**
     * Writes the picked date text into the field whose id the picker was opened with. Any other id
     * is ignored.
     */
    @Override
    public void onDatePicked(Integer id, String date) {
        switch (id) {
            case R.id.etDob:
                mEdtDob.setText(date);
                break;
            case R.id.etJoiningDate:
                mEdtJoiningDate.setText(date);
                break;
            case R.id.etDateOfMarriage:
                mEdtDateOfMarriage.setText(date);
                break;
        }
    }

    /**
     * Being an inner class, it reads the enclosing fragment's activity field and getActivity()
     * when a reply arrives.
     */
    public class ActivateMembersResponse implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel commonObjModel) {
            Utils.showToast(activity, Toast.LENGTH_LONG, commonObjModel.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<Boolean> model = (CommonJsonObjModel<Boolean>) data;
            if (model.isSuccess()) {
                Utils.showToast(activity, Toast.LENGTH_LONG, model.getMessage());
                SessionManager.getInstance().clearSession(getActivity());
                Utils.goHome(activity);
            }
        }

        @Override
        public void onError(RetrofitException apiError) {
            Utils.showToast(activity, Toast.LENGTH_LONG, apiError.getMessage());
        }
    }
}
