/*
 * Collects a card number plus a mobile number, an email or both, checks them, and builds a
 * RegisterApiRequestModel whose values are encrypted. CardNumberTabFragment_ViewBinding finds the
 * views and sends card and mobile text changes, NRI checkbox changes and know-more taps to the
 * annotated methods here. When the registration_bin_validate flag is on, onActivityCreated fills
 * binList from BinValidationApi, and afterTextChanged then rejects any card whose first six digits
 * are not in that list. A caller uses buildRegisterRequest, which runs validateCardNumber and then
 * the mobile and email checks, and returns null when any check fails.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.content.DialogInterface;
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
import com.talletor.common.apimanagers.BinValidationApi;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.CommonConfiguration;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import org.spongycastle.crypto.engines.FormFieldHelpers;

import java.util.ArrayList;

public class CardNumberTabFragment extends BaseFragment implements DialogInterface.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only by the one-argument constructor. When a fragment is recreated through the
     * no-argument constructor it stays false, and false turns on the focus, keyboard and IME setup
     * in onCreateView.
     */
    public boolean fromRegistration;
    @BindView(R.id.etCardNo)
    public TextInputEditText etCardNo;
    @BindView(R.id.etMobileNo)
    public TextInputEditText etMobileNo;
    @BindView(R.id.tilMobileNo)
    public TextInputLayout tilMobileNo;
    @BindView(R.id.tilCardNumber)
    public TextInputLayout tilCardNumber;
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
     * BIN prefixes used by afterTextChanged. It stays empty until onAllBinsLoaded fills it, so
     * while the flag is on, any six-digit prefix typed before the list arrives is rejected.
     */
    public ArrayList<String> binList = new ArrayList<>();

    public CardNumberTabFragment() {
        // Required empty public constructor
    }

    public CardNumberTabFragment(boolean fromRegistration) {
        this.fromRegistration = fromRegistration;
    }


    /**
     * Dialog button handler: it closes the dialog and then sends a back press to the host
     * activity, so the user leaves this screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    /**
     * Runs after every edit of the card field. It first checks the BIN prefix and then makes sure
     * the text is in the formatted card layout.
     */
    @OnTextChanged(value = R.id.etCardNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (getResources().getBoolean(R.bool.registration_bin_validate)) {
            // The check runs only at the moment the digits, with dashes removed, reach exactly
            // six. For example "1234-56" becomes "123456" and is looked up once; later digits do
            // not trigger it again.
            if (s.toString().replace("-", "").length() == 6) {
                if (!binList.contains(s.toString().replace("-", ""))) {
                    Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no), null);
                    // Clearing the field runs this watcher again with empty text. That text skips
                    // the six-digit check, and the return stops this outer call from working on a
                    // stale editable.
                    etCardNo.setText("");
                    return;
                }
            }
        }
        // Replacing the editable runs this watcher again. The isFormattedCardNumber guard is what
        // ends that loop once the text is already formatted.
        if (!Validation.isFormattedCardNumber(s))
            s.replace(0, s.length(), Validation.formatCardNumber(Validation.extractDigits(s)));
    }

    @OnTextChanged(value = R.id.etMobileNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMobileTextChanged(Editable text) {

        // The colour hint applies only when the configured mobile length differs from 10, which is
        // the same case where onCreateView shows tvMobileNoInfo.
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            // For example, with a configured length of 8, typing 5 digits shows the info text in
            // red, and reaching 8 digits switches it to the app colour.
            if (FormFieldHelpers.trimmedLength(etMobileNo) < Application.getInstance().getResources().getInteger(R.integer.mobile_no_length))
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            else
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card_number_tab, container, false);
        ButterKnife.bind(this, view);
        // Limits mobile input to the configured length, so afterMobileTextChanged never sees more
        // characters than that.
        etMobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getActivity().getResources().getInteger(R.integer.mobile_no_length))});

        // Builds the info line from two string resources with the configured length between them.
        // It is shown only when that length is not 10.
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            tvMobileNoInfo.setVisibility(View.VISIBLE);
            tvMobileNoInfo.setText(getString(R.string.text_enter_last) + " " + Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) + " " + getString(R.string.text_digit_of_mob));
        } else {
            tvMobileNoInfo.setVisibility(View.GONE);
        }

        // Outside registration the card field takes focus and opens the soft keyboard at once, and
        // the know-more block is hidden.
        if (!fromRegistration) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            etCardNo.requestFocus();

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etCardNo, InputMethodManager.SHOW_IMPLICIT);

            mRelKnowMore.setVisibility(View.GONE);

            // When the keyboard's Next action is pressed on the card field, focus moves straight
            // to the mobile field. It returns true only for that action, so every other action
            // keeps its default handling.
            etCardNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        etMobileNo.requestFocus();
                        return true;
                    }
                    return false;
                }
            });

        }

        // The card field hint is chosen from a fresh CommonConfiguration's enableCardTypeHint
        // flag. When the flag is off, the layout's own hint stays.
        CommonConfiguration commonConfiguration = new CommonConfiguration();
        if (commonConfiguration.enableCardTypeHint) {
            tilCardNumber.setHint(getString(R.string.hint_enter_debit_credit_number));
        } else if (commonConfiguration.enableCardTypeHint) {
            tilCardNumber.setHint(getString(R.string.hint_enter_credit_card_number));
        } else if (commonConfiguration.enableCardTypeHint) {
            tilCardNumber.setHint(getString(R.string.hint_enter_debit_card_number));
        }


        return view;
    }


    /**
     * Checking NRI hides the mobile block and clears its text. buildRegisterRequest encrypts a
     * mobile number only when the field is non-blank, so a number typed earlier is not sent.
     */
    @OnCheckedChanged(R.id.is_nri)
    public void onSelectedNri(boolean checked) {
        if (checked) {
            llMobileView.setVisibility(View.GONE);
            etMobileNo.setText("");
        } else
            llMobileView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds register request model from the user input
     *
     * @return registerApiRequestModel, or null if the input is invalid
     */
    public RegisterApiRequestModel buildRegisterRequest() {
        RegisterApiRequestModel registerApiRequestModel = new RegisterApiRequestModel();
        // Contact fields are checked only after the card number passes, so a bad card shows just
        // the card error.
        if (validateCardNumber()) {
            boolean isValid = true;

            // Without NRI, at least one contact is required. When both are blank, both validators
            // run so both fields show errors. Otherwise only the filled fields are checked.
            if (!cbIsNri.isChecked()) {
                if (FormFieldHelpers.isBlank(etMobileNo) && FormFieldHelpers.isBlank(etEmailId)) {

                    validateMobile();
                    validateEmail();
                    isValid = false;

                } else if (FormFieldHelpers.isBlank(etMobileNo) && !FormFieldHelpers.isBlank(etEmailId)) {

                    if (!validateEmail()) isValid = false;

                } else if (!FormFieldHelpers.isBlank(etMobileNo) && FormFieldHelpers.isBlank(etEmailId)) {

                    if (!validateMobile()) isValid = false;

                } else {
                    if (!validateMobile() || !validateEmail()) isValid = false;
                }

            } else if (cbIsNri.isChecked()) {

                if (!validateEmail()) isValid = false;

            } else {
                tilMobileNo.setErrorEnabled(false);
                tilEmailId.setErrorEnabled(false);
            }

            if (isValid) {
                registerApiRequestModel.setCustomerIdentificationMethod("CARDNUMBER");
                try {
                    // Dashes and surrounding spaces are removed from the card number before
                    // encryption with the client secret.
                    final String encryptedData = Aes256Algorithm.encryptCbc(etCardNo.getText().toString().replace("-", "").trim(), CommonController.clientSecret);
                    registerApiRequestModel.setValue(encryptedData);

                    // Mobile and email are added only when non-blank after trimming, but the
                    // untrimmed text is what gets encrypted.
                    if (!TextUtils.isEmpty(etMobileNo.getText().toString().trim())) {
                        final String encryptedDataMob = Aes256Algorithm.encryptCbc(etMobileNo.getText().toString(), CommonController.clientSecret);
                        registerApiRequestModel.setMobile(encryptedDataMob);
                    }

                    if (!TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                        final String encryptedDataEmail = Aes256Algorithm.encryptCbc(etEmailId.getText().toString(), CommonController.clientSecret);
                        registerApiRequestModel.setEmail(encryptedDataEmail);
                    }

                } catch (Exception e) {
                    // If encryption fails, a toast is shown and the model is still returned with
                    // whatever values were set before the failure.
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.error_text));
                }

            } else registerApiRequestModel = null;
        } else registerApiRequestModel = null;

        return registerApiRequestModel;
    }

    /**
     * Validates user input for card number
     *
     * @return false if input is invalid
     */
    public boolean validateCardNumber() {
        // Each error path shows a message on the card field and returns false, leaving
        // tilCardNumber's error state as it was.
        if (etCardNo.getText().toString().isEmpty()) {
            Utils.showFieldError(etCardNo, getString(R.string.error_empty_card_no));
            return false;
        } else if (FormFieldHelpers.trimmedLength(etCardNo) < 16 || (FormFieldHelpers.trimmedLength(etCardNo) > 16 && FormFieldHelpers.trimmedLength(etCardNo) < 19)) {
            etCardNo.requestFocus();
            Utils.showFieldError(etCardNo, getString(R.string.error_invalid_card_no));
            return false;
        } else
            tilCardNumber.setErrorEnabled(false);
        return true;
    }

    /**
     * Validates mobile number
     *
     * @return false if invalid
     */
    public boolean validateMobile() {

        // Validity is decided only by Validation.isValidMobileNumber on the raw text. The filter
        // in onCreateView caps how long that text can be.
        final String mobileNo = etMobileNo.getText().toString();
        int mobLen = Application.getInstance().getResources().getInteger(R.integer.mobile_no_length);
        if (!Validation.isValidMobileNumber(mobileNo)) {
            Utils.showFieldError(etMobileNo, getString(R.string.error_invalid_mobile_no));
            return false;
        } else {
            tilMobileNo.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Validates email id
     *
     * @return false if invalid
     */
    public boolean validateEmail() {
        // A valid email clears the layout error. An invalid one, including blank text, gets a
        // field error.
        if (Validation.isValidEmail(etEmailId.getText().toString())) {
            tilEmailId.setErrorEnabled(false);
            return true;
        } else {
            Utils.showFieldError(etEmailId, getString(R.string.invalid_email_msg));
            return false;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The BIN list is requested only while the flag is on and the list is still empty, so a
        // fragment that has already loaded it does not fetch it again.
        if (getActivity().getResources().getBoolean(R.bool.registration_bin_validate)) {
            if (binList.size() == 0) {
                new BinValidationApi(getActivity(), null, new BinValidationApi.BinListResponseListener() {
                    @Override
                    public void onAllBinsLoaded(ArrayList<String> binList) {
                        // The old contents are replaced rather than added to, so a repeated load
                        // cannot duplicate prefixes.
                        CardNumberTabFragment.this.binList.clear();
                        CardNumberTabFragment.this.binList.addAll(binList);
                    }

                    @Override
                    public void onFilteredBinsLoaded(ArrayList<String> binList) {

                    }

                    @Override
                    public void onBinError(String message) {
                        // A BIN loading error shows the message in a dialog whose button removes
                        // one fragment from the host through ErrorDialogClickListener.
                        Utils.showMessageDialog(getActivity(), message, new ErrorDialogClickListener(CardNumberTabFragment.this));
                    }

                });
            }
        }
    }

    @OnClick(R.id.txtKnowMore)
    public void onClick() {
        // Returns early when the fragment is detached, because the content below is read through
        // the activity.
        if (getActivity() == null) return;
        String securityContent = getActivity().getResources().getString(R.string.static_content_security);
        String shortName = getString(R.string.static_content_short_name);
        Utils.showStaticPage(getActivity(), securityContent, shortName);
    }
}
