package com.talletor.payment.interfaces;

/**
 * Receives the OTP reference returned when a payment OTP has been sent.
 */
public interface OtpReferenceListener {

    void onOtpReferenceReceived(String otpReferenceId);

}
