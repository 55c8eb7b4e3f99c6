/*
 * Shows a password-creation screen for a member whose registration details arrive as a parcelable
 * argument, checks the typed password against a minimum length and a resource-selected character
 * policy, and sends an activation request. Each edit of the password field repaints four rule rows
 * with neutral or strong icons; pressing Continue re-checks the same rules, marks failures with
 * weak icons, then checks for empty fields and that both fields match. Only when every check
 * passes is the request built, with the user's details encrypted, and posted. The nested listener
 * then reports the outcome and clears the back stack on success. registerResponse is state shared
 * between building the request and logging the success event.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.ActivateMemberRequestModel;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CreatePasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used by every toast this fragment and its listener show, so all messages use the short
     * duration.
     */
    public static final int toastDuration = Toast.LENGTH_SHORT;
    @BindView(R.id.textPassLength)
    public CustomTextView textPassLength;
    @BindView(R.id.textNumeric)
    public CustomTextView textNumeric;
    @BindView(R.id.textCapsAndSmall)
    public CustomTextView textCapsAndSmall;
    @BindView(R.id.textSpecialCharacter)
    public CustomTextView textSpecialCharacter;
    @BindView(R.id.btnContinue)
    public CustomButton btnContinue;
    @BindView(R.id.etConfirmPassword)
    public TextInputEditText etConfirmPassword;
    @BindView(R.id.tilConfirmPassword)
    public TextInputLayout tilConfirmPassword;
    @BindView(R.id.etPassword)
    public TextInputEditText etPassword;
    @BindView(R.id.tilPassword)
    public TextInputLayout tilPassword;

    /**
     * Filled from the REGISTER_API_RESPONSE argument in onCreateView and stays null if that
     * argument is missing. It is read later for the user name, customer id, mobile number and
     * email.
     */
    public RegisterApiResponseModel registerResponse;
    /**
     * Rebuilt on each Continue press that passes validation, so it holds the most recently sent
     * request.
     */
    public ActivateMemberRequestModel request;

    public CreatePasswordFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_create_password, container, false);
        // Binding must run before anything below, because every view field used here is set by the
        // binding class.
        ButterKnife.bind(this,view);

        // Both tests are needed: a fragment created without arguments gets null from
        // getArguments().
        if (getArguments() != null && getArguments().containsKey("REGISTER_API_RESPONSE")) {
            registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");
        }

        Validation.setNoWhitespaceFilter(etPassword);
        Validation.setNoWhitespaceFilter(etConfirmPassword);

        // The hint reads label, minimum, dash, maximum, label. With integer resources of 8 and 16,
        // for example, it shows the two numbers as "8 - 16" between the two strings.
        String minPass = getString(R.string.text_password_length)+" "+getResources().getInteger(R.integer.min_password_length)+" - "+getResources().getInteger(R.integer.max_password_length)+" "+getString(R.string.text_character);
        String caps = getString(R.string.text_small_capital_char_mandatory);
        String numeric = getString(R.string.text_numeric_mandatory);
        textPassLength.setText(minPass);
        textCapsAndSmall.setText(caps);
        textNumeric.setText(numeric);
        // password_policy selects the special-character rule: 2 requires one, 1 forbids any, and
        // any other value hides the row. Both handlers then ignore special characters.
        if(getResources().getInteger(R.integer.password_policy)==2){
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(getString(R.string.text_special_char_mandatory));
        }
        else if(getResources().getInteger(R.integer.password_policy)==1){
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(R.string.text_special_character_no_allow);
        }
        else{
            textSpecialCharacter.setVisibility(View.GONE);
        }



        // The lambda routes through onClick, so the id switch there decides the action.
        btnContinue.setOnClickListener(clickedView -> onClick(clickedView));


        return view;
    }

    /**
     * Runs after every change to the password field and repaints each rule row: the neutral
     * default icon while a rule is unmet, the strong icon once it is met. It never sets the weak
     * icon; only onClick does, and the next edit replaces it.
     */
    @OnTextChanged(value = R.id.etPassword,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {


        // Clears any error that onClick left on the field, so the message goes away as soon as the
        // user types.
        tilPassword.setError(null);
        tilPassword.setErrorEnabled(false);

        String passwordInput = s.toString();
        // "Special" means anything outside letters, digits and space, matched case-insensitively.
        // In "Abc1234!" only "!" matches, while "Abc12345" has no match.
        Pattern nonLatinMatcher = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Pattern capsMatcher = Pattern.compile("[A-Z ]");
        Pattern smallMatcher = Pattern.compile("[a-z ]");
        Pattern numberCheck = Pattern.compile("[0-9 ]");
        int passwordPolicy = getResources().getInteger(R.integer.password_policy);
        // Length is measured after trim, so leading or trailing spaces do not count toward the
        // minimum.
        if (passwordInput.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }
        if (!numberCheck.matcher(passwordInput).find()) {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }
        if(passwordPolicy==2) {
            if (!nonLatinMatcher.matcher(passwordInput).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            }
        }
        // Policy 1 inverts the special-character check. The icon goes to "strong" while no special
        // character is present; onClick gives the weak mark when one is.
        if(passwordPolicy==1) {
            if (!nonLatinMatcher.matcher(passwordInput).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            }
        }
        // A lowercase and an uppercase letter must both appear for the combined row to turn
        // strong. "abc123" finds lowercase but no uppercase, so it stays default.
        if (!(smallMatcher.matcher(passwordInput).find() && capsMatcher.matcher(passwordInput).find())) {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }

        // keep focus and the soft keyboard on the field being edited
        etPassword.post(new Runnable() {
            @Override
            public void run() {
                etPassword.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Only clears the confirm field's error; whether the two fields match is checked in onClick.
     */
    @OnTextChanged(value = R.id.etConfirmPassword,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterConfirmChanged() {

            tilConfirmPassword.setError(null);
            tilConfirmPassword.setErrorEnabled(false);
        // keep focus and the soft keyboard on the field being edited
        etConfirmPassword.post(new Runnable() {
            @Override
            public void run() {
                    etConfirmPassword.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(etConfirmPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onResume() {
        // The cast assumes the host is MemberActivity; any other host throws ClassCastException
        // here.
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_setup_password));
    }

    /**
     * Handles the Continue press through three gates. The policy checks set isPasswordValid, then
     * the empty and match checks set isValid, and the request is sent only when both are true.
     * Failing rows get the weak icon, while passing rows keep whatever icon afterTextChanged last
     * drew.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                boolean isValid = true;
                boolean isPasswordValid = true;

                Utils.hideKeyboard(getActivity());

                // The rules are recomputed from the current text rather than read from the icons,
                // so the decision does not depend on what afterTextChanged drew.
                String passwordInput = etPassword.getText().toString();
                Pattern nonLatinMatcher = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
                Pattern capsMatcher = Pattern.compile("[A-Z ]");
                Pattern smallMatcher = Pattern.compile("[a-z ]");
                Pattern numberCheck = Pattern.compile("[0-9 ]");
                int passwordPolicy = getResources().getInteger(R.integer.password_policy);
                if (passwordInput.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
                    isPasswordValid = false;
                    textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                }
               if (!numberCheck.matcher(passwordInput).find()) {
                    isPasswordValid = false;
                    textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                }
                if(passwordPolicy==2) {
                    if (!nonLatinMatcher.matcher(passwordInput).find()) {
                        isPasswordValid = false;
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                }
                if(passwordPolicy==1) {
                    // This is the inverse of policy 2: a found special character fails here, so
                    // "Abc1234!" is rejected and "Abc12345" passes this row.
                    if (nonLatinMatcher.matcher(passwordInput).find()) {
                        isPasswordValid = false;
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                }
                // Upper and lower case are tested separately here but mark the same row, so either
                // one missing gives that row the weak icon.
                if (!capsMatcher.matcher(passwordInput).find()) {
                    isPasswordValid = false;
                    textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                }
                if (!smallMatcher.matcher(passwordInput).find()) {
                    isPasswordValid = false;
                    textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                }



                // The empty and match checks run only after the policy checks pass. At most one
                // field error is set, chosen in this order: password empty, confirm empty,
                // mismatch.
                if (isPasswordValid) {
                    if (etPassword.getText().toString().equalsIgnoreCase("")) {
                        tilPassword.setError(getString(R.string.error_enter_password));
                        isValid = false;
                    } else if (etConfirmPassword.getText().toString().equalsIgnoreCase("")) {
                        tilConfirmPassword.setError(getString(R.string.confirm_password_empty));
                        isValid = false;
                    } else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                        tilConfirmPassword.setError(getString(R.string.password_not_match));
                        isValid = false;
                    } else {
                        tilPassword.setErrorEnabled(false);
                        tilConfirmPassword.setErrorEnabled(false);
                    }



                    if (isValid && isPasswordValid) {
                        request = new ActivateMemberRequestModel();
                        // Sensitive fields are AES-encrypted with CommonController.clientSecret before
                        // sending. The customer id, editable flag and request source go as plain
                        // values.
                        request.setEditable("false");
                        // One try covers four setters. If encrypting the user name throws, the
                        // customer id, password and request source are skipped as well, and the
                        // code still goes on to send the request.
                        try {
                            request.setUsername(Aes256Algorithm.encryptCbc(registerResponse.getUserName(), CommonController.clientSecret));
                            request.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
                            // The confirm value is sent trimmed; after the equality check above it
                            // equals the password field's text apart from that trim.
                            request.setPassword(Aes256Algorithm.encryptCbc(etConfirmPassword.getText().toString().trim(), CommonController.clientSecret));
                            request.setRequestSource("ANDROID");
                        } catch (Exception e) {
                        }
                        try {
                            // Mobile and email each have their own try, so a failure on one leaves
                            // the other and the fields set above untouched.
                            request.setMobile(Aes256Algorithm.encryptCbc(registerResponse.getSelectedMobileNo(), CommonController.clientSecret));
                        } catch (Exception e) {
                        }
                        try {
                            request.setEmail1(Aes256Algorithm.encryptCbc(registerResponse.getSelectedEmailId(), CommonController.clientSecret));
                        } catch (Exception e) {
                        }
                        request.setBaseUrl("https://api.example/V2/");
                        // Gives the response type that onData later casts the received data to.
                        request.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                        });
                        request.setmActivityContext((AppCompatActivity) getActivity());
                        request.setUrl("Register/ActivateMember");
                        request.setHeaders(ModuleHeaderGenerator.getHeaders());
                        // The reply comes back through a new ActivateMembersResponse. As an inner
                        // class, it reads this fragment's registerResponse and activity.
                        NetworkService.getInstance().performFetch(new ActivateMembersResponse(), request, true);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    /**
     * Receives the activation result. Being an inner class, it calls getActivity() on this
     * fragment, which is null once the fragment is detached.
     */
    public class ActivateMembersResponse implements RetrofitListener {

        @Override
        public void onError(RetrofitException error) {

                Utils.showToast(getActivity(), toastDuration, error.getMessage());
        }

        @Override
        public void onData(Object data) {

            // Unchecked cast that relies on the type token set on the request in onClick.
            CommonJsonObjModel<Boolean> response = (CommonJsonObjModel<Boolean>) data;

            // Skips all handling if the fragment was detached before the reply arrived, since the
            // toast and the back-stack pop need the activity. A response whose isSuccess is false
            // shows nothing here.
            if (getActivity() != null) {
                if (response.isSuccess()) {
                    try {
                        // The analytics user id is the user name encrypted with the client secret.
                        MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "CREATE_USER",
                                "$userId:" + Aes256Algorithm.encryptCbc(registerResponse.getUserName(), CommonController.getClientSecret()),
                                "SUCCESS", "REGISTER");
                    } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
                    }
                    // Runs whether or not the tracking call above threw, because its exceptions
                    // are caught and dropped. The pop that follows uses a null name with
                    // POP_BACK_STACK_INCLUSIVE, so it removes every back-stack entry.
                    Utils.showToast(getActivity(), toastDuration, response.getMessage());
                    ((MemberActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {

                // Shows the server's message every time this callback is invoked, without checking
                // for success.
                Utils.showToast(getActivity(), toastDuration, response.getMessage());
        }
    }
}
