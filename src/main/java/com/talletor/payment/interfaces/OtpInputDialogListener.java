/*
 * Callback contract for an OTP entry dialog: cancel, submit, resend.
 */
package com.talletor.payment.interfaces;

public interface OtpInputDialogListener {

    public void onClickCancel();

    public void onOtpSubmit(String otp);

    void onClickResendOtp();

}
