/*
 * Fetches an order's receipt and shows it in a dialog. The order, request and module ids and a
 * cancel flag come from the arguments, and onCreateView sends the receipt request through
 * NetworkService. The nested listener either loads the returned markup into the WebView or shows a
 * toast and dismisses on any failure. The cancel button stays hidden until the page reports full
 * progress and the flag is true, and its handler then opens a cancellation screen chosen by
 * moduleId. Stopping while hosted by PaymentActivity sends the user home.
 */
package com.talletor.payment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.fragment.FlightCancelOrderFragment;
import com.talletor.hotel.common.HotelCancellationDialogFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.ReceiptResponseModel;
import com.talletor.utility.Utils;

import java.util.HashMap;

public class PaymentReceiptDialogFragment extends DialogFragment {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.btnCancel)
    public CustomButton btnCancel;
    public String orderId;
    public String requestId;
    public String moduleId;
    /**
     * Stays false when there are no arguments, and is read only when page loading reaches 100.
     */
    public boolean canCancelOrder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            requestId = getArguments().getString("requestId");
            moduleId = getArguments().getString("moduleId");
            canCancelOrder = getArguments().getBoolean("canCancelOrder");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_receipt_dialog, container, false);
        ButterKnife.bind(this, view);
        // Hidden until the receipt has fully loaded; the progress callback below sets its final
        // visibility.
        btnCancel.setVisibility(View.GONE);
        tvToolbarTitle.setText(R.string.text_receipt);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        // With the wide viewport on, the smallest initial scale opens the receipt zoomed out;
        // pinch zoom still works while the on-screen zoom buttons are hidden.
        webView.setInitialScale(1);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                //Show loader on url load
                progressbar.setProgress(progress);
                // Only exactly 100 hides the loader and can reveal the cancel button, so a load
                // that never completes keeps the spinner and never offers cancellation.
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (canCancelOrder)
                        btnCancel.setVisibility(View.VISIBLE);
                    else
                        btnCancel.setVisibility(View.GONE);
                }
            }
        });
        // The request is sent on every view creation, so a recreated view fetches the receipt
        // again; the response type token matches the cast made in onData.
        Request<CommonJsonObjModel<ReceiptResponseModel>> request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/");
        request.setUrl("Order/" + orderId + "/Receipt");
        HashMap<String, String> requestHeader = new HashMap<>();
        // The header carries a fixed literal, not the moduleId argument read in onCreate.
        requestHeader.put("ModuleId", "0f57b4ef-bdfa-11e7-8376-00155d0a0867");
        request.setHeaders(requestHeader);

        request.setResponseType(new TypeToken<CommonJsonObjModel<ReceiptResponseModel>>() {
        });
        NetworkService.getInstance().performSubmit(new ReceiptResponseListener(), request, false);

        return view;
    }

    @Override
    public void onStop() {
        // Runs on every stop, including when the app goes to the background, but only when the
        // host is PaymentActivity.
        if (getActivity() instanceof PaymentActivity) {
            Utils.goHome(getActivity());
        }
        super.onStop();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton() {
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancelOrder() {
        // Only two ids lead anywhere. The first hands the flight cancel screen to
        // HomeActivity.addFragment for containerBase and closes this dialog. The second opens a
        // hotel cancellation dialog on top and leaves this one open. Any other id does nothing.
        if (moduleId.equals("ba28f740-da29-11e7-960e-00155dc90735")) {
            Fragment fragment = new FlightCancelOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_ID", orderId);
            bundle.putString("REQUEST_ID", requestId);
            fragment.setArguments(bundle);
            ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
            dismiss();
        } else if (moduleId.equals("e1427d3b-db3f-11e7-960e-00155dc90735")) {
            HotelCancellationDialogFragment cancellationDialogFragment = new HotelCancellationDialogFragment(orderId, requestId);
            cancellationDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    public class ReceiptResponseListener implements RetrofitListener {
        @Override
        public void onData(Object response) {
            CommonJsonObjModel<ReceiptResponseModel> responseModel = (CommonJsonObjModel<ReceiptResponseModel>) response;
            // Success needs the flag, a data object and a non-empty email field, whose text is
            // what gets loaded as the page; failing any of these checks toasts the server message
            // and dismisses.
            if (responseModel.isSuccess() && responseModel.getData() != null && !TextUtils.isEmpty(responseModel.getData().getEmail())) {
                // The reply can arrive after the view is unbound or the fragment is detached, so
                // loading is skipped in that case; a null MIME type makes the WebView treat the
                // text as text/html.
                if (webView != null && getActivity() != null)
                    webView.loadDataWithBaseURL("", responseModel.getData().getEmail(), null, "UTF-8", null);
            } else {
                Utils.showToast(getActivity(), Toast.LENGTH_LONG, responseModel.getMessage());
                dismiss();
            }
        }

        /**
         * Both remaining callbacks report the message and close the dialog, so no empty receipt
         * stays on screen.
         */
        @Override
        public void onResponse(CommonJsonObjModel response) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, response.getMessage());
            dismiss();
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, error.getMessage());
            dismiss();
        }
    }

}
