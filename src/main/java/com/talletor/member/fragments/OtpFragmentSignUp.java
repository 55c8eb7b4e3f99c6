/*
 * Drives the sign-up OTP screen. When the view is created, it reads the registration data passed
 * in the arguments, sends a CreateProfile request that issues the code, and starts SMS User
 * Consent so an incoming SMS can fill the field. The reference returned by that request is stored
 * in otpReference and sent back with the typed code to Register/VerifyOtp. A successful
 * verification replaces this screen with CreateUserNameFragment, which carries the same
 * registration data. Resend and verify failures are counted in fields shared across the callbacks,
 * and the timers and SMS receiver started here are torn down in onDestroyView.
 */
package com.talletor.member.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.CreateProfileRequestModel;
import com.talletor.member.models.CreateProfileResponseModel;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.member.models.ResendOTPRequestModel;
import com.talletor.member.models.VerifyOtpRequestModel;
import com.talletor.member.models.VerifyOtpResponseModel;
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

public class OtpFragmentSignUp extends BaseFragment {

    @BindView(R.id.etOtp)
    public TextInputEditText etOtp;
    @BindView(R.id.tvResendTimerMsg)
    public CustomTextView tvResendTimerMsg;
    @BindView(R.id.txtResendOtp)
    public CustomTextView mTxtResendOTP;
    @BindView(R.id.textAutoFetch)
    public CustomTextView textAutoFetch;
    /**
     * Parcelled registration result taken from the arguments; it supplies the customer id to every
     * request and is forwarded to the next screen.
     */
    public RegisterApiResponseModel registerResponse;
    /**
     * Counts resends the server accepted, not taps; onClickResendOtp blocks further resends once
     * it equals 3.
     */
    public int resendCount = 0;
    public CountDownTimer resendTimer;
    /**
     * Reference from the latest successful CreateProfile or resend response; it is overwritten on
     * each success and sent with VerifyOtp.
     */
    public String otpReference;
    public int resendIntervalMs = 30000; // 30 seconds
    /**
     * Delay before an SMS-filled code is auto-submitted; 5000 / 1000 gives the 5 seconds first
     * shown.
     */
    public int autoFetchDurationMs = 5000;
    public int tickIntervalMs = 1000; // 1 second
    /**
     * Passed as the second argument of Utils.showToast for create-profile messages; the verify
     * callbacks pass Toast.LENGTH_LONG there instead.
     */
    public static final int defaultCode = 0;
    public SmsBroadcastReceiver smsReceiver;
    public CountDownTimer autoFetchTimer;
    /**
     * Reaching 3 triggers the dialog that sends the user home.
     */
    public int invalidOtpCount = 0;

    /**
     * Set by the first resend tap and never cleared here; while it is false, as for the initial
     * CreateProfile call, a success response starts no resend countdown.
     */
    public boolean resendRequested = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code used when the receiver's consent intent is launched; any
        // other result is ignored.
        if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {

            if (data != null) {
                String message = data.getStringExtra(
                        SmsRetriever.EXTRA_SMS_MESSAGE);
                // Takes the first match of the shared six-digit pattern anywhere in the SMS body;
                // no match leaves the field and the timers untouched.
                Pattern pattern = Pattern.compile(Validation.sixDigitPattern);
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    etOtp.setText((matcher.group(0)));

                    int timeSeconds = autoFetchDurationMs / tickIntervalMs;
                    Spanned timeText = Html.fromHtml(getString(R.string.submit_otp_after) + "<br/> <b>" + timeSeconds + " Seconds </b>");

                    textAutoFetch.setText(timeText);
                    // Counts down 5 seconds, refreshing the label on each tick, then submits as if
                    // Continue were tapped; tapping Continue earlier cancels it.
                    autoFetchTimer = new CountDownTimer(autoFetchDurationMs, tickIntervalMs) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates, so 3,600 ms left shows 3 Seconds.
                            Spanned spannedText = Html.fromHtml(getString(R.string.submit_otp_after) + "<br/><b> " + millisUntilFinished / 1000 + " Seconds</b>");
                            textAutoFetch.setText(spannedText);
                        }

                        @Override
                        public void onFinish() {
                            textAutoFetch.setText(getString(R.string.auto_fetching_otp));
                            onClickContinueButton();
                        }
                    }.start();
                }
            }
        }

    }


    /**
     * Handles both the initial CreateProfile call and ResendOtp, since both return a
     * CreateProfileResponseModel carrying a new OTP reference.
     */
    public class CreateProfileApiResponse implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel commonObjResponseModel) {
            Utils.showToast(getActivity(), defaultCode, commonObjResponseModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), defaultCode, error.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel result = (CommonJsonObjModel) data;
            if (result == null || getActivity() == null) return;
            // A success with data stores the new reference; a failure flag or missing data only
            // shows the server message.
            if (result.isSuccess() && result.getData() != null) {
                Utils.hideKeyboard(getActivity());
                otpReference = ((CreateProfileResponseModel) result.getData()).getOtpReference();
                Utils.showToast(getActivity(), defaultCode, result.getMessage());

                // Only resend responses increment resendCount and start the lock-out countdown.
                if (resendRequested) {
                    resendCount++;
                    int timeSeconds = resendIntervalMs / tickIntervalMs;
                    // Hides the resend link and shows the message with 30 seconds until the timer
                    // finishes, when the link returns.
                    mTxtResendOTP.setVisibility(View.GONE);
                    android.support.v4.media.TextAndViewHelpers.appendAndSetText(new StringBuilder()
                                    .append(getString(R.string.resend_otp_activation)).append(" ").append(timeSeconds),
                            " seconds", tvResendTimerMsg);
                    tvResendTimerMsg.setVisibility(View.VISIBLE);
                    resendTimer = new CountDownTimer(resendIntervalMs, tickIntervalMs) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " + millisUntilFinished / 1000 + " seconds");
                        }

                        @Override
                        public void onFinish() {
                            tvResendTimerMsg.setVisibility(View.GONE);
                            mTxtResendOTP.setVisibility(View.VISIBLE);
                        }
                    }.start();
                }
            } else {
                Utils.showToast(getActivity(), defaultCode, result.getMessage());
            }
        }
    }

    @OnClick(R.id.buttonContinue)
    public void onClickContinueButton() {

        Utils.hideKeyboard(getActivity());
        // Cancelling here stops the auto-submit timer from submitting again after a manual tap;
        // when called from its own onFinish, the cancel does nothing harmful.
        if (autoFetchTimer != null) {
            autoFetchTimer.cancel();
            textAutoFetch.setText(getString(R.string.auto_fetching_otp));
        }

        boolean isReady = true;

        // Empty input, and input whose trimmed length is not 6, each show a field error and stop
        // the request.
        if (Validation.isNullOrEmpty(etOtp.getText().toString())) {
            Utils.showFieldError(etOtp, getString(R.string.error_otp_number_empty));
            isReady = false;
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.trimmedLength(etOtp) != 6) {
            Utils.showFieldError(etOtp, getString(R.string.error_otp_number_invalid));
            isReady = false;
        }

        if (isReady) {
            VerifyOtpRequestModel otpRequestModel = new VerifyOtpRequestModel();
            otpRequestModel.setoStatus("PENDING");
            // The trimmed code is sent encrypted with AES-256 CBC under the client secret rather
            // than as plain text.
            try {
                otpRequestModel.setOtp(Aes256Algorithm.encryptCbc(etOtp.getText().toString().trim(), CommonController.clientSecret));
            } catch (Exception e) {
            }
            otpRequestModel.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
            otpRequestModel.setBaseUrl("https://api.service.example/V2/");
            // Ties the verification to the reference from the most recent CreateProfile or resend
            // success; it is null if none has arrived yet.
            otpRequestModel.setOtpReference(otpReference);

            otpRequestModel.setHeaders(ModuleHeaderGenerator.generateHeaders());
            otpRequestModel.setUrl("Register/VerifyOtp");
            otpRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            otpRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<VerifyOtpResponseModel>>() {
            });
            NetworkService.getInstance().performFetch(new VerifyOtpApiResponse(), otpRequestModel, true);
        }

    }

    /**
     * onResponse is treated as a rejected OTP: it is logged, shown and counted. onError logs and
     * shows the error but does not count.
     */
    public class VerifyOtpApiResponse implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel commonObjResponseModel) {
            // Guards against a callback arriving after the fragment is detached.
            if (getActivity() == null) return;
            logOtpFailure(commonObjResponseModel.getMessage());
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, commonObjResponseModel.getMessage());
            invalidOtpCount++;
            // Equality means the dialog appears once, on the third rejection; confirming it
            // navigates home.
            if (invalidOtpCount == 3) {
                String message = getString(R.string.invalid_otp_try);

                Utils.showMessageDialog(getContext(), message, (dialog, which) -> {
                    Utils.navigateToHome(getActivity());
                });
            }
        }

        @Override
        public void onError(RetrofitException error) {
            logOtpFailure(error.getMessage());
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, error.getMessage());
        }

        @Override
        public void onData(Object data) {
            // A success with data records a tracking event and moves on; any other result is
            // logged and shown like a rejection but is not added to invalidOtpCount.
            CommonJsonObjModel result = (CommonJsonObjModel) data;
            if (result == null || getActivity() == null) return;
            if (result.isSuccess() && result.getData() != null) {
                Utils.hideKeyboard(getActivity());
                MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "VERIFY_OTP", android.support.v4.media.TextAndViewHelpers.concat("$message:", result.getMessage()), "SUCCESS", "REGISTER");
                handleVerifyOtpSuccessResponse((VerifyOtpResponseModel) result.getData());
            } else {
                logOtpFailure(result.getMessage());
                Utils.showToast(getActivity(), Toast.LENGTH_LONG, result.getMessage());
            }
        }

        /**
         * Sends a FAILURE tracking event with the message prefixed by $message:, and is used by
         * all three failure paths.
         */
        private void logOtpFailure(String message) {
            MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "REGISTER_OTP", android.support.v4.media.TextAndViewHelpers.concat("$message:", message), "FAILURE", "REGISTER_OTP");

        }
    }

    /**
     * Adds CreateUserNameFragment into containerBase with the same registration parcel; the verify
     * response itself is not read.
     */
    private void handleVerifyOtpSuccessResponse(VerifyOtpResponseModel responseData) {
        Fragment fragment = new CreateUserNameFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("REGISTER_API_RESPONSE", registerResponse);
        fragment.setArguments(bundle);
        ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);

    }

    @OnClick(R.id.txtResendOtp)
    public void onClickResendOtp() {
        // The flag is set before the limit check, so even a blocked tap leaves resendRequested
        // true.
        resendRequested = true;
        // resendCount reads 0, 1 and 2 before the first three accepted resends, so after three
        // accepted resends the next tap shows the blocked dialog, which goes home on confirm.
        if (resendCount == 3) {
            String message = getString(R.string.otp_blocked_msg);
            Utils.showMessageDialog(getContext(), message, (dialog, which) -> Utils.navigateToHome(getActivity()));
        } else {
            ResendOTPRequestModel requestModel = new ResendOTPRequestModel();
            requestModel.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
            requestModel.setType("REGISTRATION");
            requestModel.setBaseUrl("https://api.service.example/V2/");
            requestModel.setHeaders(ModuleHeaderGenerator.generateHeaders());
            requestModel.setUrl("ResendOtp");
            requestModel.setmActivityContext((AppCompatActivity) getActivity());
            requestModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
            // Expects the same response type as CreateProfile, which is why
            // CreateProfileApiResponse handles it.
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<CreateProfileResponseModel>>() {
            });

            NetworkService.getInstance().performFetch(new CreateProfileApiResponse(), requestModel, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before the SMS flow and requests start, because their callbacks
        // write to etOtp and the text views.
        View rootView = inflater.inflate(R.layout.fragment_otp, container, false);
        ButterKnife.bind(this, rootView);
        // The Task<Void> will be successful if SmsRetriever was able to start
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsUserConsent(null);

        // Listen for success/failure of the start Task; the results are not used.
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
        // The fragment must be created with REGISTER_API_RESPONSE in its arguments; the request
        // below reads the customer id, email and mobile from it.
        registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");
        Utils.showKeyboard(etOtp, getActivity());
        //calling send OTP API
        CreateProfileRequestModel requestModel = new CreateProfileRequestModel();
        // Email and mobile are encrypted in separate try blocks, so a failure in one does not skip
        // the other.
        try {
            requestModel.setEmail(Aes256Algorithm.encryptCbc(registerResponse.getSelectedEmailId(), CommonController.clientSecret));
        } catch (Exception e) {
        }
        try {
            requestModel.setMobile(Aes256Algorithm.encryptCbc(registerResponse.getSelectedMobileNo(), CommonController.clientSecret));
        } catch (Exception e) {
        }
        requestModel.setRequestSource("ANDROID");
        requestModel.setCustomerIdentificationMethod("CUSTOMERID");
        requestModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
        requestModel.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<CreateProfileResponseModel>>() {
        });
        requestModel.setBaseUrl("https://api.service.example/V2/");
        requestModel.setUrl("Register/CreateProfile");
        requestModel.setmActivityContext((AppCompatActivity) getActivity());
        requestModel.setHeaders(ModuleHeaderGenerator.generateHeaders());
        // Its success response supplies the first otpReference; resendRequested is still false, so
        // no resend countdown starts.
        NetworkService.getInstance().performFetch(new CreateProfileApiResponse(), requestModel, true);

        smsReceiver = new SmsBroadcastReceiver();
        // A consent intent launches the system consent screen for result with code 200, which
        // onActivityResult checks; timeouts are ignored.
        smsReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onTimeout() {

            }

            @Override
            public void onConsentIntent(Intent intent) {
                startActivityForResult(intent, 200);
            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        // Only senders holding the SmsRetriever permission can deliver to this receiver; the
        // registration is undone in onDestroyView.
        getActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Timers are cancelled first so their onTick and onFinish no longer write to views, or
        // submit, after the view is gone.
        if (resendTimer != null)
            resendTimer.cancel();
        if (autoFetchTimer != null)
            autoFetchTimer.cancel();
        //to Unregister receiver for SMS Broadcast
        if (getActivity() != null)
            getActivity().unregisterReceiver(smsReceiver);
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());


    }

    @Override
    public void onResume() {
        // The casts assume the host is a MemberActivity; the title and toolbar elevation are
        // reapplied on every resume, for example when returning to this screen.
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.verify_otp));
        ((MemberActivity) getActivity()).toolbar.setElevation(10f);

    }
}
