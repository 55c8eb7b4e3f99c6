/*
 * Lets the user pick one email address and one mobile number from a registration response and then
 * moves on to the sign-up OTP screen. onCreateView reads the response from the arguments and fills
 * two spinners. A spinner is hidden when its list is null or empty. The selection handlers write
 * each chosen value back into the same response object. The continue handler forwards that same
 * object, under the same argument key, to OtpFragmentSignUp.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.utility.Utils;

public class MobileEmailForOtpFragment extends BaseFragment {

    /**
     * This response is shared by every handler: onCreateView sets it, the selection handlers
     * change it, and the continue handler passes it on.
     */
    public RegisterApiResponseModel registerResponse;

    @BindView(R.id.spinnerEmail)
    public CustomSpinner spinnerEmail;

    @BindView(R.id.spinnerMobile)
    public CustomSpinner spinnerMobile;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_email_for_otp, container, false);

        // Binding happens before the spinners are touched, so spinnerEmail and spinnerMobile are
        // non-null by the time they are used below.
        ButterKnife.bind(MobileEmailForOtpFragment.this, view);


        // The caller must supply the response under this key. onClickSubmitButton reuses the same
        // key when it passes the response on.
        registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");

        // A null or zero-length array hides the spinner. A hidden spinner never reports a
        // selection, so no email choice is recorded from it.
        if (registerResponse.getEmail() == null || registerResponse.getEmail().length == 0) {
            spinnerEmail.setVisibility(View.GONE);
        } else {
            // Each array element is shown as one row. When the spinner first lays out it reports
            // position 0 as selected. For example, with two addresses the first one is recorded
            // before the user touches anything.
            ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, registerResponse.getEmail());
            spinnerEmail.setAdapter(spinnerAdapter);
        }

        if (registerResponse.getMobile() == null || registerResponse.getMobile().length == 0) {
            spinnerMobile.setVisibility(View.GONE);
        } else {
            ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, registerResponse.getMobile());
            spinnerMobile.setAdapter(spinnerAdapter);
        }
        return view;
    }

    @OnClick(R.id.buttonContinue)
    public void onClickSubmitButton() {
        // The forwarded response carries whatever selections were recorded before the tap.
        Fragment fragment = new OtpFragmentSignUp();
        Bundle args = new Bundle();
        args.putParcelable("REGISTER_API_RESPONSE", registerResponse);
        fragment.setArguments(args);
        ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    @Override
    public final void onResume() {
        // The title is set on every resume, including when the user returns from the OTP screen.
        // Both casts require the host activity to be a MemberActivity.
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signUp));
        ((MemberActivity) getActivity()).toolbar.setElevation(10f);
    }

    @OnItemSelected(R.id.spinnerEmail)
    public void OnEmailSelected(Spinner spinner) {
        // The chosen item is stored by its toString value. The selected position is not kept.
        registerResponse.setSelectedEmailId(spinner.getSelectedItem().toString());
    }

    @OnItemSelected(R.id.spinnerMobile)
    public void OnMobileSelected(Spinner spinner) {
        registerResponse.setSelectedMobileNo(spinner.getSelectedItem().toString());

    }
}
