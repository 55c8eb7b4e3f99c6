/*
 * Collects sign-up details, validates them, requests a registration OTP, and then opens
 * MgmCreatePasswordFragment with the full sign-up request. onCreateView puts MgmConstants.userName
 * into the email field if it is a valid email, or into the mobile field otherwise, and locks that
 * field. onClickNextButton validates fields in a fixed order and saves the values it sends.
 * MgmOtpApiManager gets this fragment as its OnMgmOtpSuccess, and onOtpSuccess builds the request
 * from those saved values.
 */
package com.talletor.mgmmember.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.mgmmember.MgmConstants;
import com.talletor.mgmmember.MgmOtpApiManager;
import com.talletor.mgmmember.activities.MgmMemberActivity;
import com.talletor.mgmmember.interfaces.OnMgmOtpSuccess;
import com.talletor.mgmmember.models.MgmOtpResponse;
import com.talletor.mgmmember.models.MgmSignUpRequest;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MgmSignUpFragment extends BaseFragment implements OnMgmOtpSuccess {

    @BindView(R.id.et_email)
    public CustomEditText etEmail;

    @BindView(R.id.et_mobile)
    public CustomEditText etMobile;

    @BindView(R.id.et_first_name)
    public CustomEditText etFirstName;

    @BindView(R.id.et_last_name)
    public CustomEditText etLastName;

    @BindView(R.id.rb_male)
    public AppCompatRadioButton rbMale;

    /**
     * Copied from MgmConstants.userName in onCreateView; it decides whether email or mobile is
     * prefilled.
     */
    public String prefilledValue;

    /**
     * These are set only after validation passes, right before the OTP request; onOtpSuccess reads
     * them.
     */
    private String sentEmail;
    private String sentMobile;
    private String sentFirstName;
    private String sentLastName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mgm_sign_up, container, false);
        ButterKnife.bind(this, view);

        prefilledValue = MgmConstants.userName;
        // Only the locked field keeps its compound drawables, because the other field's drawables
        // are cleared. Its touch listener turns a tap on the end icon into a back press.
        if (Validation.isValidEmail(prefilledValue)) {
            etEmail.setText(prefilledValue);
            etEmail.setFocusable(false);
            etEmail.setClickable(true);
            etMobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            etEmail.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // X is relative to the view here, so the hit area is its width minus the
                        // icon width. For example, width 800 and icon 48 means X >= 752 goes back.
                        // Returning false lets the edit text handle the event as usual.
                        if (event.getX() >= (((CustomEditText) v).getWidth() - ((CustomEditText) v).getCompoundDrawables()[2].getBounds().width())) {
                            getActivity().onBackPressed();
                        }
                    }
                    return false;
                }
            });
        } else {
            etMobile.setText(prefilledValue);
            etMobile.setFocusable(false);
            etMobile.setClickable(true);
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            etMobile.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getX() >= (((CustomEditText) v).getWidth() - ((CustomEditText) v).getCompoundDrawables()[2].getBounds().width())) {
                            getActivity().onBackPressed();
                        }
                    }
                    return false;
                }
            });
        }

        return view;
    }

    @OnClick(R.id.btn_next)
    public void onClickNextButton() {
        boolean isValidated = true;

        // The else-if chain stops at the first failing rule, so at most one field error shows per
        // tap. The order is email, mobile, first name, then last name.
        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            isValidated = false;
            Utils.showFieldError(etEmail, getString(R.string.blank_email_msg));

        } else if (!Validation.isValidEmail(etEmail.getText().toString())) {
            isValidated = false;
            Utils.showFieldError(etEmail, getString(R.string.invalid_email_msg));

        } else if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            isValidated = false;
            Utils.showFieldError(etMobile, getString(R.string.blank_mobile_no_msg));

        } else if (!Validation.isTenDigits(etMobile.getText().toString())) {
            isValidated = false;
            Utils.showFieldError(etMobile, getString(R.string.invalid_mobile_no_msg));

        } else if (TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
            isValidated = false;
            Utils.showFieldError(etFirstName, getString(R.string.error_first_name));

        } else if (!Validation.isAlphaSpace(etFirstName.getText().toString().trim())) {
            isValidated = false;
            Utils.showFieldError(etFirstName, getString(R.string.invalid_name_msg));

        } else if (TextUtils.isEmpty(etLastName.getText().toString().trim())) {
            isValidated = false;
            Utils.showFieldError(etLastName, getString(R.string.error_last_name));

        } else if (!Validation.isAlphaSpace(etLastName.getText().toString().trim())) {
            isValidated = false;
            Utils.showFieldError(etLastName, getString(R.string.invalid_name_msg));
        }

        if (isValidated) {
            Utils.hideKeyboard(getActivity());
            // The untrimmed text is stored as entered, which matches what the format checks above
            // accepted.
            sentEmail = etEmail.getText().toString();
            sentMobile = etMobile.getText().toString();
            sentFirstName = etFirstName.getText().toString();
            sentLastName = etLastName.getText().toString();
            // This fragment is the OnMgmOtpSuccess, so a successful OTP send continues in
            // onOtpSuccess.
            new MgmOtpApiManager((AppCompatActivity) getActivity(), this)
                    .sendRegistrationOtp(sentEmail, sentMobile, sentFirstName, sentLastName);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        ((MgmMemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signUp));

    }

    @Override
    public void onOtpSuccess(MgmOtpResponse mOtpResponse, String message) {
        MgmSignUpRequest signUpRequest = new MgmSignUpRequest();
        // The validated values sent with the OTP request are used, so edits made while the
        // request is pending do not end up in the request.
        signUpRequest.setEmail(sentEmail);
        signUpRequest.setMobile(sentMobile);
        signUpRequest.setFirstName(sentFirstName);
        signUpRequest.setLastName(sentLastName);
        // The gender is read when the OTP succeeds, not when it was sent; any state other than
        // male checked gives "F".
        signUpRequest.setGender(rbMale.isChecked() ? "M" : "F");
        signUpRequest.setOtpReference(mOtpResponse.getOtpReference());

        MgmCreatePasswordFragment passwordFragment = new MgmCreatePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SIGN_UP_REQUEST", signUpRequest);
        bundle.putString("OTP_RESPONSE_MESSAGE", message);
        // PASSWORD_TYPE 1 marks the sign-up path, while sign-in's forgot-password flow passes 2.
        bundle.putInt("PASSWORD_TYPE", 1);
        passwordFragment.setArguments(bundle);
        ((MgmMemberActivity) getActivity()).addFragment(passwordFragment, R.id.containerBase, true);
    }
}
