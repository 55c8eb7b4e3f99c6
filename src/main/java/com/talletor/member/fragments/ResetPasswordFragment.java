/*
 * Runs the last step of a password reset: the user types the emailed or texted OTP plus a new
 * password twice, and the fragment sends them to the ResetPasswordWithTwoFacAuth endpoint.
 * Arguments delivered before onActivityCreated supply a LoginForgetResponseModel whose customer
 * id, type and OTP reference feed both the reset and the resend request. onCreateView starts the
 * Play services SMS retriever and registers a receiver whose consent intent comes back through
 * onActivityResult to fill the OTP field. Each network call reports to an inner listener, and a
 * successful resend stores a fresh OTP reference and runs a 30-second countdown before the resend
 * link reappears.
 */
package com.talletor.member.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.member.models.ResendOTPRequestModel;
import com.talletor.member.models.ResetUserPasswordRequest;
import com.talletor.member.models.ResetUserPasswordResponse;
import com.talletor.member.models.resendOTPResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.receivers.SmsBroadcastReceiver;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host activity must be a MemberActivity, since several methods cast getActivity() to it to set
 * the toolbar and hide the back icon.
 */
public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.edtNewPassword)
    public TextInputEditText mEdtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    public TextInputEditText mEdtConfirmPassword;
    @BindView(R.id.inputNewPassword)
    public TextInputLayout mInputNewPassword;
    @BindView(R.id.inputConfirmPassword)
    public TextInputLayout mInputConfirmPassword;
    @BindView(R.id.btn_update)
    public CustomButton mBtnUpdate;
    @BindView(R.id.edtEnterOTP)
    public TextInputEditText mEdtEnterOTP;
    @BindView(R.id.inputEnterOTP)
    public TextInputLayout mInptEnterOTP;
    @BindView(R.id.text_resend_otp)
    public CustomTextView mTxtResendOTP;
    @BindView(R.id.tvResendTimerMsg)
    public CustomTextView tvResendTimerMsg;
    /**
     * Activity captured in onCreateView and used as the context for every toast in the two inner
     * listeners.
     */
    public AppCompatActivity activity;
    /**
     * Stays null when the arguments lack the "ForgotPasswordModel" key; a successful resend
     * overwrites its OTP reference in place.
     */
    public LoginForgetResponseModel forgotPasswordModel;
    /**
     * Read from integer resources in onCreateView; until then both are 0.
     */
    public int minPasswordLength, passwordPolicy;
    /**
     * resendCount counts successful resends only; at 3 the resend link shows a blocking dialog
     * instead of calling the server. The timeout and interval drive the countdown, giving 30000 /
     * 1000 = 30 seconds.
     */
    public int resendCount = 0, resendTimeoutMillis = 30000, resendIntervalMillis = 1000;
    /**
     * Kept so onDestroyView can cancel a countdown that is still running.
     */
    public CountDownTimer resendTimer;
    /**
     * Registered on the host activity in onCreateView and unregistered in onDestroyView; the two
     * calls must stay paired.
     */
    public SmsBroadcastReceiver smsReceiver;

    /**
     * Runs after every edit of the new-password field and gives live policy feedback. The length
     * test uses the untrimmed text while the policy test uses the trimmed text, so trailing spaces
     * count toward length but not toward the policy.
     */
    @OnTextChanged(value = R.id.edtNewPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged() {
        // With a minimum of 8, typing "abc" (length 3) shows the policy text, not a separate
        // length message.
        if (mEdtNewPassword.getText().length() < minPasswordLength)
            mInputNewPassword.setError(Validation.getPasswordPolicy(getActivity(), passwordPolicy));
        else {
            String mNewPswd = mEdtNewPassword.getText().toString().trim();
            if (!Validation.isValidPassword(passwordPolicy, mNewPswd)) {
                mInputNewPassword.setError(Validation.getPasswordPolicy(getActivity(), passwordPolicy));
            } else {
                // Only when the password is valid are the limits re-read and the input filters
                // installed, so they do not apply until the first valid entry.
                minPasswordLength = getResources().getInteger(R.integer.min_password_length);
                passwordPolicy = getResources().getInteger(R.integer.password_policy);

                // setFilters replaces any filter array already on the field, so the 16-character
                // cap is set before the whitespace filters are added.
                mEdtNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                mEdtConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

                Validation.setNoWhitespaceFilter(mEdtConfirmPassword);
                Validation.setNoWhitespaceFilter(mEdtNewPassword);
                mInputNewPassword.setErrorEnabled(false);
            }
        }
        // Posted to the view's queue so focus and the soft keyboard are requested after the
        // current edit has been handled.
        mEdtNewPassword.post(new Runnable() {
            @Override
            public void run() {
                mEdtNewPassword.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEdtNewPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    /**
     * Pops every back-stack entry (null name with POP_BACK_STACK_INCLUSIVE), then resets the
     * toolbar to the sign-in title and hides the back arrow. Static so it can be called from the
     * dialog lambda and from the reset listener; it does nothing once the fragment is detached.
     */
    public static void navigateToSignIn(ResetPasswordFragment resetPasswordFragment) {
        if (resetPasswordFragment.getActivity() != null) {
            ((MemberActivity) resetPasswordFragment.getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ((MemberActivity) resetPasswordFragment.getActivity()).setToolbarTitle(resetPasswordFragment.getString(R.string.toolbar_signin));
            ((MemberActivity) resetPasswordFragment.getActivity()).ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Missing arguments leave forgotPasswordModel null, and the update click then validates
        // input but sends nothing.
        if (getArguments() != null) {
            if (getArguments().containsKey("ForgotPasswordModel")) {
                forgotPasswordModel = getArguments().getParcelable("ForgotPasswordModel");
            }
        }
        // The update button has no ButterKnife click binding, so the listener is set here and
        // routes to onClick.
        mBtnUpdate.setOnClickListener(view -> onClick(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the one used by the receiver's onConsentIntent, so only the SMS
        // consent result is handled here.
        if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // Only the first match of the six-digit pattern is copied into the OTP field; a
                // message with no match leaves the field unchanged.
                Pattern pattern = Pattern.compile(Validation.sixDigitPattern);
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    mEdtEnterOTP.setText(matcher.group(0));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // The checks run in order and stop at the first failure, so only one field shows
                // an error per tap. For example an OTP of "12345" fails the length-6 check and the
                // passwords are not examined; " 123456 " passes because it is trimmed first.
                boolean isValidInput = false;
                if (Validation.isNullOrEmpty(mEdtEnterOTP.getText().toString())) {
                    Utils.showFieldError(mEdtEnterOTP, getString(R.string.error_otp_number_empty));
                } else if (mEdtEnterOTP.getText().toString().trim().length() != 6) {
                    Utils.showFieldError(mEdtEnterOTP, getString(R.string.error_otp_number_invalid));
                } else if (Validation.isNullOrEmpty(mEdtNewPassword.getText().toString().trim())) {
                    Utils.showFieldError(mEdtNewPassword, getString(R.string.error_enter_new_password));
                } else if (mEdtNewPassword.getText().length() < getResources().getInteger(R.integer.min_password_length)
                        || mEdtNewPassword.getText().length() > getResources().getInteger(R.integer.max_password_length)) {
                    Utils.showFieldError(mEdtNewPassword, getString(R.string.error_password_length) + " " + getResources().getInteger(R.integer.min_password_length) + " - " + getResources().getInteger(R.integer.max_password_length) + " " + getString(R.string.text_characters));
                } else if (!Validation.isValidPassword(getResources().getInteger(R.integer.password_policy), mEdtNewPassword.getText().toString().trim())) {
                    Utils.showFieldError(mEdtNewPassword, Validation.getPasswordPolicy(getActivity(), getResources().getInteger(R.integer.password_policy)));
                } else if (Validation.isNullOrEmpty(mEdtConfirmPassword.getText().toString().trim())) {
                    Utils.showFieldError(mEdtConfirmPassword, getString(R.string.error_enter_confirm_password));
                } else if (!mEdtConfirmPassword.getText().toString().trim().equals(mEdtNewPassword.getText().toString().trim())) {
                    Utils.showFieldError(mEdtConfirmPassword, getString(R.string.password_not_match));
                } else {
                    mInputConfirmPassword.setErrorEnabled(false);
                    mInputNewPassword.setErrorEnabled(false);
                    mInptEnterOTP.setErrorEnabled(false);
                    isValidInput = true;
                }
                // Valid input alone is not enough: a request is built only when the model is
                // present and its type is FORGET_PASSWORD, compared without case.
                if (isValidInput && forgotPasswordModel != null) {
                    if (forgotPasswordModel.getType().equalsIgnoreCase("FORGET_PASSWORD")) {
                        Utils.hideKeyboard(getActivity());
                        ResetUserPasswordRequest mResetpassportRequest = new ResetUserPasswordRequest();
                        mResetpassportRequest.setBaseUrl("https://api.example/V2/");
                        mResetpassportRequest.setUrl("ResetPasswordWithTwoFacAuth");
                        mResetpassportRequest.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
                        mResetpassportRequest.setResponseType(new TypeToken<CommonJsonObjModel<ResetUserPasswordResponse>>() {
                        });
                        try {
                            mResetpassportRequest.setUniqueCustomerId((forgotPasswordModel.getUniqueCustomerId()));
                            // New password, confirmation and OTP are each encrypted with AES-256
                            // in CBC mode under the shared client secret before sending.
                            mResetpassportRequest.setNewPassword(Aes256Algorithm.encryptCbc(mEdtNewPassword.getText().toString().trim(), CommonController.clientSecret));
                            mResetpassportRequest.setConfirmPassword(Aes256Algorithm.encryptCbc(mEdtConfirmPassword.getText().toString().trim(), CommonController.clientSecret));
                            mResetpassportRequest.setOtp(Aes256Algorithm.encryptCbc(mEdtEnterOTP.getText().toString().trim(), CommonController.clientSecret));
                        } catch (Exception e) {
                        }
                        mResetpassportRequest.setRequestSource("ANDROID");
                        // The OTP reference comes from the model, which ResendOTPResponse updates,
                        // so after a resend the newest reference is sent.
                        mResetpassportRequest.setOtpReference(forgotPasswordModel.getOtpReference());
                        mResetpassportRequest.setoStatus(forgotPasswordModel.getoStatus());
                        mResetpassportRequest.setmActivityContext((AppCompatActivity) getActivity());
                        // The outcome arrives on a new ResetPassword listener; on success it
                        // returns the user to sign-in.
                        NetworkService.getInstance().performFetch(new ResetPassword(), mResetpassportRequest, true);
                    }
                }
        }
    }

    @OnClick(R.id.text_resend_otp)
    public void onClickResendOtp() {
        // The count rises only on successful resends, so after three of them the next tap shows
        // the blocked message and, on dismissal, clears the back stack.
        if (resendCount == 3)//Maximum resend otp limit exceeded
            Utils.showMessageDialog(getContext(), getString(R.string.otp_blocked_msg),
                    (dialog, which) -> navigateToSignIn(ResetPasswordFragment.this));
        else {
            ResendOTPRequestModel mResendOTPRequestModel = new ResendOTPRequestModel();
            // Reuses the type and customer id from the original forgot-password response so the
            // server resends for the same flow.
            mResendOTPRequestModel.setType(forgotPasswordModel.getType());
            mResendOTPRequestModel.setUniqueCustomerId(forgotPasswordModel.getUniqueCustomerId());
            mResendOTPRequestModel.setBaseUrl("https://api.example/V2/");
            mResendOTPRequestModel.setCommunicationModuleId("COMMUNICATION_MODULE_ID_PLACEHOLDER");
            // Unlike the reset call, this response is parsed straight into resendOTPResponseModel
            // rather than wrapped in CommonJsonObjModel.
            mResendOTPRequestModel.setResponseType(new TypeToken<resendOTPResponseModel>() {
            });
            mResendOTPRequestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
            mResendOTPRequestModel.setUrl("ResendOtp");
            mResendOTPRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            // ResendOTPResponse handles the reply, updating the OTP reference and starting the
            // countdown.
            NetworkService.getInstance().performFetch(new ResendOTPResponse(), mResendOTPRequestModel, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, mView);
        // Loaded here, after binding, because afterTextChanged compares against these values.
        minPasswordLength = getResources().getInteger(R.integer.min_password_length);
        passwordPolicy = getResources().getInteger(R.integer.password_policy);

        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());
        // Starts SmsRetriever; the matching SMS message will be sent via a Broadcast Intent
        // with action SmsRetriever#SMS_RETRIEVED_ACTION.
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
        // The listener ignores timeouts and only forwards the consent intent, whose result returns
        // through onActivityResult with code 200.
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onTimeout() {
            }

            @Override
            public void onConsentIntent(Intent intent) {
                startActivityForResult(intent, 200);
            }
        };
        // Requiring SmsRetriever.SEND_PERMISSION means only senders holding that permission can
        // deliver SMS_RETRIEVED_ACTION broadcasts to this receiver.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        getActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop the resend countdown and unregister the SMS broadcast receiver.
        if (resendTimer != null) {
            // Cancelling stops onTick and onFinish from touching views after they are torn down.
            resendTimer.cancel();
        }
        // Unregisters the receiver registered on the same activity in onCreateView.
        if (getActivity() != null)
            getActivity().unregisterReceiver(smsReceiver);
        // Lets the fragment now on top of the stack refresh once this one leaves.
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.heading_reset_password));
    }

    /**
     * Listener for the reset call; every path ends in a toast with the server or error message.
     */
    public class ResetPassword implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel responseModel) {
            Utils.showToast(activity, Toast.LENGTH_LONG, responseModel.getMessage());
        }

        @Override
        public void onData(Object object) {
            // The cast is unchecked; the response type was set to CommonJsonObjModel of
            // ResetUserPasswordResponse when the request was built.
            CommonJsonObjModel<ResetUserPasswordResponse> mResetUserPasswordResponse = (CommonJsonObjModel) object;
            if (getActivity() != null) {
                // The message is shown either way, but only success leaves the screen, so a failed
                // reset keeps the entered values for another try.
                if (mResetUserPasswordResponse.isSuccess()) {
                    Utils.showToast(activity, Toast.LENGTH_LONG, mResetUserPasswordResponse.getMessage());
                    navigateToSignIn(ResetPasswordFragment.this);
                } else {
                    Utils.showToast(activity, Toast.LENGTH_LONG, mResetUserPasswordResponse.getMessage());
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(activity, Toast.LENGTH_LONG, error.getMessage());
        }
    }

    /**
     * Listener for the resend call; it owns the resend counter and the countdown that gates the
     * resend link.
     */
    public class ResendOTPResponse implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel responseModel) {
            Utils.showToast(activity, Toast.LENGTH_LONG, responseModel.getMessage());
        }

        @Override
        public void onData(Object object) {
            // A null result skips both the state update and the toast.
            resendOTPResponseModel mResendOTPResponseModel = (resendOTPResponseModel) object;
            if (getActivity() != null && mResendOTPResponseModel != null) {
                if (mResendOTPResponseModel.isSuccess()) {
                    // The new reference replaces the old one so the next reset request matches the
                    // OTP just sent.
                    forgotPasswordModel.setOtpReference(mResendOTPResponseModel.getData().getOtpReference());
                    //maintain count for resending otp(it is maximum limited to 3 times)
                    resendCount++;
                    // 30000 / 1000 gives 30, the seconds shown before the first tick.
                    final int mTimeoutSeconds = resendTimeoutMillis / resendIntervalMillis;
                    // The link is hidden for the countdown, so a new resend from it can only start
                    // after onFinish shows it again.
                    mTxtResendOTP.setVisibility(View.GONE);
                    tvResendTimerMsg.setText(new StringBuilder()
                            .append(getString(R.string.resend_otp_activation)).append(" ").append(mTimeoutSeconds).append(" seconds").toString());
                    tvResendTimerMsg.setVisibility(View.VISIBLE);
                    // Ticks every 1000 ms for 30000 ms, and the reference is kept so onDestroyView
                    // can cancel it.
                    resendTimer = new CountDownTimer(resendTimeoutMillis, resendIntervalMillis) {

                        public void onTick(final long millisUntilFinished) {
                            // Integer division truncates, so 29850 ms left shows as 29 seconds.
                            tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " + millisUntilFinished / 1000 + " seconds");
                        }

                        public void onFinish() {
                            // INVISIBLE keeps the message's space in the layout so the link does
                            // not shift when it reappears.
                            tvResendTimerMsg.setVisibility(View.INVISIBLE);
                            mTxtResendOTP.setVisibility(View.VISIBLE);
                        }
                    };
                    resendTimer.start();
                }
                // Shown whether or not the resend succeeded, so a failure still reports the
                // server's message.
                Utils.showToast(activity, Toast.LENGTH_LONG, mResendOTPResponseModel.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(activity, Toast.LENGTH_LONG, error.getMessage());
        }
    }

}
