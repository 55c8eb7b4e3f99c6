/*
 * Drives OTP verification for the mobile number passed in the arguments. onCreateView starts the
 * SMS User Consent flow and registers SmsBroadcastReceiver, whose consent intent comes back
 * through onActivityResult; there a six-digit code is taken from the SMS, put into the field and
 * submitted after a countdown. onClickContinueButton is reached by the button or by that
 * countdown, and it posts the encrypted code and mobile number, along with the stored
 * membershipResponse, to the verify endpoint. VerifyOtpApiResponse then opens ForgotUserIdFragment
 * or SignUpFragment, depending on whether that response marks the number as registered.
 * onDestroyView tears down the receiver and the timer set up here.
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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.MembershipOtpRequest;
import com.talletor.member.models.MembershipNoByMobileResponse;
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

import org.spongycastle.crypto.engines.FormFieldHelpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Needs arguments holding the parcelable "membership_otp_response" and the string "mobile_number".
 * getArguments() is used without a null check in onCreateView, onClickContinueButton,
 * onClickResendOtp and onData. Also acts as the MembershipOtpListener for resend replies.
 */
public class MembershipOtpFragment extends BaseFragment implements MembershipOtpRequest.MembershipOtpListener {

    /**
     * Countdown that submits an auto-filled code. It stays null until a code has been read from an
     * SMS, which is why onClickContinueButton and onDestroyView check it before cancelling.
     */
    public CountDownTimer otpCountDownTimer;
    /**
     * Supplies the unique customer id, the OTP reference and the registered flag used for
     * verification. It is first read from the arguments, then replaced by each successful resend.
     */
    public MembershipNoByMobileResponse membershipResponse;
    /**
     * Delay before an auto-filled code is submitted. The initial label divides it by
     * countDownIntervalMillis, so 5000 / 1000 shows 5 seconds.
     */
    public int autoFetchTimeoutMillis = 5000;
    public int countDownIntervalMillis = 1000;

    @BindView(R.id.tilOtp)
    public TextInputLayout tilOtp;

    @BindView(R.id.etOtp)
    public TextInputEditText etOtp;

    @BindView(R.id.textAutoFetch)
    public CustomTextView textAutoFetch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_otp, container, false);
        ButterKnife.bind(this, view);


        /* Start listening for incoming messages*/
        FragmentActivity activity = getActivity();
        // A null sender lets an SMS from any sender trigger the consent prompt. Both listeners
        // below have empty bodies, so nothing is reported if listening fails to start.
        Task task = SmsRetriever.getClient(activity).startSmsUserConsent(null);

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

        // Read once per view creation; onMembershipNoReceived may later overwrite it with a newer
        // response.
        membershipResponse = getArguments().getParcelable("membership_otp_response");

        smsReceiver = new SmsBroadcastReceiver();
        // The receiver hands back the system consent intent. Launching it with request code 200 is
        // what lets onActivityResult recognise the reply, so both values must match.
        smsReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onConsentIntent(Intent mIntent) {
                startActivityForResult(mIntent, 200);
            }

            @Override
            public void onTimeout() {
            }
        };

        // API to Register the BroadcastReceiver with the SMS Retriever API
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // SmsRetriever.SEND_PERMISSION limits which senders can deliver this broadcast.
        // onDestroyView unregisters this same receiver, so registration and unregistration must
        // stay paired per view; unregistering a receiver that is not registered throws.
        getActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);

        return view;
    }

    /**
     * Created fresh in each onCreateView and unregistered in onDestroyView.
     */
    public SmsBroadcastReceiver smsReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user declines consent (a result other than RESULT_OK) or no data arrives, the
        // field is left untouched and no timer starts.
        if (requestCode == 200) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                // The whole message text; the code is extracted with a regex
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");


                Pattern pattern = Pattern.compile(Validation.sixDigitPattern);
                // find() searches anywhere in the message, so text around the code does not block
                // a match. If nothing matches, the field is not filled and no countdown starts.
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {

                    // group(0) is the whole match of sixDigitPattern, so that pattern alone decides what
                    // text goes into the field.
                    etOtp.setText(matcher.group(0));


                    // Integer division: with 5000 and 1000, the label reads 5 Seconds before the
                    // first tick.
                    int timeSeconds = autoFetchTimeoutMillis / countDownIntervalMillis;

                    Spanned spanned = Html.fromHtml(getString(R.string.submit_otp_after) +
                            "<br/> <b>" + timeSeconds + " Seconds </b>");

                    textAutoFetch.setText(spanned);

                    otpCountDownTimer =
                            new CountDownTimer(autoFetchTimeoutMillis, countDownIntervalMillis) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The remaining time uses integer division by 1000, so 3999 ms
                                    // left shows 3 Seconds.
                                    Spanned spanned = Html.fromHtml(getString(R.string.submit_otp_after) +
                                            "<br/><b> " + millisUntilFinished / 1000 + " Seconds</b>");

                                    textAutoFetch.setText(spanned);
                                }

                                @Override
                                public void onFinish() {
                                    textAutoFetch.setText(getString(R.string.auto_fetching_otp));
                                    // Submits as though Continue had been tapped. That method's
                                    // cancel call on this already-finished timer has no effect.
                                    onClickContinueButton();
                                }
                            }.start();
                }
            }
        }
    }


    /**
     * Reached by a tap or by the countdown's onFinish. The timer is cancelled first, so a manual
     * tap stops the pending auto-submit and the request is not sent twice.
     */
    @OnClick(R.id.buttonContinue)
    public void onClickContinueButton() {
        Utils.hideKeyboard(getActivity());

        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
            textAutoFetch.setText(getString(R.string.auto_fetching_otp));
        }

        boolean valid = true;
        // The code must be exactly six characters as counted by FormFieldHelpers.textLength. Any
        // other length puts an error on tilOtp and sends nothing.
        if (FormFieldHelpers.textLength(etOtp) != 6) {
            tilOtp.setError(getString(R.string.error_invalid_otp));
            valid = false;
        }

        if (valid) {
            VerifyOtpRequestModel requestModel = new VerifyOtpRequestModel();
            // The OTP and the mobile number are AES-256-CBC encrypted with
            // CommonController.clientSecret. The customer id and OTP reference go from
            // membershipResponse as they are.
            requestModel.setoStatus("PENDING");
            try {
                requestModel.setOtp(Aes256Algorithm.encryptCbc(etOtp.getText().toString().trim(), CommonController.clientSecret));
                requestModel.setMobile(Aes256Algorithm.encryptCbc(getArguments().getString("mobile_number").trim(), CommonController.clientSecret));
            } catch (Exception e) {
            }
            requestModel.setUniqueCustomerId(membershipResponse.getUniqueCustomerId());
            requestModel.setBaseUrl("https://member-api.example/V2/");
            requestModel.setOtpReference(membershipResponse.getOtpReference());
            requestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
            requestModel.setUrl("Register/VerifyCustomerByMobile");
            requestModel.setmActivityContext((AppCompatActivity) getActivity());
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<VerifyOtpResponseModel>>() {
            });
            NetworkService.getInstance().performFetch(new VerifyOtpApiResponse(), requestModel, true);
        }
    }


    @OnClick(R.id.txtResendOtp)
    public void onClickResendOtp() {
        // Asks for a new OTP for the same number. The reply arrives in onMembershipNoReceived,
        // which replaces membershipResponse, so the next verify uses the new OTP reference.
        MembershipOtpRequest otpRequest = new MembershipOtpRequest((BaseActivity) getActivity(), this);
        otpRequest.requestOtp(getArguments().getString("mobile_number"));
    }

    @Override
    public void onMembershipNoReceived(CommonJsonObjModel<MembershipNoByMobileResponse> memNoResponse) {
        // On failure or missing data, the earlier membershipResponse stays in place and the server
        // message is shown instead.
        if (memNoResponse.isSuccess() && memNoResponse.getData() != null) {
            membershipResponse = memNoResponse.getData();
        } else {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, memNoResponse.getMessage());
        }
    }

    /**
     * Callback for the verify call. Only a successful onData moves the flow forward; the other two
     * paths only show a toast.
     */
    public class VerifyOtpApiResponse implements RetrofitListener {
        @Override
        public void onData(Object data) {
            CommonJsonObjModel<VerifyOtpResponseModel> response = (CommonJsonObjModel<VerifyOtpResponseModel>) data;
            // popFragments(3) runs before the next screen is added. Both branches pass the same
            // mobile number and the customer id returned by verification; they differ only in
            // which fragment membershipResponse.isRegistered() selects.
            if (response.isSuccess() && response.getData() != null) {
                ((BaseActivity) getActivity()).popFragments(3);
                if (membershipResponse.isRegistered()) {
                    Fragment fragment = new ForgotUserIdFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", getArguments().getString("mobile_number"));
                    bundle.putString("membership_number", response.getData().getUniqueCustomerId());
                    fragment.setArguments(bundle);

                    ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                } else {
                    Fragment fragment = new SignUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", getArguments().getString("mobile_number"));
                    bundle.putString("membership_number", response.getData().getUniqueCustomerId());
                    fragment.setArguments(bundle);

                    ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                }
            } else {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel dataResponse) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, dataResponse.getMessage());
        }

        @Override
        public void onError(RetrofitException e) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, e.getMessage());
        }
    }

    /**
     * Cancelling a running countdown keeps onFinish from submitting after the view is gone. The
     * receiver registered in onCreateView is also unregistered here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());

        if (otpCountDownTimer != null)
            otpCountDownTimer.cancel();

        if (getActivity() != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * The host is cast to MemberActivity, so this fragment must live in that activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_verifyAccount));

    }
}
