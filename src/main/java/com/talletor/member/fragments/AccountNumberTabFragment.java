/*
 * Collects an account number plus a mobile number, an email or both, checks them and turns them
 * into an encrypted RegisterApiRequestModel. onCreateView binds the views and caps mobile input at
 * the configured mobile_no_length. It shows a digit hint when that length is not 10 and, unless
 * skipFocus is set, focuses the account field and opens the keyboard. The NRI checkbox hides and
 * empties the mobile row, the know-more link shows fetched static content in a web dialog, and
 * mobile edits recolour the hint. The caller invokes buildRegisterRequest, which returns null
 * after showing field errors, or a request carrying AES-encrypted values.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.Toast;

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
import com.talletor.common.apimanagers.StaticContentApiManager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.List;

public class AccountNumberTabFragment extends BaseFragment {

    /**
     * Bound views are filled by ButterKnife.bind in onCreateView and set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.tilMobileNo)
    public TextInputLayout tilMobileNo;
    @BindView(R.id.etAccountNo)
    public TextInputEditText etAccountNo;
    @BindView(R.id.etMobileNo)
    public TextInputEditText etMobileNo;
    @BindView(R.id.rel_know_more)
    public RelativeLayout mRelKnowMore;
    @BindView(R.id.tvMobileNoInfo)
    public CustomTextView tvMobileNoInfo;
    @BindView(R.id.ll_mobile_view)
    public LinearLayout llMobileView;
    @BindView(R.id.etEmailId)
    public TextInputEditText etEmailId;
    @BindView(R.id.tilEmailId)
    public TextInputLayout tilEmailId;
    @BindView(R.id.is_nri)
    public CheckBox cbIsNri;

    /**
     * When true, onCreateView leaves the soft-input mode, keyboard, focus, the know-more row and
     * the IME Next action untouched.
     */
    public boolean skipFocus;

    public AccountNumberTabFragment() {
        // Required empty public constructor
    }

    /**
     * skipFocus is held only in this field, so an instance made through the empty constructor has
     * it false.
     */
    public AccountNumberTabFragment(boolean skipFocus) {
        this.skipFocus = skipFocus;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account_number_tab, container, false);
        ButterKnife.bind(this, view);
        // The length filter caps the text, so the mobile field holds at most the configured number
        // of characters.
        etMobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getActivity().getResources().getInteger(R.integer.mobile_no_length))});

        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10){
            tvMobileNoInfo.setVisibility(View.VISIBLE);
            // For a configured length of 8, the hint reads the enter-last text, then 8, then the
            // digit text, separated by spaces.
            tvMobileNoInfo.setText(getString(R.string.text_enter_last) +" " + Application.getInstance().getResources().getInteger(R.integer.mobile_no_length)+  " "  + getString(R.string.text_digit_of_mob));
        } else{
            tvMobileNoInfo.setVisibility(View.GONE);
        }

        if (!skipFocus) {
            // ADJUST_RESIZE makes the window shrink for the keyboard instead of being covered by
            // it.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mRelKnowMore.setVisibility(View.GONE);
            etAccountNo.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etAccountNo, InputMethodManager.SHOW_IMPLICIT);

            etAccountNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The Next key on the account field moves focus to the mobile field and
                    // consumes the event; any other action returns false so default handling runs.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        etMobileNo.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
        return view;
    }

    @OnCheckedChanged(R.id.is_nri)
    public void onSelectedNri(boolean value) {

        // Clearing the text means buildRegisterRequest then sees an empty mobile and sets none.
        // Unchecking shows the row again but does not restore the old number.
        if (value) {
            llMobileView.setVisibility(View.GONE);
            etMobileNo.setText("");
        } else {
            llMobileView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.txtKnowMore)
    public void onClick() {
        final String key = getString(R.string.static_content_security);
        // The fetch needs an attached activity; a click after the fragment detaches does nothing.
        if(getActivity() != null) {
            new StaticContentApiManager().fetchContent(getActivity(), getString(R.string.static_content_short_name), key, getActivity().getResources().getString(R.string.static_content_type_page), true, new StaticContentApiManager.StaticContentListener() {
                @Override
                public void onError(String error) {

                }

                @Override
                public void onContentLoaded(List<StaticContentResponseModel> contents) {
                    // Only the first returned item's description and title are shown.
                    WebDialogFragment.showDialog(getChildFragmentManager(), null, contents.get(0).getDescription(), contents.get(0).getTitle());
                }
            });
        }
    }

    @OnTextChanged(value = R.id.etMobileNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable etext) {
        // The hint colour changes only for lengths other than 10, matching when the hint is
        // visible: with length 8, five digits show red and eight show the app colour.
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10){

            if (etMobileNo.getText().toString().length() < Application.getInstance().getResources().getInteger(R.integer.mobile_no_length)){
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            } else {
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
            }
        }
    }

    public final RegisterApiRequestModel buildRegisterRequest() {

        RegisterApiRequestModel registerRequest = new RegisterApiRequestModel();
        // The account number is checked first; if it fails, mobile and email are not validated and
        // null is returned.
        if (validateAccountNo()) {

            boolean isValid = true;
            // Without NRI, at least one of mobile or email must be filled, and whichever is filled
            // must be valid.
            if (!cbIsNri.isChecked()) {
                if (TextUtils.isEmpty(etMobileNo.getText().toString().trim())
                        && TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                    // Neither mobile nor email given: show both errors
                    validateMobile();
                    validateEmail();
                    isValid = false;
                } else if (TextUtils.isEmpty(etMobileNo.getText().toString().trim())
                        && !TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                    isValid = validateEmail();
                } else if (!TextUtils.isEmpty(etMobileNo.getText().toString().trim())
                        && TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                    isValid = validateMobile();
                } else if (!validateMobile() || !validateEmail()) {
                    // Reached only with both fields filled; the || stops at a failed mobile, so no
                    // email error shows until the mobile passes.
                    isValid = false;
                }
            } else if (cbIsNri.isChecked()) {
                // With NRI checked, only the email is validated, whether or not it is filled.
                isValid = validateEmail();
            } else {
                tilMobileNo.setErrorEnabled(false);
                tilEmailId.setErrorEnabled(false);
            }
            if (isValid) {
                // The account number becomes the identifier, marked by the ACCOUNTNUMBER method.
                registerRequest.setCustomerIdentificationMethod("ACCOUNTNUMBER");
                try {
                    // The account number is encrypted trimmed. Mobile and email are encrypted
                    // untrimmed; trimming only tests them for blanks, and blank ones stay unset.
                    String encryptedAccountNumber = Aes256Algorithm.encryptCbc(etAccountNo.getText().toString().trim(), CommonController.clientSecret);
                    registerRequest.setValue(encryptedAccountNumber);
                    if (!TextUtils.isEmpty(etMobileNo.getText().toString().trim())) {
                        String encryptedMobile = Aes256Algorithm.encryptCbc(etMobileNo.getText().toString(), CommonController.clientSecret);
                        registerRequest.setMobile(encryptedMobile);
                    }
                    if (!TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                        String encryptedEmail = Aes256Algorithm.encryptCbc(etEmailId.getText().toString(), CommonController.clientSecret);
                        registerRequest.setEmail(encryptedEmail);
                    }
                } catch (Exception e) {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.error_text));
                }
            } else {
                // null tells the caller that validation failed; the reasons are already shown on
                // the fields.
                return null;
            }
        } else {
            return null;
        }
        return registerRequest;
    }


    public final boolean validateAccountNo() {

        // The trimmed text must match account_number_length exactly: with a length of 12, a padded
        // 12-digit entry passes but 11 digits fail.
        if (etAccountNo.getText().toString().trim().length() != getResources().getInteger(R.integer.account_number_length)) {
            Utils.showFieldError(etAccountNo, getString(R.string.error_invalid_account_no));
            return false;
        }

        return true;
    }

    public final boolean validateEmail() {
        // The raw, untrimmed text goes to the validator.
        String email = etEmailId.getText().toString();
        if (!Validation.isValidEmail(email)) {
            Utils.showFieldError(etEmailId, getString(R.string.invalid_email_msg));
            return false;
        }
        // A pass clears any earlier error on the email layout.
        tilEmailId.setErrorEnabled(false);
        return true;
    }

    public final boolean validateMobile() {

        String phoneNumber = etMobileNo.getText().toString();
        // The raw text is checked against the configured digit count, the same value that caps
        // input and drives the hint.
        if (!Validation.hasDigitsOfLength(Application.getInstance().getResources().getInteger(R.integer.mobile_no_length), phoneNumber)) {
            Utils.showFieldError(etMobileNo, getString(R.string.error_invalid_mobile_no));
            return false;
        }
        return true;
    }
}
