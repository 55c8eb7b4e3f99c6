/*
 * Collects the old, new and confirmation passwords, checks them when the confirm button is
 * pressed, and sends an encrypted password-change request. onCreateView inflates the layout, binds
 * the three fields through ButterKnife and sets their input filters, and onResume sets up the host
 * toolbar. onClickConfirm checks the fields in a fixed order and stops at the first one that
 * fails. When all checks pass, it builds a ChangePasswordRequest and hands it to NetworkService
 * together with a ChangePasswordResponse listener. That listener toasts the server or error
 * message and pops this screen after a successful change.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.ChangePasswordRequest;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.etOldPassword)
    public TextInputEditText etOldPassword;

    @BindView(R.id.etNewPassword)
    public TextInputEditText etNewPassword;

    @BindView(R.id.etConfirmPassword)
    public TextInputEditText etConfirmPassword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);

        // Caps typing in the new-password field at the same max_password_length resource that
        // onClickConfirm checks later; the old and confirm fields get no length cap.
        etNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_password_length))});

        Validation.setNoWhitespaceFilter(etOldPassword);
        Validation.setNoWhitespaceFilter(etNewPassword);
        Validation.setNoWhitespaceFilter(etConfirmPassword);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null while the fragment is detached; the casts assume the host is a
        // HomeActivity and throw ClassCastException otherwise.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.text_change_password);
        }
    }

    @OnClick(R.id.buttonConfirm)
    public void onClickConfirm() {

        boolean isValid = true;

        Utils.hideKeyboard(getActivity());

        // Because this is an if/else chain, only the first failing field gets an error, so an
        // empty old password hides every new-password problem.
        if (etOldPassword.getText().toString().isEmpty()) {
            Utils.showFieldError(etOldPassword, getString(R.string.error_old_password));
            isValid = false;
        } else if (etNewPassword.getText().toString().isEmpty()) {
            Utils.showFieldError(etNewPassword, getString(R.string.error_enter_new_password));
            isValid = false;
        } else {
            // Both bounds are inclusive: if min were 8 and max 16, lengths 8 and 16 pass while 7
            // and 17 fail.
            if (etNewPassword.getText().length() < getResources().getInteger(R.integer.min_password_length) ||
                    etNewPassword.getText().length() > getResources().getInteger(R.integer.max_password_length)) {

                // Builds text like "<error_password_length> 8 - 16 <text_characters>" from the
                // same two resources the check uses.
                Utils.showFieldError(etNewPassword, getString(R.string.error_password_length) + " " + getResources().getInteger(R.integer.min_password_length) + " - " + getResources().getInteger(R.integer.max_password_length) + " " + getString(R.string.text_characters));
                isValid = false;
            } else {
                String password = android.support.v4.media.TextAndViewHelpers.getText(etNewPassword);
                // The same password_policy integer is passed to getPasswordPolicy, so the error
                // text describes the rule set that was just applied.
                if (!Validation.isValidPassword(getResources().getInteger(R.integer.password_policy), password)) {

                    Utils.showFieldError(etNewPassword, Validation.getPasswordPolicy(getActivity(), getResources().getInteger(R.integer.password_policy)));
                    isValid = false;
                } else if (etConfirmPassword.getText().toString().isEmpty()) {
                    Utils.showFieldError(etConfirmPassword, getString(R.string.error_enter_confirm_password));
                    isValid = false;
                } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    Utils.showFieldError(etConfirmPassword, getString(R.string.password_not_match));
                    isValid = false;
                }
            }
        }

        // isValid is false whenever any branch above set an error, and in that case nothing is
        // sent.
        if (isValid) {
            ChangePasswordRequest request = new ChangePasswordRequest();
            request.setBaseUrl("https://api.example/V2/");
            request.setHeaders(ModuleHeaderGenerator.getHeaders());
            request.setUrl("ChangePassword");
            request.setmActivityContext((AppCompatActivity) getActivity());
            // The anonymous TypeToken subclass keeps the generic type CommonJsonObjModel<String>
            // available at runtime for parsing the response.
            request.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
            });
            try {
                // Each password is trimmed and then encrypted with encryptCbc under
                // CommonController.clientSecret, in the order new, old, confirm, followed by the
                // customer id from the session.
                request.setNewPassword(Aes256Algorithm.encryptCbc(etNewPassword.getText().toString().trim(), CommonController.clientSecret));
                request.setOldPassword(Aes256Algorithm.encryptCbc(etOldPassword.getText().toString().trim(), CommonController.clientSecret));
                request.setConfirmPassword(Aes256Algorithm.encryptCbc(etConfirmPassword.getText().toString().trim(), CommonController.clientSecret));

                request.setUniqueCustomerId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());

            } catch (Exception e) {

            }
            // The listener is an inner instance, so its callbacks reach this fragment's context
            // and activity when the call completes.
            NetworkService.getInstance().performFetch(new ChangePasswordResponse(), request, true);
        }

    }

    /**
     * A non-static inner class, so getContext and getActivity here refer to the enclosing
     * fragment.
     */
    public class ChangePasswordResponse implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel responseData) {
            Utils.showToast(getContext(), Toast.LENGTH_LONG, responseData.getMessage());
        }

        @Override
        public void onData(Object data) {
            // The raw result is cast to CommonJsonObjModel; a null result shows no toast and
            // leaves the screen as it is.
            CommonJsonObjModel responseData = (CommonJsonObjModel) data;
            if (responseData != null) {
                Utils.showToast(getContext(), Toast.LENGTH_LONG, responseData.getMessage());
                // On success, one fragment is popped from the host BaseActivity's back stack,
                // which leaves this screen; on failure, the form stays filled in.
                if (responseData.isSuccess()) {
                    ((BaseActivity) getActivity()).popFragments(1);
                }
            }

        }

        @Override
        public void onError(RetrofitException error) {
            // Only the exception's message is shown, and the form is kept for another try.
            Utils.showToast(getContext(), Toast.LENGTH_LONG, error.getMessage());
        }

    }
}
