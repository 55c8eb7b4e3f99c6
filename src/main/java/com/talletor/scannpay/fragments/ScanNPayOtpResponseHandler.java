/*
 * Handles the result of an OTP request for the confirm fragment. On success it shows a toast
 * saying the OTP was sent. On error it shows the message, counts the failure on the fragment, and
 * then either offers a way home or reopens the OTP dialog.
 */
package com.talletor.scannpay.fragments;

import android.widget.Toast;

import com.centrewardz.R;
import com.talletor.scannpay.apis.PaymentApisManager;
import com.talletor.utility.Utils;

class ScanNPayOtpResponseHandler implements PaymentApisManager.IOtpResponse {
  public final ScanNPayConfirmFragment fragment;

  public ScanNPayOtpResponseHandler(ScanNPayConfirmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onOtpSent() {
    // Both callbacks do nothing once the fragment has no activity.
    if(fragment.getActivity() != null) {
      Utils.showToast(fragment.getActivity(), Toast.LENGTH_SHORT, fragment.getString(R.string.input_otp_sent_on_registered_mobile));
    }
  }

  @Override
  public final void onOtpError(String errorMsg) {
    if(fragment.getActivity() != null) {
      Utils.showToast(fragment.getActivity(), Toast.LENGTH_LONG, errorMsg);
      // After three failures the user is sent back home.
      if(++fragment.invalidOtpCount == 3) {
        // invalidOtpCount starts at 0, so the first and second errors reopen the dialog and the
        // third shows this message.
        String message = fragment.getString(R.string.invalid_otp_try);
        Utils.showMessageDialog(fragment.getContext(), message, new ScanNPayGoHomeListener(fragment));
      } else {
        // This is the same guard as showOtpDialog, but it creates no dialog, so one reappears only
        // if it was shown before.
        if(fragment.isAdded() && fragment.isResumed() && fragment.otpDialog != null && !fragment.otpDialog.isAdded()) {
          fragment.otpDialog.show(fragment.getChildFragmentManager(), "");
        }

      }
    }
  }
}
