/*
 * Asks for a mobile number and, when the validation helper accepts the entry, requests a
 * membership OTP for it with this fragment as the listener. When a successful reply carries data,
 * the callback opens the OTP fragment with the submitted number and that data as arguments.
 * Otherwise the callback shows the server's message. The number is stored at the moment of the
 * request so the callback can pass it on.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.MembershipOtpRequest;
import com.talletor.member.models.MembershipNoByMobileResponse;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MembershipMobileFragment extends BaseFragment implements MembershipOtpRequest.MembershipOtpListener
{
    
    @BindView(R.id.etMobileNo)
    public TextInputEditText etMobileNo;
    @BindView(R.id.tilMobileNo)
    public TextInputLayout   tilMobileNo;
    
    /**
     * Assigned in the same expression that starts the request, so it always holds the number of
     * the latest request sent.
     */
    private String requestedMobileNo;
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_mobile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @OnClick(R.id.buttonContinue)
    public void onClickSubmit() {
        Utils.hideKeyboard(getActivity());
        boolean isFormFilled = true;
        // When the helper rejects the entry, the error is shown on the input layout and no request
        // is sent.
        if (!Validation.isTenDigits(etMobileNo.getText().toString())) {
            tilMobileNo.setError(getString(R.string.error_invalid_mobile_no));
            isFormFilled = false;
        } else
            tilMobileNo.setErrorEnabled(false);
    
        if (isFormFilled)
            new MembershipOtpRequest((BaseActivity) getActivity(), this)
                    .requestOtp(requestedMobileNo = etMobileNo.getText().toString());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signUp));
    }
    
    @Override
    public void onMembershipNoReceived(CommonJsonObjModel<MembershipNoByMobileResponse> responseModel) {
        // Success alone is not enough, because the data is put into the next fragment's arguments.
        // A success with no data falls through to the toast.
        if (responseModel.isSuccess() && responseModel.getData() != null) {
            Fragment fragment = new MembershipOtpFragment();
            Bundle bundle = new Bundle();
            // The number the request was made for is passed on, so an edit made meanwhile does
            // not change it.
            bundle.putString("mobile_number", requestedMobileNo);
            bundle.putParcelable("membership_otp_response", responseModel.getData());
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).addFragment(fragment,
                    R.id.containerBase,
                    true);
        } else
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, responseModel.getMessage());
    }
}
