/*
 * Shows the amounts for a UPI payment and submits it once the user enters a valid UPI id. onCreate
 * takes the PaymentDetailsModel from the fragment arguments, and onCreateView fills in the payable
 * amount, the processing fee and their sum. The pay button validates the entered id and builds a
 * PaymentRequestModel that charges the whole sum to the card side with blank card fields. It then
 * hands that request to PaymentApis.makePayment. The bound views exist only between onCreateView
 * and onDestroyView, where the unbinder clears them.
 */
package com.talletor.payment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.payment.interfaces.PaymentFailureListener;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.models.PaymentRequestModel;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.utility.Utils;

public class MgmPaymentFragment extends BaseFragment {


    @BindView(R.id.textPayableAmount)
    public CustomTextView textPayableAmount;
    @BindView(R.id.textProcessingFee)
    public CustomTextView textProcessingFee;
    @BindView(R.id.textTotalPayableAmount)
    public CustomTextView textTotalPayableAmount;

    @BindView(R.id.ll_upi_payment)
    public LinearLayout llUpiPayment;
    @BindView(R.id.et_upi_id)
    public CustomEditText etUpiId;

    public PaymentDetailsModel paymentDetails;

    private Unbinder unbinder;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used unchecked, so the fragment must be created with arguments holding
        // this model.
        paymentDetails = getArguments().getParcelable("PaymentDetailsModel");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mgm_payment, container, false);
        unbinder = ButterKnife.bind(this, view);
        textPayableAmount.setText(getString(R.string.Rs) + " " + paymentDetails.getTotalAmount());
        textProcessingFee.setText(getString(R.string.Rs) + " " + paymentDetails.getProcessingFee());
        // The parentheses make the sum numeric before concatenation: with an amount of 100 and a
        // fee of 2 the text ends in 102, whereas without them it would end in 1002.
        textTotalPayableAmount.setText(getString(R.string.Rs) + " " + (paymentDetails.getTotalAmount() + paymentDetails.getProcessingFee()));
        llUpiPayment.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated onDestroyView harmless, since the unbinder throws if
        // unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnTouch(R.id.et_upi_id)
    public void onClickClearUpiText(MotionEvent event) {

        // Every touch event, not only the final lift, refocuses the field and opens the keyboard;
        // the binding consumes the touch, so the EditText does none of this by itself.
        etUpiId.setFocusableInTouchMode(true);
        etUpiId.requestFocus();

        Utils.showKeyboard(etUpiId, getActivity());

        // Index 2 is the right-hand entry of the left, top, right, bottom array returned by
        // getCompoundDrawables.
        final int DRAWABLE_RIGHT = 2;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A lift within the right drawable's width of the right edge counts as a tap on the
            // clear icon: for a 600 px field with a 48 px icon, an x of 552 or more clears the
            // text.
            if (event.getX() >= (etUpiId.getWidth() - etUpiId.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                etUpiId.setText("");
            }
        }
    }

    @OnClick(R.id.buttonPayNow)
    public void onClickPayButton() {
        Utils.hideKeyboard(getActivity());
        boolean mValidateUpi = false;

        // Empty and malformed ids get the same error dialog, and only a regex match sets
        // mValidateUpi.
        if (TextUtils.isEmpty(etUpiId.getText().toString())) {
            Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_upi_id), null);
        } else if (etUpiId.getText().toString().matches("^[a-zA-Z0-9.-]{2,256}@[a-zA-Z][a-zA-Z]{2,64}$")) {
            mValidateUpi = true;
        } else {
            Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_upi_id), null);
        }

        if (mValidateUpi) {
            PaymentApis paymentApis = new PaymentApis(getActivity());

            PaymentRequestModel mPaymentRequest = new PaymentRequestModel();
            mPaymentRequest.setOrderId(paymentDetails.getOrderId());
            mPaymentRequest.setRequestId(paymentDetails.getRequestId());
            mPaymentRequest.setOriginUrl("https://pay.example/V2/Request");
            mPaymentRequest.setOTP("");
            mPaymentRequest.setOTPReferenceId("");
            // Nothing is paid with points; the amount plus fee, the same total shown on screen,
            // goes on the card side.
            mPaymentRequest.setPayByPointAmount(0.0);
            mPaymentRequest.setPayByCardAmount(paymentDetails.getTotalAmount() + paymentDetails.getProcessingFee());
            mPaymentRequest.setMemberId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
            mPaymentRequest.setRedemptionType("");


            // The card fields are sent blank because this request pays by UPI, carried as the card
            // data's UPI id.
            final PaymentRequestModel.CardInfo mCardData = new PaymentRequestModel.CardInfo();
            mCardData.setCardCompany("");
            mCardData.setCardHolderName("");
            mCardData.setCVV("");
            mCardData.setCardType(null);
            mCardData.setExpiryMonth("");
            mCardData.setExpiryYear("");
            mCardData.setCashPaymentReponseUrl("https://pay.example/V2/Request");
            mCardData.setCardNumber("");
            mCardData.setUpiId(etUpiId.getText().toString());

            mPaymentRequest.setCardData(mCardData);
            mPaymentRequest.setProcessingFeeAmount(paymentDetails.getProcessingFee());

            if(!TextUtils.isEmpty(etUpiId.getText().toString())){
                mPaymentRequest.setPGPaymentType("UPI");
            }

            paymentApis.makePayment(mPaymentRequest, paymentDetails.getModuleId(), new PaymentFailureListener() {
                @Override
                public void onPaymentFailed(String error) {
                    // The failure callback only shows the error text as a long toast.
                    Utils.showToast(getActivity(), Toast.LENGTH_LONG, error);
                }
            });
        }
    }
}
