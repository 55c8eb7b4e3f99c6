/*
 * Collects a customer ID together with a mobile number, an email or both, validates them, and
 * turns them into an encrypted registration request. onCreateView limits the mobile field to the
 * configured length, sets up focus and the keyboard unless focusDisabled is set, and prefills
 * values passed in the arguments. The NRI checkbox hides and clears the mobile field, after which
 * buildRegisterRequest requires a valid email. Otherwise at least one of mobile and email must be
 * given, and each one given must be valid. buildRegisterRequest returns null whenever validation
 * fails, leaving the failing fields showing their errors.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.Application;
import com.talletor.common.CommonController;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import org.spongycastle.crypto.engines.FormFieldHelpers;

public class CustomerIdTabFragment extends BaseFragment {

    @BindView(R.id.etCustomerId)
    public TextInputEditText etCustomerId;
    @BindView(R.id.etMobileNo)
    public TextInputEditText etMobileNo;
    @BindView(R.id.is_nri)
    public CheckBox cbIsNri;
    @BindView(R.id.etEmailId)
    public TextInputEditText etEmailId;
    @BindView(R.id.tilMobileNo)
    public TextInputLayout tilMobileNo;
    @BindView(R.id.tilEmailId)
    public TextInputLayout tilEmailId;
    @BindView(R.id.tvMobileNoInfo)
    public CustomTextView tvMobileNoInfo;
    @BindView(R.id.ll_mobile_view)
    public LinearLayout llMobileView;
    @BindView(R.id.rel_know_more)
    public RelativeLayout mRelKnowMore;
    /**
     * When true, onCreateView leaves focus and the keyboard alone and keeps the know-more panel
     * visible.
     */
    public boolean focusDisabled;

    /**
     * Android uses this no-argument constructor when it re-creates the fragment, so focusDisabled
     * is false in that case.
     */
    public CustomerIdTabFragment() {
        this.focusDisabled = false;
    }

    public CustomerIdTabFragment(boolean focusDisabled) {
        this.focusDisabled = focusDisabled;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @OnTextChanged(value = R.id.etMobileNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged() {
        // The colour hint applies only when the configured mobile length is not 10, the same
        // condition under which onCreateView shows tvMobileNoInfo.
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            // The hint stays red until the trimmed number reaches the configured length. With a
            // length of 4, '12' is red and '1234' uses the app colour, and the length filter stops
            // input from going beyond that.
            if ((FormFieldHelpers.trimmedLength(etMobileNo)) < Application.getInstance().getResources().getInteger(R.integer.mobile_no_length)) {
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            } else {
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
            }
        }
    }

    /**
     * Opens membership number entry in containerBase.
     */
    @OnClick(R.id.tvMembershipNo)
    public void onClickMembershipNumber() {
        ((BaseActivity) getActivity()).addFragment(new MembershipMobileFragment(), R.id.containerBase, true);
    }

    /**
     * Returns null unless the customer ID and the contact fields pass. On success the customer ID
     * is always sent, while mobile and email are sent only when non-blank after trimming; each
     * value is encrypted with the client secret.
     */
    public final RegisterApiRequestModel buildRegisterRequest() {
        boolean isValid = true;
        RegisterApiRequestModel requestModel = new RegisterApiRequestModel();
        // An invalid customer ID returns null straight away, without checking the contact fields.
        if (validateCustomerId()) {
            // If user selected checkbox
            if (cbIsNri.isChecked()) {
                // Validate email id if updated as NRI
                if (!validateEmailId())
                    isValid = false;
            } else if (!cbIsNri.isChecked()) {
                // At least one of mobile number and email id is required
                if (FormFieldHelpers.isBlank(etMobileNo) && FormFieldHelpers.isBlank(etEmailId)) {
                    // When both fields are blank, both validators still run so each field shows
                    // its error, even though the result is already invalid.
                    isValid = false;
                    validateMobileNo();
                    validateEmailId();
                } else if (FormFieldHelpers.isBlank(etMobileNo) && !FormFieldHelpers.isBlank(etEmailId)) {
                    // Only the filled-in field is validated; the blank one is not flagged.
                    if (!validateEmailId())
                        isValid = false;
                } else if (!FormFieldHelpers.isBlank(etMobileNo) && FormFieldHelpers.isBlank(etEmailId)) {
                    if (!validateMobileNo())
                        isValid = false;
                } else {
                    // When both are filled, short-circuiting means the email is validated only if
                    // the mobile passes, so a failing mobile shows only its own error.
                    if (!validateMobileNo() || !validateEmailId())
                        isValid = false;
                }
            } else {
                tilMobileNo.setErrorEnabled(false);
                tilEmailId.setErrorEnabled(false);
            }
            if (isValid) {
                // Marks the value as a customer ID for the server.
                requestModel.setCustomerIdentificationMethod("CUSTOMERID");

                try {
                    requestModel.setValue(Aes256Algorithm.encryptCbc(etCustomerId.getText().toString(), CommonController.clientSecret));
                    // The blank check uses the trimmed text, but the untrimmed text is what gets
                    // encrypted.
                    if (!TextUtils.isEmpty(etMobileNo.getText().toString().trim()))
                        requestModel.setMobile(Aes256Algorithm.encryptCbc(etMobileNo.getText().toString(), CommonController.clientSecret));
                    if (!TextUtils.isEmpty(etEmailId.getText().toString().trim()))
                        requestModel.setEmail(Aes256Algorithm.encryptCbc(etEmailId.getText().toString(), CommonController.clientSecret));
                } catch (Exception ignored) {
                }
                return requestModel;
            }
            return null;
        }
        return null;
    }

    /**
     * The length must lie within the inclusive minimum and maximum from resources; a failure shows
     * the error on the field.
     */
    public final boolean validateCustomerId() {
        if (FormFieldHelpers.textLength(etCustomerId) < getResources().getInteger(R.integer.customer_id_min_length) ||
                FormFieldHelpers.textLength(etCustomerId) > getResources().getInteger(R.integer.customer_id_max_length)) {
            Utils.showFieldError(etCustomerId, getString(R.string.error_invalid_customer_id));
            return false;
        }
        return true;
    }

    public final boolean validateEmailId() {
        // Success disables the email error, so an earlier message disappears.
        if (!Validation.isValidEmail(etEmailId.getText().toString())) {
            Utils.showFieldError(etEmailId, getString(R.string.invalid_email_msg));
            return false;
        } else {
            tilEmailId.setErrorEnabled(false);
            return true;
        }
    }

    public final boolean validateMobileNo() {
        String selectedMobileNo = etMobileNo.getText().toString();
        // The required digit count comes from the same resource as the input length filter.
        if (!Validation.hasDigitsOfLength(Application.getInstance().getResources().getInteger(R.integer.mobile_no_length), selectedMobileNo)) {
            Utils.showFieldError(etMobileNo, getString(R.string.error_invalid_mobile_no));
            return false;
        }
        return true;
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_id_tab, container, false);
        ButterKnife.bind(this, view);

        // Caps input at the configured mobile length, so validation and the colour hint never see
        // more characters than that.
        etMobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getActivity().getResources().getInteger(R.integer.mobile_no_length))});

        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            tvMobileNoInfo.setVisibility(View.VISIBLE);
            // With a length of 4, the hint reads the enter-last text, then '4', then the
            // digit-of-mobile text, joined by spaces.
            tvMobileNoInfo.setText(getString(R.string.text_enter_last) + " " +
                    Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) + " " +
                    getString(R.string.text_digit_of_mob));
        } else {
            tvMobileNoInfo.setVisibility(View.GONE);
        }
        try {
            // With auto focus on, the window resizes for the keyboard, the know-more panel is
            // hidden, and the keyboard opens on the customer ID field.
            if (!focusDisabled) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mRelKnowMore.setVisibility(View.GONE);
                etCustomerId.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etCustomerId, InputMethodManager.SHOW_IMPLICIT);
                etCustomerId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Next on the customer ID keyboard jumps to the mobile field; other
                        // actions return false so default handling applies.
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            etMobileNo.requestFocus();
                            return true;
                        }
                        return false;
                    }
                });
            }
            // Prefill needs both keys present, and each value is applied only when non-null.
            // Setting the mobile number also fires afterTextChanged.
            if (getArguments() != null && getArguments().containsKey("mobile_number") && getArguments().containsKey("membership_number")) {
                String membershipNumber = getArguments().getString("membership_number");
                String phoneNumber = getArguments().getString("mobile_number");
                if (membershipNumber != null)
                    etCustomerId.setText(membershipNumber);
                if (phoneNumber != null)
                    etMobileNo.setText(phoneNumber);
            }
        } catch (Exception ex) {

        }
        return view;
    }

    @OnClick(R.id.tvKnowMore)
    public void onClick() {
        // Guards against a click that arrives after the fragment has left its activity.
        if (getActivity() == null) return;
        String contentSlug = getActivity().getResources().getString(R.string.static_content_security);
        String titleStr = getString(R.string.static_content_short_name);
        Utils.showStaticPage(getActivity(), contentSlug, titleStr);
    }

    @OnCheckedChanged(R.id.is_nri)
    public void onSelectedNri(boolean isNRI) {
        // Clearing the number makes buildRegisterRequest leave mobile out; unchecking shows the
        // field again but does not restore the old value.
        if (isNRI) {
            llMobileView.setVisibility(View.GONE);
            etMobileNo.setText("");
        } else {
            llMobileView.setVisibility(View.VISIBLE);
        }
    }
}
