package com.talletor.payment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.payment.interfaces.OtpInputDialogListener;

/**
 * Bottom sheet that asks for the payment OTP. It is shown on the child fragment manager of the
 * payment screen, and hands submit, resend and cancel to that parent fragment's
 * OtpInputDialogListener. The sheet does not dismiss itself on submit: the parent does.
 */
public class OtpBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public EditText etOtp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_payment_otp, container, false);
        etOtp = view.findViewById(R.id.etOtp);
        setCancelable(false);
        view.findViewById(R.id.btnSubmitOtp).setOnClickListener(v -> {
            String otp = etOtp.getText().toString().trim();
            if (TextUtils.isEmpty(otp)) {
                etOtp.setError(getString(R.string.error_enter_otp));
            } else {
                etOtp.setText("");
                getListener().onOtpSubmit(otp);
            }
        });
        view.findViewById(R.id.tvResendOtp).setOnClickListener(v -> getListener().onClickResendOtp());
        view.findViewById(R.id.btnCancelOtp).setOnClickListener(v -> getListener().onClickCancel());
        return view;
    }

    public final OtpInputDialogListener getListener() {
        return (OtpInputDialogListener) getParentFragment();
    }
}
