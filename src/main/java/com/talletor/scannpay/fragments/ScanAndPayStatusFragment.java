/*
 * Shows the result of a confirmed payment: the auth code from confirmResponse, the order id, the
 * amount after the currency string, and the device's current time. confirmResponse, orderId and
 * amount are public fields that must be set before the view is created, because onCreateView reads
 * them, and a null confirmResponse throws there. The Done button finishes the host with
 * RESULT_FIRST_USER, and onResume hides the toolbar of ScanNPayActivity, so the host must be that
 * activity.
 */
package com.talletor.scannpay.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.models.ScanConfirmResponseModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScanAndPayStatusFragment extends BaseFragment {

    public ScanConfirmResponseModel confirmResponse;
    public String orderId, amount;
    @BindView(R.id.txt_date_time)
    public CustomTextView txtDateTime;
    @BindView(R.id.txt_auth_code)
    public CustomTextView txtAuthCode;
    @BindView(R.id.txt_amount)
    public CustomTextView txtAmount;
    @BindView(R.id.txt_order_id)
    public CustomTextView txtOrderId;

    @OnClick(R.id.buttonDone)
    public void BackToHome() {
        // RESULT_FIRST_USER tells QrScannerFragment to go back as well, so the user leaves the
        // whole scan flow.
        getActivity().setResult(Activity.RESULT_FIRST_USER);
        getActivity().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_and_pay_status, container, false);
        ButterKnife.bind(this, view);
        // confirmResponse must already be set, or this dereference throws.
        txtAuthCode.setText(confirmResponse.getAuthcode());
        txtOrderId.setText(orderId);
        // Example: an amount of 250 shows the currency string, a space, then 250; the text is used
        // as given, with no formatting.
        txtAmount.setText(getString(R.string.rs) + " " + amount);
        // Day, short month name and four-digit year, then 24-hour time, in the device locale. The
        // time is taken when the view is built, not from the payment reply.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy | HH:mm:ss",
                Locale.getDefault());
        String currentDateAndTime = sdf.format(new Date());
        txtDateTime.setText(currentDateAndTime);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ScanNPayActivity) getActivity()).setToolbarVisible(false);
    }
}
