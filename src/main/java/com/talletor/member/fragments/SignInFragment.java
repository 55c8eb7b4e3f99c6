/*
 * Runs the sign-in screen: it reads a user ID and password, checks that neither is empty, and
 * sends a login request with both values AES-encrypted and an fcmId header. The token for that
 * header is fetched in the background when the view is created, and the login request does not
 * wait for it. Taps on the link views open the forgot-user-ID, forgot-password or sign-up fragment
 * in the host MemberActivity. The nested LoginResponse listener saves tokens and session data on
 * success, then opens either the push-notification payload or the home screen. On failure it
 * records an analytics event and shows a toast.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.LoginRequestModel;
import com.talletor.member.models.LoginResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class SignInFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Captured in onCreateView and used afterwards for the keyboard, error strings, token saving
     * and toasts, including inside the response callbacks.
     */
    public FragmentActivity activity;

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.userID)
    public TextInputEditText edtLoginUserId;
    @BindView(R.id.password)
    public TextInputEditText edtLoginPassword;
    @BindView(R.id.forgetuserid)
    public CustomTextView txtForgetLoginId;
    @BindView(R.id.forgetpswd)
    public CustomTextView txtForgetLoginPswd;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.inputUserID)
    public TextInputLayout txtInputLoginUserId;
    @BindView(R.id.inputPassword)
    public TextInputLayout txtInputLoginPassword;
    @BindView(R.id.text_sign_up)
    public CustomTextView mTxtSignUp;

    /**
     * Written by the token task's callback and read when login is tapped, so a tap before the task
     * succeeds sends an empty fcmId header.
     */
    public String fcmToken = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        activity = getActivity();
        // Binding has to happen before onActivityCreated, which attaches filters and listeners to
        // the bound fields.
        ButterKnife.bind(this, view);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The Task's String result is read below. Login does not wait for it to complete.
        Task task = messaging.getToken();
        // Keeps the FCM token so it can be sent with the login request
        task.addOnCompleteListener(completedTask -> {
            if (completedTask.isSuccessful()) {
                // A failed task leaves the previous value, which is the empty string unless an
                // earlier task succeeded; a null result makes the login code skip the header.
                fcmToken = (String) completedTask.getResult();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Validation.setNoWhitespaceFilter(edtLoginUserId);
        Validation.setNoWhitespaceFilter(edtLoginPassword);
        // Each listener forwards to onClick, which chooses the action by view id.
        btnLogin.setOnClickListener(view -> onClick(view));
        txtForgetLoginId.setOnClickListener(view -> onClick(view));
        txtForgetLoginPswd.setOnClickListener(view -> onClick(view));
        mTxtSignUp.setOnClickListener(view -> onClick(view));
    }

    @Override
    public void onClick(View v) {
        // Ids without a case, if any reach here, fall through and do nothing.
        switch (v.getId()) {
            case R.id.forgetuserid:
                ((MemberActivity) getActivity()).addFragment(new ForgotUserIdFragment(), R.id.containerBase, Boolean.TRUE);
                break;
            case R.id.forgetpswd:
                ((MemberActivity) getActivity()).addFragment(new ForgotPasswordFragment(), R.id.containerBase, Boolean.TRUE);
                break;
            case R.id.text_sign_up:
                ((MemberActivity) getActivity()).addFragment(new SignUpFragment(), R.id.containerBase, Boolean.TRUE);
                break;
            case R.id.btn_login:
                Utils.hideKeyboard(activity);
                // Only the first empty field is reported, because the user ID is checked before
                // the password. With both empty, only the user-ID error appears.
                boolean flag = true;
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty.
                if (Validation.isNullOrEmpty(edtLoginUserId.getText().toString().trim())) {
                    Utils.showFieldError(edtLoginUserId, activity.getResources().getString(R.string.error_enter_user_id));
                    flag = false;
                } else if (Validation.isNullOrEmpty(edtLoginPassword.getText().toString().trim())) {
                    Utils.showFieldError(edtLoginPassword, activity.getResources().getString(R.string.error_enter_password));
                    flag = false;
                } else {
                    // Old field errors are cleared only when both fields pass.
                    txtInputLoginUserId.setErrorEnabled(false);
                    txtInputLoginPassword.setErrorEnabled(false);
                }

                if (flag) {
                    LoginRequestModel signInApiRequest = new LoginRequestModel();
                    // The anonymous TypeToken subclass keeps the generic response type available
                    // at runtime for Gson.
                    signInApiRequest.setResponseType(new TypeToken<LoginResponseModel>() {
                    });
                    signInApiRequest.setmActivityContext((AppCompatActivity) getActivity());
                    signInApiRequest.setBaseUrl("https://membership.api.example/V2/");
                    signInApiRequest.setUrl("Login");
                    signInApiRequest.setHeaders(ModuleHeaderGenerator.generateHeaders());
                    // The header map comes from generateHeaders, and fcmId is added to that map
                    // after it is set on the request.
                    if (fcmToken != null)
                        signInApiRequest.getHeaders().put("fcmId", fcmToken);
                    signInApiRequest.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
                    signInApiRequest.setRequestSource("ANDROID");
                    signInApiRequest.setCustomerIdentificationMethod("USERNAME");
                    try {
                        // Both credentials are trimmed, as in validation, then encrypted with
                        // CommonController.clientSecret before being set.
                        signInApiRequest.setValue(Aes256Algorithm.encryptCbc(edtLoginUserId.getText().toString().trim(),
                                CommonController.clientSecret));
                        signInApiRequest.setPassword(Aes256Algorithm.encryptCbc(edtLoginPassword.getText().toString().trim(),
                                CommonController.clientSecret));
                    } catch (Exception e) {
                    }
                    // The LoginResponse listener receives the outcome of this fetch.
                    NetworkService.getInstance().performFetch(new LoginResponse(), signInApiRequest, true);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signin));
        ((MemberActivity) getActivity()).toolbar.setElevation(10);
        ((MemberActivity) getActivity()).ivBack.setVisibility(View.GONE);
        // Fields are cleared and the user ID focused on every resume, so coming back from the
        // forgot or sign-up screens shows an empty form.
        edtLoginUserId.setText("");
        edtLoginUserId.requestFocus();
        edtLoginPassword.setText("");
    }

    /**
     * Parsed bodies arrive in onData. onResponse and onError handle failures, and every failure
     * path logs and toasts its message.
     */
    public class LoginResponse implements RetrofitListener {

        @Override
        public void onData(Object object) {
            // An unchecked cast: the object passed in is assumed to be a CommonJsonObjModel.
            CommonJsonObjModel<LoginResponseModel.LoginData> response = (CommonJsonObjModel<LoginResponseModel.LoginData>) object;
            try {
                if (response.isSuccess()) {
                    LoginResponseModel.LoginData loginData = response.getData();
                    // A success flag with null data goes to the failure branch, which logs and
                    // toasts the server message.
                    if (loginData != null && response.isSuccess()) {
                        TokenOperator tokenOperator = new TokenOperator(activity);
                        // Tokens are saved before the session data is marked logged in and stored,
                        // and both happen before any navigation.
                        tokenOperator.saveTokens(loginData.getToken());
                        loginData.setLogedin(true);
                        SessionManager.getInstance().saveApplicationData(loginData);

                        // When the host was started with intent extras, those extras are handed to
                        // the push-notification handler instead of going home. No success event is
                        // tracked on that path.
                        if (getActivity() != null && getActivity().getIntent() != null
                                && getActivity().getIntent().getExtras() != null) {
                            Utils.openPushNotification(getActivity(), getActivity().getIntent().getExtras());
                        } else {
                            Utils.navigateToHome(getActivity());
                            MatomoUtils.trackEvent((BaseActivity) getActivity(), "", "",
                                    "SUCCESS", "USER",
                                    "LOGIN");
                        }
                    } else {
                        logFailure(response.getMessage());
                        Utils.showToast(activity, Toast.LENGTH_SHORT, response.getMessage());
                    }
                } else {
                    logFailure(response.getMessage());
                    Utils.showToast(activity, Toast.LENGTH_SHORT, response.getMessage());
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            // Receives a response body that reports failure. Its message is logged and shown
            // without reading data.
            logFailure(response.getMessage());
            Utils.showToast(activity, Toast.LENGTH_SHORT, response.getMessage());
        }

        @Override
        public void onError(RetrofitException retrofitException) {
            logFailure(retrofitException.getMessage());
            Utils.showToast(activity, Toast.LENGTH_SHORT, retrofitException.getMessage());
        }

        public void logFailure(String msg) {
            try {
                // The message goes into the event prefixed with "$message:". Exceptions thrown
                // here, including a failed BaseActivity cast, are caught so the toast that follows
                // still shows.
                MatomoUtils.trackUserEvent((BaseActivity) activity, "LOGIN",
                        "$message:" + msg, "FAILURE",
                        "LOGIN");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs as this view is torn down, so the activity's current top fragment is resumed once
        // sign-in leaves the screen.
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
