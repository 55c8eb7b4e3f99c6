/*
 * Lets a registering member pick a user ID, either a new one typed by hand or their email or
 * mobile number, and checks it with the server before letting them go on. Choosing a spinner
 * option fills or clears the text field. Each text change runs local checks and then
 * verifyUserName, and the server's answer is shown by toggling the available and unavailable
 * labels. The available label also acts as the go-ahead flag for the continue button, which passes
 * the shared registerResponse, now holding the accepted user name, to CreatePasswordFragment.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.member.models.VerifyUserNameRequestModel;
import com.talletor.member.models.VerifyUserNameResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;

public class CreateUserNameFragment extends BaseFragment {

    @BindView(R.id.spinnerUserId)
    public CustomSpinner spinnerUserId;
    @BindView(R.id.etUserId)
    public TextInputEditText etUserId;
    @BindView(R.id.tilUserId)
    public TextInputLayout tilUserId;
    @BindView(R.id.progressBar)
    public ContentLoadingProgressBar progressBar;
    @BindView(R.id.textUsernameAvailable)
    public CustomTextView textUsernameAvailable;
    @BindView(R.id.textUsernameUnavailable)
    public CustomTextView textUsernameUnavailable;

    /**
     * Registration data read from the arguments under REGISTER_API_RESPONSE; it supplies the email
     * and mobile choices and receives the user name once the server accepts it.
     */
    public RegisterApiResponseModel registerResponse;
    /**
     * True only while the create-new option is selected; it decides whether afterTextChanged
     * applies the length and space checks.
     */
    public boolean newUserIdSelected;

    @OnTextChanged(value = R.id.etUserId, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Email and mobile values skip the local checks because they are set by onOptionSelected
        // with the field disabled.
        if (newUserIdSelected) {
            // Both bounds come from integer resources and are inclusive, so a length equal to
            // either bound passes.
            if (editable.length() < getResources().getInteger(R.integer.user_id_min_length) ||
                    editable.length() > getResources().getInteger(R.integer.user_id_max_length)) {
                progressBar.setVisibility(View.GONE);
                textUsernameAvailable.setVisibility(View.GONE);
                textUsernameUnavailable.setVisibility(View.GONE);
                // With a minimum of 6 and a maximum of 20, for example, the message ends in '6 -
                // 20 digits'. The status views are hidden so no result from an earlier lookup
                // stays visible.
                tilUserId.setError(getResources().getString(R.string.error_invalid_user_id) + " "
                        + getResources().getInteger(R.integer.user_id_min_length) + " - "
                        + getResources().getInteger(R.integer.user_id_max_length) + " digits");
            } else if (editable.toString().contains(" ")) {
                // Only a plain space is rejected here; a value of valid length that contains a
                // space never reaches the server.
                progressBar.setVisibility(View.GONE);
                textUsernameAvailable.setVisibility(View.GONE);
                textUsernameUnavailable.setVisibility(View.GONE);
                tilUserId.setError("Space is not allowed in user id");
            } else {
                tilUserId.setError("");
                verifyUserName();
            }
        } else {
            // A preset email or mobile value goes straight to the server check.
            tilUserId.setError("");
            verifyUserName();
        }
    }

    /**
     * Sends the current text, trimmed and AES-encrypted with the client secret, to the user name
     * check. The listener is built at this moment, so it remembers the text it is answering for.
     */
    public final void verifyUserName() {
        progressBar.setVisibility(View.VISIBLE);
        VerifyUserNameRequestModel requestModel = new VerifyUserNameRequestModel();
        requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
        requestModel.setmActivityContext((AppCompatActivity) getActivity());
        requestModel.setBaseUrl("https://api.members.example/V2/");
        requestModel.setUrl("Register/VerifyUserName");
        // Tells the network layer to parse the reply as CommonJsonObjModel of
        // VerifyUserNameResponseModel, the type onData casts to.
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<VerifyUserNameResponseModel>>() {
        });
        try {
            requestModel.setUsername(Aes256Algorithm.encryptCbc(etUserId.getText().toString().trim(), CommonController.clientSecret));
        } catch (Exception ignored) {
        }
        NetworkService.getInstance().performFetch(new UserNameAPIResponse(), requestModel, false);
    }


    @OnClick(R.id.buttonContinue)
    public void onClickContinueButton() {
        Utils.hideKeyboard(getActivity());
        // Continue does nothing until the last check for the current text succeeded, because
        // onData shows this label only in that case.
        if (textUsernameAvailable.getVisibility() == View.VISIBLE) {
            Fragment fragment = new CreatePasswordFragment();
            Bundle bundle = new Bundle();
            // The same registerResponse object is passed on, carrying the user name that onData
            // set.
            bundle.putParcelable("REGISTER_API_RESPONSE", registerResponse);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_user_name, container, false);
        ButterKnife.bind(this, view);
        // Must come after binding and before getUserIdItems, which reads registerResponse; the
        // arguments are required to hold this key.
        registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_spinner_item, getUserIdItems());
        // Setting the adapter selects the first item, create new user ID, and Android reports that
        // selection to onOptionSelected once the spinner is laid out.
        spinnerUserId.setAdapter(arrayAdapter);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after this view is torn down, so Utils.resumeTopFragment acts on the fragment now
        // on top.
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    @OnItemSelected(R.id.spinnerUserId)
    public void onOptionSelected(Spinner spinner) {
        // The flag and labels are reset first. newUserIdSelected must be set before setText,
        // because setText triggers afterTextChanged, which reads the flag.
        newUserIdSelected = false;
        textUsernameAvailable.setVisibility(View.GONE);
        textUsernameUnavailable.setVisibility(View.GONE);
        if (spinner.getSelectedItem().toString().equals(getString(R.string.text_create_new_user_id))) {
            newUserIdSelected = true;
            // Clearing the field triggers afterTextChanged with an empty value, which fails the
            // length check whenever the minimum is above zero.
            etUserId.setText("");
            etUserId.setEnabled(true);
        } else if (spinner.getSelectedItem().toString().equals(getString(R.string.text_set_email_as_user_id))) {
            // Filling and locking the field starts a server check of the email straight away
            // through afterTextChanged.
            etUserId.setText(registerResponse.getSelectedEmailId());
            etUserId.setEnabled(false);
        } else if (spinner.getSelectedItem().toString().equals(getString(R.string.text_set_mob_as_user_id))) {
            etUserId.setText(registerResponse.getSelectedMobileNo());
            etUserId.setEnabled(false);
        }
    }

    @Override
    public final void onResume() {
        // The toolbar title is set again on every resume, including a return from
        // CreatePasswordFragment; the host must be a MemberActivity.
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_create_user_id));
    }

    /**
     * Builds the spinner choices in a fixed order: create new always comes first, then email and
     * mobile only when registerResponse holds a non-empty value. With an email but no mobile
     * number, the list has two entries.
     */
    private ArrayList<String> getUserIdItems() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.text_create_new_user_id));
        if (!Validation.isNullOrEmpty(registerResponse.getSelectedEmailId()))
            arrayList.add(getString(R.string.text_set_email_as_user_id));
        if (!Validation.isNullOrEmpty(registerResponse.getSelectedMobileNo()))
            arrayList.add(getString(R.string.text_set_mob_as_user_id));
        return arrayList;
    }

    /**
     * On every path this hides the progress bar and shows exactly one of the available and
     * unavailable texts, except that onData ignores a response for text that has since changed.
     */
    public class UserNameAPIResponse implements RetrofitListener {

        /**
         * Captured when verifyUserName creates the listener, so it holds the untrimmed text the
         * request was sent for.
         */
        private final String requestedUserName = etUserId.getText().toString();

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            // This callback treats the user name as unavailable.
            progressBar.setVisibility(View.GONE);
            textUsernameUnavailable.setVisibility(View.VISIBLE);
            textUsernameAvailable.setVisibility(View.GONE);
        }

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel<VerifyUserNameResponseModel> model = (CommonJsonObjModel<VerifyUserNameResponseModel>) data;
            // A reply whose text no longer matches the field is stale, so a slower earlier request
            // cannot overwrite a newer result. Typing 'abc' then 'abcd' sends two requests; only
            // the 'abcd' reply updates the views.
            if (!requestedUserName.equals(etUserId.getText().toString())) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (model.isSuccess()) {
                // Stores the trimmed text, the same form that was encrypted and sent.
                registerResponse.setUserName(etUserId.getText().toString().trim());
                textUsernameAvailable.setVisibility(View.VISIBLE);
                textUsernameUnavailable.setVisibility(View.GONE);
            } else {
                textUsernameUnavailable.setVisibility(View.VISIBLE);
                textUsernameAvailable.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            progressBar.setVisibility(View.GONE);
            textUsernameUnavailable.setVisibility(View.VISIBLE);
            textUsernameAvailable.setVisibility(View.GONE);
        }
    }

}
