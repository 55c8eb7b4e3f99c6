/*
 * Runs the first step of member login or sign-up: the user enters an email address or ten-digit
 * mobile number, which is checked locally and then sent to the member service to see whether an
 * account exists. The inner listener handles the reply. It stores the checked name in
 * MgmConstants.userName, then opens either MgmSignInFragment with the returned user id or
 * MgmSignUpFragment, each pushed into the hosting MgmMemberActivity's containerBase. The field
 * checkedUserName carries the submitted value from the click handler to the listener. The screen
 * also shows a welcome line and a tappable terms link, and an OTP callback leads on to
 * MgmCreatePasswordFragment.
 */
package com.talletor.mgmmember.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.mgmmember.MgmConstants;
import com.talletor.mgmmember.activities.MgmMemberActivity;
import com.talletor.mgmmember.interfaces.OnMgmOtpSuccess;
import com.talletor.mgmmember.models.MgmForgotPasswordRequest;
import com.talletor.mgmmember.models.MgmOtpResponse;
import com.talletor.mgmmember.models.UsernameAvailabilityRequest;
import com.talletor.mgmmember.models.UsernameAvailabilityResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MgmUsernameFragment extends BaseFragment implements OnMgmOtpSuccess {
    @BindView(R.id.et_username)
    public CustomEditText etUserName;
    @BindView(R.id.txt_terms_and_con)
    public CustomTextView txtTermsAndCondition;
    @BindView(R.id.txt_welcome_msg)
    public CustomTextView txtWelcomeMsg;

    /**
     * Holds the trimmed username as it was when the request was sent, so the listener records that
     * value rather than whatever the field holds when the reply arrives.
     */
    private String checkedUserName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_mgm_username, container, false);
        ButterKnife.bind(this, rootView);
        // The greeting reads as the welcome string, a space, the app name and the literal word
        // App.
        txtWelcomeMsg.setText(getString(R.string.welcome_message) + " " + getString(R.string.app_name) + " App");

        // The trailing space and newline put the app name on a line of its own after the terms
        // text.
        String term = getString(R.string.mgm_terms_and_con) + " \n";
        String txt = term + getString(R.string.app_name);


        SpannableString ss = new SpannableString(txt);

        // Opens the terms and conditions page
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The span can still be tapped after the fragment has detached; the early return
                // avoids using a null activity.
                if (getActivity() == null) return;
                String title = getActivity().getResources().getString(R.string.static_content_tnc);
                String shortName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), title, shortName);
            }
        };

        // The clickable range runs from index 47 up to, but not including, 67 of the combined
        // text. The text must be at least 67 characters long or setSpan throws, and changing
        // either string resource can move the link off the intended words.
        ss.setSpan(clickableSpan, 47, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTermsAndCondition.setText(ss);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // the link would not respond.
        txtTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @OnClick(R.id.btn_next)
    public void onClickNextButton() {
        boolean isValid = true;

        // Input is trimmed before every check, so surrounding spaces never cause a rejection. An
        // empty value and a value that is neither an email nor ten digits get different error
        // messages on the field.
        if (etUserName.getText().toString().trim().isEmpty()) {
            isValid = false;
            Utils.showFieldError(etUserName, getString(R.string.mgm_enter_email_mobile));
        } else if (!Validation.isValidEmail(etUserName.getText().toString().trim()) &&
                !Validation.isTenDigits(etUserName.getText().toString().trim())) {

            isValid = false;
            Utils.showFieldError(etUserName, getString(R.string.mgm_invalid_email_mobile));
        }

         if (isValid) {
             Utils.hideKeyboard(getActivity());

             UsernameAvailabilityRequest request = new UsernameAvailabilityRequest();
             request.setmActivityContext((AppCompatActivity) getActivity());
             request.setBaseUrl("https://members.rewards.example/V2/");
             request.setUrl("EliteOne/Users/Check");
             request.setHeaders(ModuleHeaderGenerator.getMemberServiceHeaders());
             request.setUserName(checkedUserName = etUserName.getText().toString().trim());
             // The TypeToken tells the network layer to parse the reply as a CommonJsonObjModel
             // wrapping a UsernameAvailabilityResponse, which is the type onData casts it back to.
             request.setResponseType(new TypeToken<CommonJsonObjModel<UsernameAvailabilityResponse>>() {
             });

             NetworkService.getInstance().performFetch(new UsernameAvailabilityListener(), request, true);
        }
    }

    /**
     * Being an inner class, the listener reads checkedUserName and calls the fragment's navigation
     * methods directly.
     */
    public class UsernameAvailabilityListener implements RetrofitListener {
        @Override
        public void onData(Object object) {
            CommonJsonObjModel<UsernameAvailabilityResponse> baseResponse = (CommonJsonObjModel<UsernameAvailabilityResponse>) object;
            // A null reply is ignored without any message. Success with data records the name and
            // branches: a true isUserAvailable leads to sign-in with the returned user id, and
            // false leads to sign-up. Any other reply shows the server's message.
            if (baseResponse != null) {

                if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                    MgmConstants.userName = checkedUserName;

                    if (baseResponse.getData().isUserAvailable())
                        launchSignInFragment(baseResponse.getData().getUserId());
                    else
                        launchSignUpFragment();
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, baseResponse.getMessage());
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // Both this and onError only show the message as a short toast; no navigation happens
            // and the entered name is not recorded.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onError(final RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Passes the user id under USER_ID. The cast needs the fragment to be attached to a
     * MgmMemberActivity, so a detached fragment or another host fails here.
     */
    private void launchSignInFragment(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        MgmSignInFragment signInFragment = new MgmSignInFragment();
        signInFragment.setArguments(bundle);
        ((MgmMemberActivity) getActivity()).addFragment(signInFragment, R.id.containerBase, Boolean.TRUE);
    }

    /**
     * Starts sign-up with an empty argument bundle; the username reaches it only through
     * MgmConstants.userName, which is set just before this call.
     */
    private void launchSignUpFragment() {
        Bundle bundle = new Bundle();
        MgmSignUpFragment signUpFragment = new MgmSignUpFragment();
        signUpFragment.setArguments(bundle);
        ((MgmMemberActivity) getActivity()).addFragment(signUpFragment, R.id.containerBase, Boolean.TRUE);
    }

    /**
     * Builds a password request that carries only the OTP reference. It hands that request to
     * MgmCreatePasswordFragment along with the OTP message, the fixed password type 3 and the user
     * id.
     */
    @Override
    public void onOtpSuccess(MgmOtpResponse mgmOtpResponse, String message) {
        Bundle bundle = new Bundle();
        Fragment fragmentCreatePass = new MgmCreatePasswordFragment();
        MgmForgotPasswordRequest forgotPassRequest = new MgmForgotPasswordRequest();
        forgotPassRequest.setOtpReference(mgmOtpResponse.getOtpReference());

        bundle.putParcelable("FORGOT_PASS_REQUEST", forgotPassRequest);
        bundle.putString("OTP_RESPONSE_MESSAGE", message);
        bundle.putInt("PASSWORD_TYPE", 3);
        bundle.putString("USER_ID", mgmOtpResponse.getUserId());

        fragmentCreatePass.setArguments(bundle);
        ((MgmMemberActivity) getActivity()).addFragment(fragmentCreatePass, R.id.containerBase, Boolean.TRUE);
    }

    @Override
    public void onResume() {
        // The toolbar title is set again on every resume, not only once at creation.
        super.onResume();
        ((MgmMemberActivity) getActivity()).setToolbarTitle(getString(R.string.title_login_or_signup));
    }
}
