/*
 * Payment entry screen of scan-and-pay: it shows the chosen store's merchant, name and address and
 * collects an order id and an amount. The creating code must set store, merchantCode and offerCode
 * before the view is created. On proceed, once both fields are filled, it reloads the point
 * balance and then passes the store details, the inputs and the codes to a new
 * ScanNPayConfirmFragment.
 */
package com.talletor.scannpay.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.models.StoreResponseModel;
import com.talletor.utility.Utils;

public class ScanNPayPaymentFragment extends BaseFragment {
  @BindView(R.id.txtAddress)
  public CustomTextView txtAddress;
  @BindView(R.id.txt_merchant_name)
  public CustomTextView txtMerchantName;

  @BindView(R.id.edtOrderId)
  public CustomEditText edtOrderId;
  @BindView(R.id.edtAmount)
  public CustomEditText edtAmount;

  @BindView(R.id.txtOfferName)
  public CustomTextView txtOfferName;
  @BindView(R.id.txtStoreName)
  public CustomTextView txtStoreName;

  /**
   * store is dereferenced in onCreateView; merchantCode and offerCode are only passed on to the
   * confirm screen.
   */
  public StoreResponseModel store;
  public String merchantCode, offerCode;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_scan_n_pay_payment, container, false);
    ButterKnife.bind(this, v);
    txtMerchantName.setText(store.getMerchant_name().toUpperCase());
    txtAddress.setText(store.getStore_address());

    txtOfferName.setText("Paying to " + store.getMerchant_name());
    txtStoreName.setText(store.getStore_name());

    // Focus goes to the order id first; SHOW_IMPLICIT only asks for the soft keyboard, and the
    // system may decline.
    edtOrderId.requestFocus();

    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(edtOrderId, InputMethodManager.SHOW_IMPLICIT);
    return v;
  }

  @Override
  public void onResume() {
    super.onResume();
    ((ScanNPayActivity) getActivity()).setToolbarVisible(true);

  }

  @OnClick(R.id.btnProceed)
  public void onProceedClick() {
    // The keyboard is hidden whether or not validation passes.
    Utils.hideKeyboard(getActivity());
    boolean allowProceed = true;
    // Only the first empty field gets an error: with both fields empty, only the order id is
    // flagged. The amount is not compared with the balance here; the confirm screen caps it.
    if (TextUtils.isEmpty(edtOrderId.getText().toString())) {
      allowProceed = false;
      Utils.showFieldError(edtOrderId, getString(R.string.error_empty_order_id));
    } else if (TextUtils.isEmpty(edtAmount.getText().toString())) {
      allowProceed = false;
      Utils.showFieldError(edtAmount, getString(R.string.enter_amount_hint));
    }
    if (allowProceed) {
      // Refresh the point balance before moving on to the confirmation screen.
      new PointBalancePresenter(getActivity(), new PointBalancePresenter.MemberPointListener() {
        @Override
        public void onBalanceLoaded() {
            // The inputs are read when the balance has loaded, not at the tap.
            BaseActivity activity = (BaseActivity) getActivity();
            ScanNPayConfirmFragment confirmFragment = new ScanNPayConfirmFragment();
            confirmFragment.address = store.getStore_address();
            confirmFragment.merchantName = store.getMerchant_name();
            confirmFragment.orderNumber = edtOrderId.getText().toString();
            confirmFragment.storeName = store.getStore_name();
            // Passed as typed; the confirm screen parses it as a double.
            confirmFragment.amount = edtAmount.getText().toString();
            confirmFragment.merchantCode = merchantCode;
            confirmFragment.offerCode = offerCode;
            activity.addFragment(confirmFragment, R.id.fragmentContainer, Boolean.TRUE);
        }

        @Override
        public void onBalanceError(String errorMessage) {

        }
      }, true).loadPointBalance();
    }
  }
}
