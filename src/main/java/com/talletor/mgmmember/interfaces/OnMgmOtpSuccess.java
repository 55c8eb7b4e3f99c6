/*
 * Callback that receives an OTP response together with the entered OTP string.
 */
package com.talletor.mgmmember.interfaces;

import com.talletor.mgmmember.models.MgmOtpResponse;

public interface OnMgmOtpSuccess {
    void onOtpSuccess(MgmOtpResponse otpResponse, String otp);
}
