/*
 * Collects a name, email and mobile number for a missing-queue support ticket and posts it.
 * onClickSubmitButton validates the fields and builds a MissingQueueRequestModel from the form and
 * any optional ids in the arguments. It sends the request through NetworkService, and
 * MissingQueueAPIResponse then shows the returned reference number in a dialog, or a toast on
 * failure. The ButterKnife unbinder created in onCreateView is released in onDestroyView.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.MissingQueueRequestModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MissingQueueFragment extends BaseFragment {

    @BindView(R.id.tilFirstName)
    public TextInputLayout tilFirstName;

    @BindView(R.id.tilEmailId)
    public TextInputLayout tilEmailId;

    @BindView(R.id.tilMobileNo)
    public TextInputLayout tilMobileNo;

    @BindView(R.id.etFirstName)
    public TextInputEditText etFirstName;

    @BindView(R.id.etMiddleName)
    public TextInputEditText etMiddleName;

    @BindView(R.id.etLastName)
    public TextInputEditText etLastName;

    @BindView(R.id.etEmailId)
    public TextInputEditText etEmailId;

    @BindView(R.id.etMobileNo)
    public TextInputEditText etMobileNo;

    /**
     * Kept so onDestroyView can release the bindings; reset to null afterwards.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_missing_queue, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @OnClick(R.id.buttonSubmit)
    public void onClickSubmitButton() {
        Utils.hideKeyboard(getActivity());
        boolean validRequest = true;

        // Errors left from an earlier attempt are cleared before validating again.
        tilFirstName.setError(null);
        tilEmailId.setError(null);
        tilMobileNo.setError(null);
        // The checks form an else-if chain, so only the first failing field is marked. An empty
        // first name with a bad email shows only the first-name error, and the email is checked
        // only once the name passes. Middle and last names are not validated.
        if (Validation.isNullOrEmpty(etFirstName.getText().toString())) {
            tilFirstName.setError(getString(R.string.error_invalid_first_name));
            validRequest = false;
        } else if (!Validation.isValidEmail(etEmailId.getText().toString())) {
            tilEmailId.setError(getString(R.string.error_invalid_email));
            validRequest = false;
        } else if (!Validation.isTenDigits(etMobileNo.getText().toString())) {
            tilMobileNo.setError(getString(R.string.error_invalid_mobile_no));
            validRequest = false;
        }

        if (validRequest) {
            MissingQueueRequestModel request = new MissingQueueRequestModel();
            // The description reads Name:first,EMAIL:email,Mobile:mobile, built from the untrimmed
            // field text.
            request.getTicketDetails().setDescription(new StringBuilder()
                    .append("Name:").append(etFirstName.getText().toString())
                    .append(",EMAIL:").append(etEmailId.getText().toString())
                    .append(",Mobile:").append(etMobileNo.getText().toString())
                    .toString());
            // Fixed ticket metadata; only the program id varies, and it comes from
            // CommonController.
            request.getTicketDetails().setTicketChannel("PHONE");
            request.getTicketDetails().setCategory("Missing Queue");
            request.getTicketDetails().setSubcategory("MQS");
            request.getTicketDetails().setProgramId(CommonController.programId);
            request.getTicketDetails().setTicketPriority("MEDIUM");
            request.getTicketDetails().setTicketStatus("NEW");
            request.getTicketDetails().setToEmail(etEmailId.getText().toString().trim());

            // CUSTOMER_ID, CARD_NO and ACCOUNT_NO are each optional and encrypted only when their
            // key is present. An absent key leaves that customer detail unset. getArguments() must
            // be non-null here.
            if (getArguments().containsKey("CUSTOMER_ID"))
                try {
                    request.getCustomerDetails().setCustomerId(Aes256Algorithm.encryptCbc(getArguments().getString("CUSTOMER_ID"), CommonController.clientSecret));
                } catch (Exception e) {
                }

            if (getArguments().containsKey("CARD_NO"))
                try {
                    request.getCustomerDetails().setCardNumber(Aes256Algorithm.encryptCbc(getArguments().getString("CARD_NO"), CommonController.clientSecret));
                } catch (Exception e) {
                }

            if (getArguments().containsKey("ACCOUNT_NO"))
                try {
                    request.getCustomerDetails().setAccountNumber(Aes256Algorithm.encryptCbc(getArguments().getString("ACCOUNT_NO"), CommonController.clientSecret));
                } catch (Exception e) {
                }

            request.getCustomerDetails().setFirstName(etFirstName.getText().toString().trim());
            request.getCustomerDetails().setMiddleName(etMiddleName.getText().toString().trim());
            request.getCustomerDetails().setLastName(etLastName.getText().toString().trim());
            // Mobile and email are encrypted as typed, while toEmail above holds the trimmed plain
            // address.
            try {
                request.getCustomerDetails().setMobile(Aes256Algorithm.encryptCbc(etMobileNo.getText().toString(), CommonController.clientSecret));
                request.getCustomerDetails().setEmail1(Aes256Algorithm.encryptCbc(etEmailId.getText().toString(), CommonController.clientSecret));
            } catch (Exception e) {
            }

            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl("https://member-api.example/V2/");
            request.setUrl("Register/MissingQueue/v2");
            request.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
            // The reply is parsed as CommonJsonObjModel<String>, whose data is the reference
            // number shown to the user.
            request.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
            });

            NetworkService.getInstance().performFetch(new MissingQueueAPIResponse(), request, true);

        }
    }

    /**
     * Also serves as the dialog's click listener, so the dialog button only dismisses the dialog.
     */
    public class MissingQueueAPIResponse implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public void onData(Object data) {
            CommonJsonObjModel<String> response = (CommonJsonObjModel<String>) data;
            // The dialog needs an attached activity, a success flag and non-null data. Otherwise
            // the server message is shown as a toast.
            if (getActivity() != null && response.isSuccess() && response.getData() != null) {
                // The message is the missing_queue_reference_no string, a space, then the returned
                // reference.
                Utils.showMessageDialog(getActivity(), getActivity().getString(R.string.missing_queue_reference_no) + " " + response.getData(), this);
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

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a repeated onDestroyView from unbinding twice, which the
        // Unbinder would reject.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host must be a MemberActivity. setElevation takes pixels, so the toolbar gets 10 px
        // of elevation.
        if (getActivity() != null) {
            ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_missing_q_form));
            ((MemberActivity) getActivity()).toolbar.setElevation(10);
        }

    }

}
