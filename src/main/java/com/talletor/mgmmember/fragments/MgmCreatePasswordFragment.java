/*
 * Collects a six-digit OTP and a new password, then submits one of four password requests chosen
 * by the PASSWORD_TYPE argument. onCreateView reads the matching prebuilt request from the
 * arguments and starts the resend countdown. Next validates the fields, encrypts the password and
 * fills the endpoint, headers and OTP on that request before sending it through NetworkService.
 * One of the two inner listeners handles the reply. Resend asks MgmOtpApiManager for a new OTP,
 * and onOtpSuccess restarts the timer and stores the new OTP reference on the active request, so
 * the next submit carries it.
 */
package com.talletor.mgmmember.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.mgmmember.MgmOtpApiManager;
import com.talletor.mgmmember.activities.MgmMemberActivity;
import com.talletor.mgmmember.interfaces.OnMgmOtpSuccess;
import com.talletor.mgmmember.models.MgmChangePasswordRequest;
import com.talletor.mgmmember.models.MgmForgotPasswordRequest;
import com.talletor.mgmmember.models.MgmLoginResponse;
import com.talletor.mgmmember.models.MgmOtpResponse;
import com.talletor.mgmmember.models.MgmSignUpRequest;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MgmCreatePasswordFragment extends BaseFragment implements OnMgmOtpSuccess {

    @BindView(R.id.txt_info)
    public CustomTextView txtHeading;
    @BindView(R.id.et_otp)
    public CustomEditText etOtp;
    @BindView(R.id.et_enter_password)
    public CustomEditText etEnterPassword;
    @BindView(R.id.et_confirm_password)
    public CustomEditText etConfirmPassword;
    @BindView(R.id.txt_resend_otp)
    public CustomTextView txtResendOtp;
    @BindView(R.id.txt_otp_timer)
    public CustomTextView txtOtpTimer;
    @BindView(R.id.tilNewPassword)
    public TextInputLayout tilNewPassword;

    // 1: sign up, 2: forgot password, 3: first-time login, 4: change password
    public int passwordType;
    /**
     * Counts OTP sends, including the one that opened this screen. startOtpTimer increments it, so
     * it is 1 after onCreateView. After three successful resends it reaches 4, and from then on
     * resend is refused.
     */
    public int resendCount = 0;
    /**
     * Only the request matching passwordType is read from the arguments; the other two stay null.
     */
    public MgmSignUpRequest signUpRequest;
    public MgmForgotPasswordRequest forgotPasswordRequest;
    public MgmChangePasswordRequest changePasswordRequest;
    /**
     * Used only in the forgot-password and first-login URL. It starts from USER_ID and is replaced
     * by the id returned with each new OTP.
     */
    public String userId;

    @OnClick(R.id.txt_next)
    public void onClickNextButton() {
        // Nothing is sent unless isValid passes; on failure isValid has already shown the error.
        if (isValid()) {

            switch (passwordType) {

                // Sign-up is sent with performFetch and expects a login response. The other types
                // are sent with performUpdate and expect a Boolean payload.
                case 1:
                    signUpRequest.setmActivityContext((AppCompatActivity) getActivity());
                    signUpRequest.setBaseUrl("https://memb9.members.example/V2/");
                    signUpRequest.setUrl("EliteOne/Users");
                    signUpRequest.setHeaders(ModuleHeaderGenerator.getMgmHeaders());
                    signUpRequest.setResponseType(new TypeToken<CommonJsonObjModel<MgmLoginResponse>>() {
                    });
                    signUpRequest.setOtp(etOtp.getText().toString());
                    signUpRequest.setAuthId(null);
                    signUpRequest.setType("REGISTRATION");
                    try {
                        // The trimmed password is encrypted with AES-256 in CBC mode using the
                        // shared client key before it goes on the request.
                        signUpRequest.setPassword(Aes256Algorithm.encryptCbc(etEnterPassword.getText().toString().trim(), CommonController.clientSecret));
                    } catch (Exception ignored) {
                    }
                    NetworkService.getInstance().performFetch(new SignUpResponseListener(), signUpRequest, true);
                    break;

                case 2:
                case 3:
                    forgotPasswordRequest.setmActivityContext((AppCompatActivity) getActivity());
                    forgotPasswordRequest.setBaseUrl("https://memb9.members.example/V2/");
                    // Forgot password and first-time login share one request and endpoint, keyed
                    // by userId, which onOtpSuccess may have refreshed after a resend.
                    forgotPasswordRequest.setUrl("EliteOne/Users/" + userId + "/ForgotPassword");
                    forgotPasswordRequest.setHeaders(ModuleHeaderGenerator.getMgmHeaders());
                    forgotPasswordRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                    });
                    forgotPasswordRequest.setOtp(etOtp.getText().toString());
                    try {
                        forgotPasswordRequest.setPassword(Aes256Algorithm.encryptCbc(etEnterPassword.getText().toString().trim(), CommonController.clientSecret));
                    } catch (Exception ignored) {
                    }
                    forgotPasswordRequest.setAuthId(null);
                    NetworkService.getInstance().performUpdate(new ChangePasswordListener(), forgotPasswordRequest, true);
                    break;

                case 4:
                    changePasswordRequest.setmActivityContext((AppCompatActivity) getActivity());
                    changePasswordRequest.setBaseUrl("https://memb9.members.example/V2/");
                    // Change password targets the logged-in member through the session's unique
                    // customer id, and it also sends the session's mobile number.
                    changePasswordRequest.setUrl("EliteOne/Users/"
                            + SessionManager.getInstance().getApplicationData().getUniqueCustomerId() + "/Password");
                    changePasswordRequest.setHeaders(ModuleHeaderGenerator.getMgmHeaders());
                    changePasswordRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                    });
                    changePasswordRequest.setOtp(etOtp.getText().toString());
                    changePasswordRequest.setAuthId(null);
                    changePasswordRequest.setMobile(SessionManager.getInstance().getApplicationData().getMobileNumber());
                    try {
                        changePasswordRequest.setPassword(Aes256Algorithm.encryptCbc(etEnterPassword.getText().toString().trim(), CommonController.clientSecret));
                    } catch (Exception ignored) {
                    }
                    NetworkService.getInstance().performUpdate(new ChangePasswordListener(), changePasswordRequest, true);
                    break;
            }
        }
    }

    /**
     * Checks stop at the first failure, so only one field error shows at a time. Example: a
     * five-digit OTP fails at the length check even when the passwords also disagree.
     */
    private boolean isValid() {
        boolean isValid = false;
        if (Validation.isNullOrEmpty(etOtp.getText().toString())) {
            Utils.showFieldError(etOtp, getString(R.string.error_otp_number_empty));
        } else if (etOtp.getText().toString().length() != 6) {
            Utils.showFieldError(etOtp, getString(R.string.error_otp_number_invalid));
        } else if (etEnterPassword.getText().toString().isEmpty()) {
            Utils.showFieldError(etEnterPassword, getString(R.string.error_enter_password));
        } else if (!(etEnterPassword.getText().length() >= getResources().getInteger(R.integer.min_password_length)
                && etEnterPassword.getText().length() <= getResources().getInteger(R.integer.max_password_length))) {
            // With limits of 8 and 16, for example, the message reads as the length error, then "8
            // - 16", then the characters text.
            Utils.showFieldError(etEnterPassword, getString(R.string.error_password_length) + " " + getResources().getInteger(R.integer.min_password_length) + " - "
                    + getResources().getInteger(R.integer.max_password_length)
                    + " " + getString(R.string.text_characters));
        } else if (!(Validation.isValidPassword(
                getResources().getInteger(R.integer.password_policy), (etEnterPassword.getText().toString()).trim()))) {
            Utils.showFieldError(etEnterPassword, Validation.getPasswordPolicy(getActivity(), getResources().getInteger(R.integer.password_policy)));
        } else if (etConfirmPassword.getText().toString().isEmpty()) {
            Utils.showFieldError(etConfirmPassword, getString(R.string.error_enter_confirm_password));
        } else if (!etEnterPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            Utils.showFieldError(etConfirmPassword, getString(R.string.password_not_match));
        } else
            isValid = true;
        return isValid;
    }

    public CountDownTimer otpTimer;

    /**
     * A 30-second window with 1-second ticks, so the countdown label starts at 30 seconds.
     */
    public int otpTimeoutMillis = 30000;
    public int otpTickMillis = 1000;

    @OnClick(R.id.txt_resend_otp)
    public void onClickResendOtp() {
        // Reached after the initial send plus three successful resends. Failed resends never reach
        // onOtpSuccess, so they do not count.
        if (resendCount == 4) {
            String message = getString(R.string.otp_blocked_msg);
            Utils.showMessageDialog(getContext(), message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Inside the member activity, dismissing the dialog clears the whole back
                    // stack. For change password, hosted in HomeActivity, it pops only one
                    // fragment.
                    switch (passwordType) {
                        case 1:
                        case 2:
                        case 3:
                            ((MgmMemberActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            break;

                        case 4:
                            ((HomeActivity) getActivity()).popFragments(1);
                            break;
                    }
                }
            });
        } else {
            // Each type asks for its own kind of OTP, and the reply arrives in onOtpSuccess.
            // Sign-up resends using the email, mobile and names held in signUpRequest.
            switch (passwordType) {
                case 2:
                case 3:
                    new MgmOtpApiManager((AppCompatActivity) getActivity(), this).validateForgotPasswordOtp();
                    break;

                case 4:
                    new MgmOtpApiManager((AppCompatActivity) getActivity(), this).sendChangePasswordOtp();
                    break;

                case 1:
                    new MgmOtpApiManager((AppCompatActivity) getActivity(), this).sendRegistrationOtp(signUpRequest.getEmail(),
                            signUpRequest.getMobile(), signUpRequest.getFirstName(), signUpRequest.getLastName());
                    break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mgm_create_password, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // A missing PASSWORD_TYPE reads as 0, which matches no case, so every request stays
            // null.
            passwordType = getArguments().getInt("PASSWORD_TYPE", 0);
            switch (passwordType) {
                case 1:
                    signUpRequest = getArguments().getParcelable("SIGN_UP_REQUEST");
                    break;

                case 2:
                case 3:
                    // Types other than sign-up collect a replacement password, so the field hint
                    // is changed to say new password.
                    tilNewPassword.setHint(getString(R.string.hint_enter_new_password));
                    forgotPasswordRequest = getArguments().getParcelable("FORGOT_PASS_REQUEST");
                    userId = getArguments().getString("USER_ID");
                    break;

                case 4:
                    tilNewPassword.setHint(getString(R.string.hint_enter_new_password));
                    changePasswordRequest = getArguments().getParcelable("CHANGE_PASS_REQUEST");
                    break;
            }

            // A message from the OTP call that opened this screen becomes the heading. For
            // first-time login the check below runs afterwards, so the security prompt replaces
            // it.
            if (getArguments().containsKey("OTP_RESPONSE_MESSAGE")) {
                txtHeading.setText(getArguments().getString("OTP_RESPONSE_MESSAGE"));
            }

            if (passwordType == 3) {
                txtHeading.setText(getString(R.string.change_pass_for_security));
            }
        }

        // Caps both password fields at the same max_password_length that isValid checks.
        etEnterPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_password_length))});
        etConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_password_length))});
        Validation.setNoWhitespaceFilter(etEnterPassword);
        Validation.setNoWhitespaceFilter(etConfirmPassword);

        // The screen opens right after an OTP was sent, so the countdown starts at once; this is
        // the first increment of resendCount.
        startOtpTimer();

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Stops ticks that would otherwise keep writing to the timer views after this view is
        // destroyed.
        if (otpTimer != null)
            otpTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public final void onOtpSuccess(MgmOtpResponse mgmOtpResponse, String reference) {
        // Restarts the countdown and counts this send toward the resend limit.
        startOtpTimer();
        switch (passwordType) {

            case 1:
                signUpRequest.setOtpReference(mgmOtpResponse.getOtpReference());
                break;

            case 2:
            case 3:
                // Takes the user id from the OTP response, so the next submit uses it in the
                // ForgotPassword URL.
                userId = mgmOtpResponse.getUserId();
                forgotPasswordRequest.setOtpReference(mgmOtpResponse.getOtpReference());
                break;

            case 4:
                changePasswordRequest.setOtpReference(mgmOtpResponse.getOtpReference());
                break;
        }
    }

    /**
     * Hides the resend link and shows the countdown until onFinish swaps the two back. The first
     * label uses 30000 / 1000 = 30.
     */
    public final void startOtpTimer() {
        resendCount++;
        int duration = otpTimeoutMillis / otpTickMillis;
        txtResendOtp.setVisibility(View.GONE);
        txtOtpTimer.setText(getString(R.string.resend_otp_activation) + " " +
                duration + " seconds");
        txtOtpTimer.setVisibility(View.VISIBLE);
        otpTimer = new CountDownTimer(otpTimeoutMillis, otpTickMillis) {

            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is in milliseconds, and integer division gives whole
                // seconds; for example, 29500 shows 29.
                txtOtpTimer.setText(getString(R.string.resend_otp_activation) + " " +
                        millisUntilFinished / 1000 + " seconds");
            }

            @Override
            public void onFinish() {
                txtOtpTimer.setVisibility(View.GONE);
                txtResendOtp.setVisibility(View.VISIBLE);
            }

        }.start();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Type 1 and type 2 always run inside MgmMemberActivity. The default branch covers the
        // remaining types and checks the host, because change password can be shown in
        // HomeActivity, whose title view is set directly.
        switch (passwordType) {

            case 1:
                ((MgmMemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_setup_password));
                break;

            case 2:
                ((MgmMemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_forgotPassword));
                break;

            default:
                if (getActivity() instanceof MgmMemberActivity)
                    ((MgmMemberActivity) getActivity()).setToolbarTitle(getString(R.string.text_change_password));
                else if (getActivity() instanceof HomeActivity)
                    ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.text_change_password);
                break;
        }
    }

    /**
     * Handles the sign-up reply. onData shows the server message and, on success, replaces the
     * sign-up flow with the sign-in screen. onResponse and onError only show a toast.
     */
    public class SignUpResponseListener implements RetrofitListener {

        @Override
        public final void onData(Object loginResponse) {
            CommonJsonObjModel response = (CommonJsonObjModel) loginResponse;
            if (response != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
                // On success two entries are popped before sign-in is pushed onto the stack, so
                // pressing back from sign-in does not return to this form.
                if (response.isSuccess()) {
                    ((MgmMemberActivity) getActivity()).popFragments(2);
                    ((MgmMemberActivity) getActivity()).addFragment(new MgmSignInFragment(), R.id.containerBase, true);
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
        }

        @Override
        public final void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    public class ChangePasswordListener implements RetrofitListener {

        @Override
        public final void onData(Object data) {

            CommonJsonObjModel response = (CommonJsonObjModel) data;
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
            // Navigates only when the success flag is true and the Boolean payload is also true.
            // Otherwise the toast is the only effect.
            if (response.isSuccess() && (Boolean) response.getData()) {
                // Forgot password returns one screen. First-time login also opens sign-in. Change
                // password pops this fragment inside HomeActivity.
                switch (passwordType) {
                    case 2:
                        ((MgmMemberActivity) getActivity()).popFragments(1);
                        break;

                    case 3:
                        ((MgmMemberActivity) getActivity()).popFragments(1);
                        ((MgmMemberActivity) getActivity()).addFragment(new MgmSignInFragment(), R.id.containerBase, true);
                        break;

                    case 4:
                        ((HomeActivity) getActivity()).popFragments(1);
                        break;
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public final void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }
}
