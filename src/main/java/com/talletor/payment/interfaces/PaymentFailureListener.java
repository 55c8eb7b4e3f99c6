package com.talletor.payment.interfaces;

/**
 * Told when the payment call fails, with the message to show.
 */
public interface PaymentFailureListener {

    void onPaymentFailed(String errorMessage);

}
