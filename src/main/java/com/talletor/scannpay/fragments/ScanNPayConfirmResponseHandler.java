/*
 * Receives the confirmPayment result for the confirm fragment. On success it clears the back stack
 * and adds a status screen built from the server response, the entered amount and the order
 * number. On error it shows the message and reopens the OTP dialog.
 */
package com.talletor.scannpay.fragments;

import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.apis.PaymentApisManager;
import com.talletor.scannpay.models.ScanConfirmResponseModel;
import com.talletor.utility.Utils;

class ScanNPayConfirmResponseHandler implements PaymentApisManager.IConfirmResponse {
  public final ScanNPayConfirmFragment fragment;

  public ScanNPayConfirmResponseHandler(ScanNPayConfirmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfirmSuccess(ScanConfirmResponseModel quoteResponseModel) {
    // The response may arrive after the fragment has left its activity; a success is then ignored.
    if(fragment.getActivity() != null) {
      Utils.hideKeyboard(fragment.getActivity());
      // Clear the back stack before showing the payment status.
      ((ScanNPayActivity) fragment.getActivity()).fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      BaseActivity activity = (BaseActivity) fragment.getActivity();
      ScanAndPayStatusFragment statusFragment = new ScanAndPayStatusFragment();
      statusFragment.confirmResponse = quoteResponseModel;
      // popBackStack is asynchronous, so the confirm fragment's amount field can still be read
      // here.
      statusFragment.amount = fragment.edtAmount.getText().toString();
      statusFragment.orderId = fragment.orderNumber;
      activity.addFragment(statusFragment, R.id.fragmentContainer, Boolean.FALSE);
    }

  }

  @Override
  public final void onConfirmError(String errorMsg) {
    // After a failure the OTP dialog is offered again for another attempt.
    Utils.showToast(fragment.getActivity(), Toast.LENGTH_LONG, errorMsg);
    ScanNPayConfirmFragment.showOtpDialog(fragment);
  }
}
