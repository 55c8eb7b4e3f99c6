/*
 * Shows a full-screen, non-cancellable dialog whose WebView renders an HTML form passed in through
 * arguments, then reacts to where that form navigates. onCreate copies moduleId, orderId, htmlForm
 * and token from the arguments, and onCreateView binds the WebView and loads the form. A page
 * finishing at PaymentUtil's success URL submits the cash confirmation with moduleId, orderId and
 * token. At the failure URL a message is shown that sends the user home once dismissed. A load
 * error makes the dialog cancellable.
 */
package com.talletor.payment.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

public class CashConfirmDialogFragment extends DialogFragment {

    /**
     * Style value 0 equals DialogFragment.STYLE_NORMAL, so the look comes from the AppTheme passed
     * alongside it.
     */
    public static final int DEFAULT_STYLE = 0;

    @BindView(R.id.webView)
    public WebView webView;

    public String moduleId, orderId, htmlForm, token;

    public CashConfirmDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DEFAULT_STYLE, R.style.AppTheme);
        // Without arguments all four fields stay null.
        if (getArguments() != null) {
            moduleId = getArguments().getString("moduleId");
            orderId = getArguments().getString("orderId");
            htmlForm = getArguments().getString("htmlForm");
            token = getArguments().getString("token");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cash_confirm_dialog, container, false);
        ButterKnife.bind(this, v);
        // The user cannot dismiss the dialog with back or an outside tap until onReceivedError
        // makes it cancellable.
        setCancelable(false);
        initWebview();
        return v;
    }

    private void initWebview() {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        // A 1 percent initial scale together with the wide viewport makes the WebView start zoomed
        // out as far as it allows, fitting the page to the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null checks keep an unset success or failure URL from matching; any other
                // finished URL, such as an intermediate page, does nothing here.
                if (PaymentUtil.getCpgSuccessUrl() != null && url.equals(PaymentUtil.getCpgSuccessUrl())) {
                    PaymentApis paymentApis = new PaymentApis(getActivity());
                    paymentApis.submitCashConfirm(moduleId, orderId, token);
                } else if (PaymentUtil.getCpgFailureUrl() != null && url.equals(PaymentUtil.getCpgFailureUrl())) {
                    Utils.showMessageDialog(getActivity(), getActivity().getResources().getString(R.string.card_payment_failed), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Utils.goHome is reached only after the user taps the message
                            // dialog's button.
                            Utils.goHome(getActivity());
                        }
                    });
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback also fires for failed subresources such as images, not only the
                // main page, so one broken asset shows the toast and unlocks cancelling.
                Toast.makeText(getContext(), "ERROR", Toast.LENGTH_SHORT).show();
                getDialog().setCancelable(true);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same WebView and returning true keeps every navigation
                // inside the dialog, so onPageFinished can see the success or failure URL.
                view.loadUrl(url);
                return true;
            }
        });
        // The form comes straight from the argument string rather than from a fetched page, with
        // null base and history URLs.
        webView.loadDataWithBaseURL(null, htmlForm, "text/html", "UTF-8", null);
    }
}
