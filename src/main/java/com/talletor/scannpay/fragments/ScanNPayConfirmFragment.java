/*
 * Confirm screen of scan-and-pay: it shows the merchant, store and order details handed in through
 * public fields, lets the user adjust the amount, then starts the payment and runs the OTP step.
 * onProceedClick validates the amount and calls initiatePayment with
 * ScanNPayInitiateResponseHandler. The OTP dialog reports back through the OtpInputDialogListener
 * methods, and onOtpSubmit confirms the payment with initiateResponse's epay id, so
 * initiateResponse must be set by then. The response handlers in this package read and update this
 * fragment's public fields, such as otpDialog and invalidOtpCount, and call showOtpDialog.
 */
package com.talletor.scannpay.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.payment.fragments.OtpBottomSheetDialogFragment;
import com.talletor.payment.interfaces.OtpInputDialogListener;
import com.talletor.scannpay.InputFilterMinMax;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.apis.PaymentApisManager;
import com.talletor.scannpay.apis.ScanNPayApiManager;
import com.talletor.scannpay.models.InitiateResponseModel;
import com.talletor.utility.Utils;

public class ScanNPayConfirmFragment extends BaseFragment implements OtpInputDialogListener {
  @BindView(R.id.txtAddress)
  public CustomTextView txtAddress;
  @BindView(R.id.txtOfferName)
  public CustomTextView txtOfferName;
  @BindView(R.id.edtAmount)
  public CustomEditText edtAmount;
  @BindView(R.id.txtMaxAmt)
  public CustomTextView txtMaxAmt;
  @BindView(R.id.txtOrderNumber)
  public CustomTextView txtOrderNumber;
  @BindView(R.id.txtIvoiceAmt)
  public CustomTextView txtIvoiceAmt;
  @BindView(R.id.txt_merchant_name)
  public CustomTextView txtMerchantName;
  @BindView(R.id.txtStoreName)
  public CustomTextView txtStoreName;
  @BindView(R.id.txt_amount_available)
  public CustomTextView txtAmountAvailable;
  @BindView(R.id.txt_available)
  public CustomTextView txt_available;

  /**
   * Set by the creating fragment before the view is created; amount must parse as a number because
   * onCreateView parses it.
   */
  public String address, merchantName, orderNumber, storeName, merchantCode, offerCode,amount;
  public InitiateResponseModel initiateResponse;
  public OtpBottomSheetDialogFragment otpDialog;
  public String otp;
  /**
   * resendCount counts resend taps in onClickResendOtp; invalidOtpCount is raised by
   * ScanNPayOtpResponseHandler on each OTP error.
   */
  public int resendCount = 0,invalidOtpCount=0;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_scan_n_pay_confirm, container, false);
    ButterKnife.bind(this, v);
    // The amount to pay is capped at the available balance.
    if (SessionManager.getInstance().getApplicationData().getUserAvailableBalance() > Double.parseDouble(amount)) {
      edtAmount.setText(amount);
      showAmountDetails(amount);
    } else {
      // The int cast drops the fraction, and equal values also land here: a balance of 499.75
      // against a bill of 600 pre-fills 499, and a balance of 500 against 500 pre-fills 500.
      String wholeBalance = (int) SessionManager.getInstance().getApplicationData().getUserAvailableBalance() + "";
      edtAmount.setText(wholeBalance);
      showAmountDetails((int) SessionManager.getInstance().getApplicationData().getUserAvailableBalance() + "");
    }
    txtAddress.setText(address);
    txtOrderNumber.setText(orderNumber);

    txtOfferName.setText("Paying to " + merchantName);
    txtMerchantName.setText(merchantName.toUpperCase());

    txtStoreName.setText(storeName);
    txtAmountAvailable.setText(getString(R.string.rupee_item)
            +""+ SessionManager.getInstance().getApplicationData().getUserAvailableBalance()
            +" ("+SessionManager.getInstance().getApplicationData().getAvailablePoints()+" .Pts)");
    // InputFilterMinMax receives the whole-unit balance as its only argument.
    edtAmount.setFilters(new InputFilter[]{new InputFilterMinMax("" + (int) SessionManager.getInstance().getApplicationData().getUserAvailableBalance())});
    edtAmount.requestFocus();

    // The watcher is added after the pre-fill setText calls, so those calls do not trigger it;
    // showAmountDetails was called directly for them.
    edtAmount.addTextChangedListener(new ScanNPayAmountWatcher(this));
    return v;
  }



  /**
   * Shows the rupee amount, the points it costs and the invoice amount. The points come from
   * Utils.divideRounded, which divides the amount by the burn ratio that Utils.getBurnRatio
   * returns for the fixed key. With a ratio of 0.5, for example, an amount of 100 shows 200
   * points.
   */
  public void showAmountDetails(String amount) {
    txtMaxAmt.setText(getString(R.string.rupee_item) + " " + amount + " ("
            + Utils.divideRounded(Double.parseDouble(amount), Utils.getBurnRatio("fa69d163-ba2c-11e7-8376-00155d0a0867"))
            + " Points) will be debited \n" + "from your Acme Loyalty");
    txtIvoiceAmt.setText(getString(R.string.rs) + " " + amount);
  }

  /**
   * Static so the response handlers can reopen the dialog. The dialog is created once and reused,
   * and it is shown only while this fragment is added and resumed and the dialog is not already
   * added.
   */
  public static void showOtpDialog(ScanNPayConfirmFragment fragment) {
    if (fragment.otpDialog == null) {
      fragment.otpDialog = new OtpBottomSheetDialogFragment();
    }
    if (fragment.isAdded() && fragment.isResumed() && fragment.otpDialog != null && !fragment.otpDialog.isAdded())
      fragment.otpDialog.show(fragment.getChildFragmentManager(), "");
  }

  @OnClick(R.id.btnProceed)
  public void onProceedClick() {
    boolean allowProceed = true;
    // An empty amount gets a toast. An amount above the balance turns both balance labels red
    // instead, and the amount watcher resets them on the next edit.
    if (TextUtils.isEmpty(edtAmount.getText().toString())) {
      allowProceed = false;
      Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.error_blank_amount));
    } else if (Double.parseDouble(edtAmount.getText().toString()) > SessionManager.getInstance().getApplicationData().getUserAvailableBalance()) {
      allowProceed = false;
      txtAmountAvailable.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
      txt_available.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));

    }
    if (allowProceed)
      new ScanNPayApiManager().initiatePayment((BaseActivity) getActivity(), merchantCode, offerCode,
              orderNumber, edtAmount.getText().toString(), new ScanNPayInitiateResponseHandler(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs each time the screen resumes; the cast means this fragment must be hosted by
    // ScanNPayActivity.
    Utils.hideKeyboard(getActivity());
    ((ScanNPayActivity) getActivity()).setToolbarVisible(true);

  }

  @Override
  public void onOtpSubmit(String otp) {
    this.otp = otp;
    // The dialog closes before the confirm call; if that call fails,
    // ScanNPayConfirmResponseHandler shows the dialog again.
    otpDialog.dismiss();
    Utils.hideKeyboard(getActivity());
    new PaymentApisManager().confirmPayment((BaseActivity) getActivity(), this.otp, initiateResponse.getEpay_id(), new ScanNPayConfirmResponseHandler(this));
  }

  @Override
  public void onClickCancel() {
    // Cancelling only closes the dialog; no server call is made.
    otpDialog.dismiss();
  }

  @Override
  public void onClickResendOtp() {
    // After three resends the user is sent back home.
    if (resendCount == 3) {
      // With resendCount starting at 0, the fourth tap closes the OTP dialog and shows the blocked
      // message, whose button takes the user home through ScanNPayGoHomeListener.
      otpDialog.dismiss();
      String message = getString(R.string.otp_blocked_msg);
      Utils.showMessageDialog(getContext(), message, new ScanNPayGoHomeListener(this));
    } else {
      // Taps one to three request a new OTP only when an epay id is present, but the counter rises
      // either way.
      if (!TextUtils.isEmpty(initiateResponse.getEpay_id())) {
        new PaymentApisManager().requestOtp((BaseActivity) getActivity(), initiateResponse.getEpay_id(), new ScanNPayOtpResponseHandler(this));
      }
      resendCount++;
    }
  }

}
