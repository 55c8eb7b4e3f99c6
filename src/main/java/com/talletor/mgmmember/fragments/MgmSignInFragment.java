/*
 * Runs the member sign-in screen: it checks the password, sends an encrypted login request, and
 * handles the result through an inner listener. onCreateView binds the views, applies the
 * whitespace filters, locks the username field when MgmConstants.userName is set, and starts a
 * Firebase messaging token request. The next button builds the login request and hands it to
 * NetworkService with LoginResponseListener. That listener saves tokens and session data and then
 * opens either a push notification or the home screen. Forgot password starts an OTP flow, and
 * onOtpSuccess opens MgmCreatePasswordFragment with the OTP reference.
 */
package com.talletor.mgmmember.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.inputmethod.MultiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.centrewardz.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.models.LoginResponseModel;
import com.talletor.mgmmember.MgmConstants;
import com.talletor.mgmmember.MgmOtpApiManager;
import com.talletor.mgmmember.activities.MgmMemberActivity;
import com.talletor.mgmmember.interfaces.OnMgmOtpSuccess;
import com.talletor.mgmmember.models.MgmForgotPasswordRequest;
import com.talletor.mgmmember.models.MgmLoginRequest;
import com.talletor.mgmmember.models.MgmOtpResponse;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MgmSignInFragment extends BaseFragment implements OnMgmOtpSuccess {
    /**
     * Passed as the second argument of every Utils.showToast call in this fragment.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.et_username)
    public CustomEditText etUserName;

    @BindView(R.id.et_password)
    public CustomEditText etPassword;

    /**
     * Added to the login request as the fcmId header whenever it is non-null.
     */
    public String fcmToken = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mgm_sign_in, container, false);
        ButterKnife.bind(this, view);

        Validation.setNoWhitespaceFilter(etUserName);
        Validation.setNoWhitespaceFilter(etPassword);

        // A username that is already known is shown read-only. The user then leaves the screen
        // through the field's end icon (see onClickEditUsername) instead of editing the text.
        if (MgmConstants.userName != null) {
            etUserName.setText(MgmConstants.userName);
            etUserName.setFocusable(false);
            etUserName.setClickable(true);
        }

        //get a valid firebase token
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The token task is passed on with this fragment.
        Task task = messaging.getToken();
        task.addOnCompleteListener(new MultiCallback(19, this));

        return view;
    }

    @OnTouch(R.id.et_username)
    public void onClickEditUsername(MotionEvent event) {
        // Only the finger-up event counts. The tap hits the end icon when its raw X is at least
        // the field's right edge minus the width of the right compound drawable (index 2). For
        // example, right = 1000 and icon width = 60 means X >= 940 goes back.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (etUserName.getRight() - etUserName.getCompoundDrawables()[2].getBounds().width())) {
                getActivity().onBackPressed();
            }
        }
    }

    @OnClick(R.id.txt_forgot_password)
    public void onClickForgotPassword() {
        // This fragment is passed as the OnMgmOtpSuccess listener, and its onOtpSuccess below
        // continues to the password screen.
        new MgmOtpApiManager((AppCompatActivity) getActivity(), this).validateForgotPasswordOtp();
    }

    @OnClick(R.id.btn_next)
    public void onClickNextButton() {

        // Only an empty password blocks the request; the username is not checked here.
        boolean isValidated = true;
        if (etPassword.getText().toString().isEmpty()) {
            isValidated = false;
            Utils.showFieldError(etPassword, getString(R.string.error_enter_password));
        }

        if (isValidated) {
            Utils.hideKeyboard(getActivity());

            MgmLoginRequest loginRequest = new MgmLoginRequest();
            loginRequest.setmActivityContext((AppCompatActivity) getActivity());
            loginRequest.setBaseUrl("https://memb9.service.example/V2/");
            loginRequest.setUrl("Login");
            loginRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
            loginRequest.setAuthId(null);
            loginRequest.setEstoreFlag(true);
            // With EUSERNAME as the method and empty email and mobile, the encrypted username in
            // value is the identifier sent.
            loginRequest.setCustomerIdentificationMethod("EUSERNAME");
            loginRequest.setEmail("");
            loginRequest.setMobile("");

            // If encryption throws, the exception is swallowed and value stays unset, but the
            // request is still sent. The password block below behaves the same way.
            try {
                loginRequest.setValue(Aes256Algorithm.encryptCbc(etUserName.getText().toString().trim(), CommonController.clientSecret));
            } catch (Exception ignored) {
            }
            try {
                loginRequest.setPassword(Aes256Algorithm.encryptCbc(etPassword.getText().toString().trim(), CommonController.clientSecret));
            } catch (Exception ignored) {
            }

            // The header is added to the map returned by getHeaders on the request, so it goes out
            // with this call.
            if (fcmToken != null)
                loginRequest.getHeaders().put("fcmId", fcmToken);

            // The type token tells the network layer how to parse the body; onData casts to this
            // same type.
            loginRequest.setResponseType(new TypeToken<CommonJsonObjModel<LoginResponseModel.LoginData>>() {
            });

            NetworkService.getInstance().performFetch(new LoginResponseListener(), loginRequest, true);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MgmMemberActivity) getActivity()).setToolbarTitle(getString(R.string.title_login));
    }

    /**
     * The forgot-password request carries only the OTP reference. PASSWORD_TYPE 2 marks this path,
     * while sign-up passes 1. USER_ID from the OTP response goes along with it.
     */
    @Override
    public void onOtpSuccess(MgmOtpResponse mOtpResponse, String message) {
        MgmCreatePasswordFragment passwordFragment = new MgmCreatePasswordFragment();
        Bundle bundle = new Bundle();
        MgmForgotPasswordRequest passwordRequest = new MgmForgotPasswordRequest();
        passwordRequest.setOtpReference(mOtpResponse.getOtpReference());
        bundle.putParcelable("FORGOT_PASS_REQUEST", passwordRequest);
        bundle.putString("OTP_RESPONSE_MESSAGE", message);
        bundle.putInt("PASSWORD_TYPE", 2);
        bundle.putString("USER_ID", mOtpResponse.getUserId());
        passwordFragment.setArguments(bundle);
        ((MgmMemberActivity) getActivity()).addFragment(passwordFragment, R.id.containerBase, true);
    }

    /**
     * Inner, non-static class, so its callbacks use the fragment's getActivity.
     */
    public class LoginResponseListener implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {

            // Only shows the response message; the login outcome is handled in onData.
            Utils.showToast(getActivity(), DEFAULT_VALUE, response.getMessage());
        }

        @Override
        public void onData(Object data) {

            // Unchecked cast; it matches the response type token set in onClickNextButton. A null
            // model is ignored.
            CommonJsonObjModel<LoginResponseModel.LoginData> loginModel = (CommonJsonObjModel<LoginResponseModel.LoginData>) data;
            if (loginModel != null) {

                if (loginModel.isSuccess() && loginModel.getData() != null) {

                    LoginResponseModel.LoginData loginData = loginModel.getData();

                    //Saving app tokens
                    TokenOperator tokenOperator = new TokenOperator(getActivity());
                    // The tokens are saved before the session data is marked as logged in and
                    // stored.
                    tokenOperator.saveTokens(loginData.getToken());

                    loginData.setLogedin(true);
                    SessionManager.getInstance().saveApplicationData(loginData);

                    // When the hosting activity was started with intent extras, login continues
                    // into push-notification handling; otherwise it goes to the home screen.
                    if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                        Intent intent = getActivity().getIntent();
                        Utils.openPushNotification(getActivity(), intent.getExtras());
                    } else {
                        Utils.navigateToHome(getActivity());
                    }
                } else {

                    // A failed login, or a success with no data, shows the server message instead
                    // of navigating.
                    Utils.showToast(getActivity(), DEFAULT_VALUE, loginModel.getMessage());
                }
            }
        }

        @Override
        public void onError(RetrofitException re) {

            // Network or parse errors show the exception message.
            Utils.showToast(getActivity(), DEFAULT_VALUE, re.getMessage());
        }
    }

}
