package com.talletor.scannpay.fragments;

import android.widget.Toast;

import com.talletor.scannpay.apis.ScanNPayApiManager;
import com.talletor.scannpay.models.InitiateResponseModel;
import com.talletor.utility.Utils;

/**
 * Handles the result of starting the payment: the OTP dialog opens for a transaction, an error is
 * shown as a toast.
 */
class ScanNPayInitiateResponseHandler implements ScanNPayApiManager.IInitiateResponse {
  public final ScanNPayConfirmFragment fragment;

  public ScanNPayInitiateResponseHandler(ScanNPayConfirmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onInitiateSuccess(InitiateResponseModel initiateResponseModel) {
    // A null response is dropped, and no OTP dialog appears.
    if (initiateResponseModel != null) {
      fragment.initiateResponse = initiateResponseModel;
      ScanNPayConfirmFragment.showOtpDialog(fragment);
    }
  }

  @Override
  public final void onInitiateError(String errorMsg) {
    Utils.showToast(fragment.getActivity(), Toast.LENGTH_SHORT, errorMsg);
  }
}
