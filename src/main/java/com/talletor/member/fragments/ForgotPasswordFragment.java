/*
 * Runs the forgot-password screen. The user enters a user id plus a mobile number and/or an email,
 * or only an email when the NRI box is ticked, and submitting sends an encrypted request to the
 * ForgotPassword endpoint. ButterKnife wires the views and the mobile-text and NRI listeners in
 * onCreateView, and onActivityCreated then sets up focus, the mobile length limit and the hint.
 * onClick validates the fields and, if they pass, builds a LoginForgetRequestModel for
 * NetworkService. The inner callForgatPasswordAPI listener receives the result and, on success,
 * opens ResetPasswordFragment with the returned data, and every network outcome is logged as an
 * analytics event through MatomoUtils.
 */
package com.talletor.member.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.Application;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.LoginForgetRequestModel;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

/**
 * The fragment is its own click listener, but it is registered only on the submit button, so
 * onClick switches on the view id.
 */
public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.registerUserID)
    public TextInputEditText edtRegisterUserId;

    @BindView(R.id.registermobileNumber)
    public TextInputEditText edtRegisterMobileNo;

    @BindView(R.id.inputRegUserID)
    public TextInputLayout inputRegUserId;

    @BindView(R.id.inputRegMobile)
    public TextInputLayout inputRegMobileNo;

    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @BindView(R.id.tvMobileNoInfo)
    public CustomTextView tvMobileNoInfo;

    @BindView(R.id.ll_mobile_view)
    public LinearLayout llMobileView;

    /**
     * Email field; when the NRI box is ticked it is the only contact field that is validated.
     */
    @BindView(R.id.etEmailId)
    public TextInputEditText edtRegisterEmailId;

    /**
     * Ticking this box clears and hides the mobile block through onSelectedNri and switches
     * validation to email only.
     */
    @BindView(R.id.is_nri)
    public CheckBox cbIsNri;


    /**
     * Host activity captured in onCreateView; the network callbacks use it for toasts and
     * analytics, and trackEvent casts it to BaseActivity.
     */
    public AppCompatActivity activity;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Records that the screen was opened, before any views are bound.
        MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "", "", "SUCCESS",
                "FORGOT_PASSWORD");
        activity = (AppCompatActivity) getActivity();
        // Resizes the window when the soft keyboard opens so the form moves up instead of being
        // covered.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Fills the @BindView fields and installs the mobile text watcher and the NRI check
        // listener through ForgotPasswordFragment_ViewBinding; any code that touches those fields
        // must run after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts on the user id field and requests the keyboard; SHOW_IMPLICIT marks the request
        // as not user-initiated, so the system may decline to show it.
        edtRegisterUserId.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtRegisterUserId, InputMethodManager.SHOW_IMPLICIT);

        // setFilters replaces any filters already on the field, so the configured length becomes
        // the input cap; with mobile_no_length 8, a ninth digit is refused.
        edtRegisterMobileNo.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getActivity().getResources().getInteger(R.integer.mobile_no_length))});

        // The hint is shown only when the configured length is not 10; with 8 it reads the
        // enter-last string, a space, 8, a space, then the digit-of-mobile string.
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            tvMobileNoInfo.setVisibility(View.VISIBLE);
            String infoText = getString(R.string.text_enter_last) + " " + Application.getInstance().getResources().
                    getInteger(R.integer.mobile_no_length) + " " + getString(R.string.text_digit_of_mob);
            tvMobileNoInfo.setText(infoText);
        } else {
            tvMobileNoInfo.setVisibility(View.GONE);
        }

        // IME Next on the user id is handled by ForgotPasswordUserIdNextAction, which moves focus
        // straight to the mobile field.
        edtRegisterUserId.setOnEditorActionListener(new ForgotPasswordUserIdNextAction(this));

        Validation.setNoWhitespaceFilter(edtRegisterUserId);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Recolours the hint on every mobile edit, red or app colour depending on FormFieldHelpers.trimmedLength against the
     * configured length. It only runs when the length is not 10, which is the same condition that
     * shows the hint.
     */
    @OnTextChanged(value = R.id.registermobileNumber,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {

        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            // Example with length 8: after 5 digits the hint turns red, and at 8 digits it returns
            // to the app colour; the length filter stops the count going past 8.
            if (org.spongycastle.crypto.engines.FormFieldHelpers.trimmedLength(edtRegisterMobileNo) < Application.getInstance().getResources().getInteger(R.integer.mobile_no_length)) {
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            } else {
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is registered, so there is a single case.
        switch (view.getId()) {

            case R.id.btn_submit:
                // The keyboard is hidden on every press, whether or not validation passes.
                Utils.hideKeyboard(activity);
                // Stays false unless a branch below proves the input valid, so any failed check
                // stops the request from being sent.
                boolean isValid = false;
                // A blank user id, after trimming, ends validation here; only its error is shown
                // and the contact fields are not checked.
                if (Validation.isNullOrEmpty(edtRegisterUserId.getText().toString().trim())) {
                    Utils.showFieldError(edtRegisterUserId, this.getString(R.string.error_register_enter_user_id));
                } else if (!cbIsNri.isChecked()) {
                    // Both blank: the two validators run only to show their errors on both fields,
                    // and isValid stays false.
                    if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(edtRegisterMobileNo) && org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(edtRegisterEmailId)) {
                        validateMobile();
                        validateEmail();
                    } else if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(edtRegisterMobileNo) && !org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(edtRegisterEmailId)) {
                        isValid = validateEmail();
                    } else if (!org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(edtRegisterMobileNo) && org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(edtRegisterEmailId)) {
                        isValid = validateMobile();
                    } else if (validateMobile() && validateEmail()) {
                        isValid = true;
                    }
                } else if (cbIsNri.isChecked()) {
                    // NRI: onSelectedNri has already emptied and hidden the mobile field, so only
                    // the email is required.
                    isValid = validateEmail();
                } else {
                    inputRegUserId.setErrorEnabled(false);
                    inputRegMobileNo.setErrorEnabled(false);
                    isValid = true;
                }

                if (isValid) {
                    // The user id is always sent, while mobile and email are added only when
                    // non-empty; each value is trimmed and then encrypted with
                    // Aes256Algorithm.encryptCbc under CommonController.clientSecret.
                    LoginForgetRequestModel requestModel = new LoginForgetRequestModel();

                    requestModel.setmActivityContext((AppCompatActivity) getActivity());
                    requestModel.setCustomerIdentificationMethod("USERNAME");
                    requestModel.setBaseUrl("https://memb9.api.example/V2/");
                    requestModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
                    requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
                    // This TypeToken describes the response body as
                    // CommonJsonObjModel<LoginForgetResponseModel>, which is the type onData casts
                    // the parsed data back to.
                    requestModel.setResponseType(new ForgotPasswordResponseType());
                    requestModel.setUrl("ForgotPassword");
                    try {
                        requestModel.setValue(Aes256Algorithm.encryptCbc(edtRegisterUserId.getText().toString().trim(), CommonController.clientSecret));
                        if (!TextUtils.isEmpty(edtRegisterMobileNo.getText().toString().trim()))
                            requestModel.setMobile(Aes256Algorithm.encryptCbc(edtRegisterMobileNo.getText().toString().trim(), CommonController.clientSecret));
                        if (!TextUtils.isEmpty(edtRegisterEmailId.getText().toString().trim()))
                            requestModel.setEmail(Aes256Algorithm.encryptCbc(edtRegisterEmailId.getText().toString().trim(), CommonController.clientSecret));
                    } catch (Exception ignored) {
                    }

                    // The result arrives in a new callForgatPasswordAPI instance; as an inner
                    // class it can reach this fragment's activity field and getActivity().
                    NetworkService.getInstance().performFetch(new callForgatPasswordAPI(), requestModel, true);
                }

                break;

        }
    }

    /**
     * A blank email gives the blank-email error, and a non-blank one that fails
     * Validation.isValidEmail gives the invalid-email error; both return false. Each failure also
     * marks the field, so callers use this both to check and to report.
     */
    public final boolean validateEmail() {
        if (Validation.isNullOrEmpty(edtRegisterEmailId.getText().toString().trim())) {
            Utils.showFieldError(edtRegisterEmailId, this.getString(R.string.error_blank_email));
            return false;
        } else if (!Validation.isValidEmail(edtRegisterEmailId.getText().toString().trim())) {
            Utils.showFieldError(edtRegisterEmailId, this.getString(R.string.error_invalid_email));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The mobile is valid only when Validation.hasDigitsOfLength accepts it for the configured
     * length. Blank and rejected input share the same error message, and the field shows it in
     * both cases.
     */
    public final boolean validateMobile() {
        if (Validation.isNullOrEmpty(edtRegisterMobileNo.getText().toString().trim())) {
            Utils.showFieldError(edtRegisterMobileNo, this.getString(R.string.error_please_enter_valid_mobile_number));
            return false;
        } else {
            // The text is read through TextAndViewHelpers.getText, not through the trimmed string
            // the blank check above used.
            String mobileNumber = android.support.v4.media.TextAndViewHelpers.getText(edtRegisterMobileNo);

            if (!Validation.hasDigitsOfLength(Application.getInstance().getResources().getInteger(R.integer.mobile_no_length), mobileNumber)) {
                Utils.showFieldError(edtRegisterMobileNo, this.getString(R.string.error_please_enter_valid_mobile_number));
                return false;
            }
        }
        return true;
    }

    /**
     * Ticking clears the mobile text before hiding its block, so a number typed earlier is neither
     * validated nor sent; unticking only shows the block again, still empty.
     */
    @OnCheckedChanged(R.id.is_nri)
    public void onSelectedNri(boolean isChecked) {
        if (isChecked) {
            edtRegisterMobileNo.setText("");
            llMobileView.setVisibility(View.GONE);
        } else {

            llMobileView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Guards against a detached fragment; the cast requires the host to be MemberActivity,
        // whose toolbar gets this screen's title and a visible back icon.
        if (getActivity() != null) {
            ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_forgotPassword));
            ((MemberActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }
    }

    //------------------------------Remote-----------------------------------//
    public class callForgatPasswordAPI implements RetrofitListener {

        @Override
        public void onData(Object data) {
            // This unchecked cast relies on the ForgotPasswordResponseType set on the request.
            CommonJsonObjModel<LoginForgetResponseModel> responseModel = (CommonJsonObjModel<LoginForgetResponseModel>) data;

            // Any exception while handling the result, such as null data, is tracked as FAILURE
            // and its message toasted, so it does not propagate to the network layer.
            try {
                if (responseModel.isSuccess()) {
                    trackEvent(responseModel.getMessage(), "SUCCESS");
                    // The type is set on the returned model before it is passed on, so the next
                    // screen receives it marked FORGET_PASSWORD.
                    responseModel.getData().setType("FORGET_PASSWORD");

                    Utils.showToast(activity, Toast.LENGTH_SHORT, responseModel.getMessage());

                    Utils.hideKeyboard(getActivity());
                    Fragment fragment = new ResetPasswordFragment();
                    Bundle args = new Bundle();
                    // The model is handed to ResetPasswordFragment as a Parcelable argument under
                    // the key ForgotPasswordModel.
                    args.putParcelable("ForgotPasswordModel", responseModel.getData());
                    fragment.setArguments(args);
                    // If the fragment was detached while the request ran, navigation is skipped,
                    // but the toast has already been shown through the stored activity.
                    if (getActivity() != null) {
                        ((MemberActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                    }

                } else {
                    // A server-reported failure is tracked and its message shown, and the user
                    // stays on this screen and can submit again.
                    trackEvent(responseModel.getMessage(), "FAILURE");
                    Utils.showToast(activity, Toast.LENGTH_SHORT, responseModel.getMessage());
                }

            } catch (Exception e) {
                trackEvent(e.getMessage(), "FAILURE");
                Utils.showToast(activity, Toast.LENGTH_SHORT, e.getMessage());
            }

        }

        @Override
        public void onError(RetrofitException error) {
            // Errors reported as a RetrofitException are shown and tracked as FAILURE, and the
            // screen stays open.
            Utils.showToast(activity, Toast.LENGTH_SHORT, error.getMessage());
            trackEvent(error.getMessage(), "FAILURE");
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // Always tracked as FAILURE, whatever the model contains; its message is shown as it
            // is.
            Utils.showToast(activity, Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
            trackEvent(commonJsonObjModel.getMessage(), "FAILURE");
        }

        /**
         * Passes the outcome, SUCCESS or FAILURE, together with FORGOT_PASSWORD in two argument
         * positions, plus a label built by TextAndViewHelpers.concat from the $message: prefix and
         * the message.
         */
        public final void trackEvent(String message, String event) {

            MatomoUtils.trackUserEvent((BaseActivity) activity, "FORGOT_PASSWORD",
                    android.support.v4.media.TextAndViewHelpers.concat("$message:", message), event,
                    "FORGOT_PASSWORD");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this view is destroyed, the host activity is passed to Utils.resumeTopFragment.
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
