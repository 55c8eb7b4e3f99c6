/*
 * Wraps the calls to the OTP, payment and order services for one payment flow. Each public method
 * builds a request with a base URL, path, headers and a Gson TypeToken, then passes it to
 * NetworkService together with a matching inner listener. The inner listeners share the outer
 * context, which they cast to AppCompatActivity, BaseActivity or Activity, and they chain further
 * calls. For example, makePayment leads either to the cash-confirm dialog or to confirmOrder.
 * submitCashConfirm also leads to confirmOrder, and confirmOrder ends in
 * PaymentUtil.showPaymentStatus. Most outcomes are also recorded as analytics events through
 * MatomoUtils.trackEvent.
 */
package com.talletor.payment.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.CashConfirmDialogFragment;
import com.talletor.payment.interfaces.OtpReferenceListener;
import com.talletor.payment.interfaces.PaymentFailureListener;
import com.talletor.payment.models.CancelOrderRequest;
import com.talletor.payment.models.CancelOrderResponse;
import com.talletor.payment.models.CashConfirmRequestModel;
import com.talletor.payment.models.CreateOrderResponseModel;
import com.talletor.payment.models.OrderConfirmResponseModel;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.models.PaymentOtpRequest;
import com.talletor.payment.models.PaymentOtpResponse;
import com.talletor.payment.models.PaymentRequestModel;
import com.talletor.payment.models.PaymentResponseModel;
import com.talletor.utility.Utils;

import java.util.HashMap;

public class PaymentApis {

    /**
     * Shared by every inner listener for toasts, dialogs, resources and navigation. It is cast to
     * AppCompatActivity, BaseActivity or Activity depending on the call, so it must be a
     * BaseActivity for all paths to work; any other Context throws ClassCastException on the first
     * cast.
     */
    public Context context;

    public PaymentApis(Context context) {
        this.context = context;
    }

    /**
     * Only the module id comes from paymentDetails. The mobile number and unique customer id are
     * read from the session's application data, so a session must be loaded first. The OTP
     * reference reaches the caller only through listener.onOtpReferenceReceived, and only on a
     * successful response that carries data.
     */
    public final void requestOtp(PaymentDetailsModel paymentDetails, OtpReferenceListener listener) {
        PaymentOtpRequest paymentOtpRequest = new PaymentOtpRequest();
        paymentOtpRequest.setmActivityContext((AppCompatActivity) context);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the body is
        // parsed as CommonJsonObjModel<PaymentOtpResponse>; OtpApiResponseListener relies on this
        // when it casts the data back.
        paymentOtpRequest.setResponseType(new TypeToken<CommonJsonObjModel<PaymentOtpResponse>>(){});
        paymentOtpRequest.setBaseUrl("https://member.service.example/V2/");
        paymentOtpRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        paymentOtpRequest.setCommunicationModuleId(paymentDetails.getModuleId());
        paymentOtpRequest.setUrl("SendOTP/PAYMENT/WEB/Anonymous");
        paymentOtpRequest.setMobile(SessionManager.getInstance().getApplicationData().getMobileNumber());
        paymentOtpRequest.setUniqueCustomerId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        NetworkService.getInstance().performFetch(new OtpApiResponseListener(listener), paymentOtpRequest, true);
    }

    public final void makePayment(PaymentRequestModel requestModel, String moduleId, PaymentFailureListener listener) {
        // Sets a static flag on PointBalancePresenter before the request is sent, so the flag is
        // true whether or not the payment later succeeds.
        PointBalancePresenter.firstLoad = true;
        requestModel.setmActivityContext((AppCompatActivity) context);

        requestModel.setBaseUrl("https://payment.service.example/V2/");
        requestModel.setUrl("Payment");
        requestModel.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<PaymentResponseModel>>(){});
        // The order id and card amount are read from requestModel now and stored in the listener,
        // so later changes to requestModel do not change which branch the response takes.
        NetworkService.getInstance().performFetch(new PaymentResponseListener(moduleId, requestModel.getOrderId(),
                requestModel.getPayByCardAmount(), listener), requestModel, true);
    }

    /**
     * The order id is not part of the request body; only tokenNo is sent. The order id is kept in
     * the listener so that confirmOrder can run once the cash confirmation succeeds.
     */
    public final void submitCashConfirm(String moduleId, String orderId, String tokenNo) {
        CashConfirmRequestModel requestModel = new CashConfirmRequestModel();
        requestModel.setmActivityContext((AppCompatActivity) context);
        requestModel.setBaseUrl("https://payment.service.example/V2/");
        requestModel.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        requestModel.setUrl("Payment/Cash/Confirm");
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>(){});
        requestModel.setTokenNo(tokenNo);
        NetworkService.getInstance().performFetch(new CashConfirmResponseListener(moduleId, orderId), requestModel, true);
    }

    /**
     * Static, but needs an instance because OrderConfirmResponseListener is an inner class bound
     * to that instance's context, hence the qualified "paymentApiUtil.new". The order id goes into
     * the path, so orderId "A1" gives "Order/A1/Confirm" on the order base URL.
     */
    public static void confirmOrder(PaymentApis paymentApiUtil, String moduleId, String orderId) {
        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) paymentApiUtil.context);
        request.setBaseUrl("https://order.service.example/V2/");
        request.setUrl("Order/" + orderId + "/Confirm");
        request.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        request.setResponseType(new TypeToken<CommonJsonObjModel<OrderConfirmResponseModel>>(){});
        NetworkService.getInstance().performFetch(paymentApiUtil.new OrderConfirmResponseListener(moduleId, orderId), request, true);
    }

    /**
     * Never returns null. When the response model is null, the result is a new
     * TransactionDetailsModel with no fields set, which the confirm listener still passes on to
     * showPaymentStatus.
     */
    public static TransactionDetailsModel toTransactionDetails(PaymentApis paymentApiUtil,
                                                               OrderConfirmResponseModel orderConfirmResponseModel) {
        TransactionDetailsModel mTransactionDetailsModel = new TransactionDetailsModel();
        if (orderConfirmResponseModel != null) {
            mTransactionDetailsModel.setOrderId(orderConfirmResponseModel.getOrderId());
            mTransactionDetailsModel.setOrderNo(orderConfirmResponseModel.getOrderNo());
            mTransactionDetailsModel.setDescription(orderConfirmResponseModel.getDescription());
            mTransactionDetailsModel.setAmount(orderConfirmResponseModel.getAmount());
            mTransactionDetailsModel.setStatus(orderConfirmResponseModel.getStatus());
            mTransactionDetailsModel.setTransactionDate(orderConfirmResponseModel.getTransactionDate());
            mTransactionDetailsModel.setModuleId(orderConfirmResponseModel.getModuleId());
            mTransactionDetailsModel.setTransactionDetails(orderConfirmResponseModel.getPaymentTransactions());
            mTransactionDetailsModel.setRequestId(orderConfirmResponseModel.getRequestId());
        }
        return mTransactionDetailsModel;
    }

    /**
     * Handles an order-creation response. It copies the server's order id, fee and amount into the
     * shared paymentDetails, checks the point balance against the module's payment mode and
     * option, and opens PaymentActivity only when every check passes.
     */
    public class CreateOrderResponseListener implements RetrofitListener {

        public PaymentDetailsModel paymentDetails;

        public CreateOrderResponseListener(PaymentDetailsModel paymentDetails) {
            this.paymentDetails = paymentDetails;
        }

        @Override
        public void onData(Object data) {
            // Unchecked raw cast; it works only if the request was built with a
            // CommonJsonObjModel<CreateOrderResponseModel> TypeToken.
            CommonJsonObjModel<CreateOrderResponseModel> response = (CommonJsonObjModel) data;

            if (response != null) {
                if (response.isSuccess() && response.getData() != null) {
                    // A successful response with an empty or null order id is treated as a
                    // failure. It is logged, a dialog is shown, and the activity is finished when
                    // the dialog is dismissed.
                    if (!TextUtils.isEmpty(response.getData().getOrderId())) {
                        // The server values overwrite those in paymentDetails before the checks,
                        // so the balance comparison uses the server's amount and fee, and
                        // PaymentActivity receives the updated model.
                        paymentDetails.setOrderId(response.getData().getOrderId());
                        paymentDetails.setProcessingFee(response.getData().getProcessingFee());
                        paymentDetails.setTotalAmount(response.getData().getAmount());

                        String moduleId = paymentDetails.getModuleId();
                        double totalAmount = paymentDetails.getTotalAmount();
                        double processingFee = paymentDetails.getProcessingFee();
                        String bbpsCategoryName = paymentDetails.getBbpsCtegoryName();
                        String paymentOption = PaymentUtil.getPfPaymentType(moduleId);
                        String paymentMode = PaymentUtil.getPaymentMode(moduleId, bbpsCategoryName);

                        // Checks that the point balance covers what the module's payment mode requires
                        boolean isBalanceValid = true;
                        // The checks run in order and the first match wins. Point mode with the
                        // Cash option is rejected outright, with no balance lookup.
                        if (paymentMode.equalsIgnoreCase("Point") && paymentOption.equalsIgnoreCase("Cash")) {
                            Utils.showMessageDialog(context,
                                    context.getResources().getString(R.string.txt_insufficient_point_balance), null);
                            isBalanceValid = false;
                        } else if (paymentMode.equalsIgnoreCase("Point")
                                && (paymentOption.equalsIgnoreCase("Points") || paymentOption.equalsIgnoreCase("All"))
                                && Utils.getAvailableBalance() < totalAmount + processingFee) {
                            // Example: mode Point, option Points, balance 90, total 100, fee 5; 90
                            // < 105, so this message is shown and the flow stops.
                            Utils.showMessageDialog(context,
                                    context.getResources().getString(R.string.txt_error_pf_by_point), null);
                            isBalanceValid = false;
                        } else if (paymentMode.equalsIgnoreCase("Cash") && paymentOption.equalsIgnoreCase("Points")) {
                            // Cash mode with the Points option is rejected without any balance
                            // check.
                            Utils.showMessageDialog(context,
                                    context.getResources().getString(R.string.txt_insufficient_point_balance), null);
                            isBalanceValid = false;
                        } else if (paymentMode.equalsIgnoreCase("OnlyPointOnlyCash")
                                && paymentOption.equalsIgnoreCase("Points")
                                && Utils.getAvailableBalance() < totalAmount + processingFee) {
                            // OnlyPointOnlyCash with Points needs the balance to cover the full
                            // total plus fee, the same rule as Point mode.
                            Utils.showMessageDialog(context,
                                    context.getResources().getString(R.string.txt_insufficient_point_balance), null);
                            isBalanceValid = false;
                        } else if ((paymentMode.equalsIgnoreCase("PointPlusCash") || paymentMode.equalsIgnoreCase("All"))
                                && paymentOption.equalsIgnoreCase("Points")
                                && Utils.getAvailableBalance() < processingFee) {
                            // PointPlusCash or All with Points only needs the balance to cover the
                            // fee. With fee 5, a balance of 3 is rejected and a balance of 10
                            // passes, whatever the total.
                            Utils.showMessageDialog(context,
                                    context.getResources().getString(R.string.txt_insufficient_point_balance), null);
                            isBalanceValid = false;
                        }

                        // When a check fails, the message dialog is the only result: nothing is
                        // logged and the user stays on the current screen.
                        if (isBalanceValid) {
                            logCreateOrder(response.getData().getOrderId(),
                                    paymentDetails.getTotalAmount(), paymentDetails.getModuleId(),
                                    "SUCCESS");

                            Intent mIntent = new Intent(context, PaymentActivity.class);
                            mIntent.putExtra("PaymentDetailsModel", paymentDetails);
                            context.startActivity(mIntent);
                        }

                    } else {
                        // Unlike a non-success response, which only shows a toast, an empty order
                        // id closes the calling activity after the user taps the dialog.
                        logCreateOrderFailure(response.getMessage());
                        Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_something_went_wrong),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((AppCompatActivity) context).finish();
                                    }
                                });
                    }
                } else {
                    Utils.showToast(context, Toast.LENGTH_LONG, response.getMessage());
                    logCreateOrderFailure(response.getMessage());
                }
            } else {
                // A null response only shows a generic toast; no analytics event is recorded.
                Utils.showToast(context, Toast.LENGTH_LONG, context.getResources().getString(R.string.txt_something_went_wrong));
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel type) {
            // Logs the failure with the same analytics event as the other failure paths of this
            // listener.
            logCreateOrderFailure(type.getMessage());
            Utils.showToast(context, Toast.LENGTH_LONG, type.getMessage());
        }

        @Override
        public void onError(RetrofitException e) {
            logCreateOrderFailure(e.getMessage());
            // Shows the exception message as a toast after logging it.
            Utils.showToast(context, Toast.LENGTH_LONG, e.getMessage());
        }

        /**
         * Builds the label "$orderId:<id>$amount:<amount>", e.g. order "A1" and amount 250.0 give
         * "$orderId:A1$amount:250.0". The service category is passed without the "_PAYMENT" suffix
         * that the failure event adds.
         */
        private void logCreateOrder(String orderId, double amount, String moduleId, String status) {
            StringBuilder labelBuilder = new StringBuilder();
            labelBuilder
                    .append("$orderId")
                    .append(":")
                    .append(orderId)
                    .append("$")
                    .append("amount")
                    .append(":")
                    .append(amount);
            MatomoUtils.trackEvent((BaseActivity) context, "CREATE_ORDER",
                    labelBuilder.toString(), status, MatomoUtils.getServiceCategory(moduleId), "PAYMENT");
        }

        private void logCreateOrderFailure(String reason) {
            // Concatenation turns a null reason into the text "$message:null". The category gets
            // the "_PAYMENT" suffix, and "CREATE_ORDER" moves to the last argument.
            MatomoUtils.trackEvent((BaseActivity) context, "", "$message:"
                    + reason, "FAILURE", MatomoUtils.getServiceCategory(paymentDetails.getModuleId())
                            + "_PAYMENT", "CREATE_ORDER");
        }
    }

    /**
     * Hands the OTP reference from a successful OTP response to the caller's OtpReferenceListener.
     * Every other outcome only shows a toast.
     */
    public class OtpApiResponseListener implements RetrofitListener {

        public OtpReferenceListener listener;

        public OtpApiResponseListener(OtpReferenceListener listener) {
            this.listener = listener;
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<PaymentOtpResponse> response = (CommonJsonObjModel) data;

            // If the context or the response is null, nothing is shown and the listener is not
            // called.
            if (context != null && response != null) {
                if (response.isSuccess() && response.getData() != null) {
                    // The server message is shown as a toast before the reference is passed on, on
                    // success as well as on failure.
                    Utils.showToast(context, Toast.LENGTH_LONG, response.getMessage());
                    listener.onOtpReferenceReceived(response.getData().getOtpReference());
                } else {
                    Utils.showToast(context, Toast.LENGTH_LONG, response.getMessage());
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel type) {
            Utils.showToast(context, Toast.LENGTH_LONG, type.getMessage());
        }

        @Override
        public void onError(RetrofitException e) {
            Utils.showToast(context, Toast.LENGTH_LONG, e.getMessage());
        }
    }

    /**
     * Receives the payment response. It stores the module, order and card amount taken when the
     * request was made, and on failure calls PaymentFailureListener with the message.
     */
    public class PaymentResponseListener implements RetrofitListener {

        public String moduleId;
        public String orderId;
        public double payByCardAmount;
        public PaymentFailureListener listener;

        public PaymentResponseListener(String moduleId, String orderId, double payByCardAmount, PaymentFailureListener listener) {
            this.moduleId = moduleId;
            this.orderId = orderId;
            this.payByCardAmount = payByCardAmount;
            this.listener = listener;
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<PaymentResponseModel> response = (CommonJsonObjModel) data;

            // A null response is ignored: nothing is logged and the failure listener is not
            // called.
            if (response != null) {
                if (response.isSuccess()) {
                    logPaymentSuccess(response.getMessage());

                    if (payByCardAmount > 0) {
                        // Card part is pending: let the user confirm it in a dialog
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleId", moduleId);
                        bundle.putString("orderId", orderId);
                        // The HTML form and token from the payment response are handed to
                        // CashConfirmDialogFragment through its arguments, under the keys
                        // "htmlForm" and "token".
                        bundle.putString("htmlForm", response.getData().getHtmlForm());
                        bundle.putString("token", response.getData().getToken());
                        CashConfirmDialogFragment fragment = new CashConfirmDialogFragment();
                        fragment.setArguments(bundle);
                        // Uses the activity's support fragment manager with an empty tag, which
                        // needs the context to be a BaseActivity.
                        fragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                    } else {
                        // When nothing is paid by card (e.g. payByCardAmount 0.0), the order is
                        // confirmed straight away, with no dialog.
                        confirmOrder(PaymentApis.this, moduleId, orderId);
                    }
                } else {
                    logPaymentFailure(response.getMessage());
                    // Every failure path calls onPaymentFailed once with the message that was
                    // logged: a non-success onData, onResponse and onError.
                    listener.onPaymentFailed(response.getMessage());
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel type) {
            logPaymentFailure(type.getMessage());
            listener.onPaymentFailed(type.getMessage());
        }

        @Override
        public void onError(RetrofitException e) {
            logPaymentFailure(e.getMessage());
            listener.onPaymentFailed(e.getMessage());
        }

        private void logPaymentSuccess(String message) {
            // The same "OTP_CONFIRM" event and "PAYMENT" action as the failure log; only the
            // status argument differs.
            MatomoUtils.trackEvent((BaseActivity) context, "OTP_CONFIRM", "$message:"
                            + message, "SUCCESS", MatomoUtils.getServiceCategory(moduleId) + "_PAYMENT",
                    "PAYMENT");
        }

        private void logPaymentFailure(String message) {
            MatomoUtils.trackEvent((BaseActivity) context, "OTP_CONFIRM", "$message:"
                            + message, "FAILURE", MatomoUtils.getServiceCategory(moduleId) + "_PAYMENT",
                    "PAYMENT");
        }
    }

    /**
     * Receives the order-confirm response. Every outcome ends in showPaymentStatus; the branches
     * differ only in which analytics event they record and what transaction data they pass.
     */
    public class OrderConfirmResponseListener implements RetrofitListener {

        public String moduleId;
        public String orderId;

        public OrderConfirmResponseListener(String moduleId, String orderId) {
            this.moduleId = moduleId;
            this.orderId = orderId;
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<OrderConfirmResponseModel> response = (CommonJsonObjModel) data;

            // Needs a response, its data and a status before comparing. Any missing piece falls to
            // the last branch, which still shows the status screen.
            if (response != null && response.getData() != null && response.getData().getStatus() != null) {
                // The status is compared case-insensitively, so "successful" and "SUCCESSFUL" both
                // count as success.
                if (response.getData().getStatus().equalsIgnoreCase("Successful")) {
                    // An empty message makes the success log use the short label "$orderId",
                    // without the actual order id.
                    logOrderConfirmSuccess("");
                    PaymentUtil.showPaymentStatus(context, moduleId, orderId,
                            toTransactionDetails(PaymentApis.this, response.getData()));
                } else if (response.getData().getStatus().equalsIgnoreCase("failed")) {
                    logOrderConfirmFailure(response.getMessage());
                    PaymentUtil.showPaymentStatus(context, moduleId, orderId,
                            toTransactionDetails(PaymentApis.this, response.getData()));
                } else {
                    // Any status other than Successful or failed is logged as a failure, but the
                    // server data is still passed on.
                    logOrderConfirmFailure(response.getMessage());
                    PaymentUtil.showPaymentStatus(context, moduleId, orderId,
                            toTransactionDetails(PaymentApis.this, response.getData()));
                }
            } else {
                // With a null response, the message is empty, so the short label is used, and
                // toTransactionDetails gets null and returns an empty model.
                logOrderConfirmFailure(response != null ? response.getMessage() : "");
                PaymentUtil.showPaymentStatus(context, moduleId, orderId,
                        toTransactionDetails(PaymentApis.this, response != null ? response.getData() : null));
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel type) {
            logOrderConfirmFailure(type.getMessage());
            // A transport-level or error response still opens the status screen, with an empty
            // TransactionDetailsModel.
            PaymentUtil.showPaymentStatus(context, moduleId, orderId,
                    new TransactionDetailsModel());
        }

        @Override
        public void onError(RetrofitException e) {
            logOrderConfirmFailure(e.getMessage());
            PaymentUtil.showPaymentStatus(context, moduleId, orderId,
                    new TransactionDetailsModel());
        }

        private void logOrderConfirmSuccess(String message) {
            // The only call in this listener passes "", so the label here is the bare "$orderId"
            // text.
            if (message.isEmpty()) {
                MatomoUtils.trackEvent((BaseActivity) context, "", "$orderId", "SUCCESS",
                        MatomoUtils.getServiceCategory(moduleId) + "_PAYMENT", "CONFIRM");
            } else {
                MatomoUtils.trackEvent((BaseActivity) context, "", "$orderId:"
                                + orderId + "$" + "message:" + message, "SUCCESS",
                        MatomoUtils.getServiceCategory(moduleId) + "_PAYMENT", "CONFIRM");
            }
        }

        private void logOrderConfirmFailure(String message) {
            // TextUtils.isEmpty also treats null as empty, so a null server message takes the
            // short label instead of adding "message:null".
            if (TextUtils.isEmpty(message)) {
                MatomoUtils.trackEvent((BaseActivity) context, "", "$orderId", "FAILURE",
                        MatomoUtils.getServiceCategory(moduleId) + "_PAYMENT", "CONFIRM");
            } else {
                MatomoUtils.trackEvent((BaseActivity) context, "", "$orderId:"
                                + orderId + "$" + "message:" + message, "FAILURE",
                        MatomoUtils.getServiceCategory(moduleId) + "_PAYMENT", "CONFIRM");
            }
        }
    }

    /**
     * Receives the cash confirmation. Success continues to confirmOrder for the stored order; any
     * other outcome sends the user home.
     */
    public class CashConfirmResponseListener implements RetrofitListener {

        public String moduleId;

        public String orderId;

        public CashConfirmResponseListener(String moduleId, String orderId) {
            this.moduleId = moduleId;
            this.orderId = orderId;
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<Boolean> response = (CommonJsonObjModel) data;

            if (response != null) {
                if (response.isSuccess()) {
                    // Reuses this PaymentApis instance, so the confirm listener shares the same
                    // context.
                    confirmOrder(PaymentApis.this, moduleId, orderId);
                } else {
                    Utils.showToast(context, Toast.LENGTH_LONG, response.getMessage());
                    // The server message is shown before the user is sent home, which needs the
                    // context to be an Activity.
                    Utils.goHome((Activity) context);
                }
            } else {
                // A null response goes home without any toast.
                Utils.goHome((Activity) context);
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel type) {
            Utils.showToast(context, Toast.LENGTH_LONG, type.getMessage());
            // Error responses and exceptions behave like a non-success onData: toast, then home.
            Utils.goHome((Activity) context);
        }

        @Override
        public void onError(RetrofitException e) {
            Utils.showToast(context, Toast.LENGTH_LONG, e.getMessage());
            Utils.goHome((Activity) context);
        }
    }

    /**
     * Receives the cancel-order response. A success shows a confirmation dialog that pops one
     * fragment off the BaseActivity's back stack.
     */
    public class CancelOrderApiResponse implements RetrofitListener {

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<CancelOrderResponse> response = (CommonJsonObjModel) data;

            // If the context or the response is null, nothing is shown.
            if (context != null && response != null) {
                if (response.isSuccess()) {
                    // The fragment is popped only when the user taps the dialog, not when the
                    // response arrives.
                    Utils.showMessageDialog(context, context.getString(R.string.booking_cancelled_successfully), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((BaseActivity) context).popFragments(1);
                        }
                    });
                } else {
                    Utils.showToast(context, Toast.LENGTH_LONG, response.getMessage());
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel type) {
            // Shows the server message; the back stack is left as it is.
            Utils.showToast(context, Toast.LENGTH_LONG, type.getMessage());
        }

        @Override
        public void onError(RetrofitException e) {
            Utils.showToast(context, Toast.LENGTH_LONG, e.getMessage());
        }
    }

    /**
     * Unlike the other requests, the headers are supplied by the caller instead of being built
     * from a module id. The order id goes into the path, so "A1" gives "Order/A1/Cancel".
     */
    public final void cancelOrder(String orderId, String requestId, String cancellationRequestId,
                                  HashMap<String, String> headers) {
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        cancelOrderRequest.setmActivityContext((AppCompatActivity) context);
        cancelOrderRequest.setHeaders(headers);
        cancelOrderRequest.setBaseUrl("https://order.service.example/V2/");
        cancelOrderRequest.setUrl("Order/" + orderId + "/Cancel");
        cancelOrderRequest.setCancellationRequestId(cancellationRequestId);
        cancelOrderRequest.setRequestId(requestId);
        cancelOrderRequest.setResponseType(new TypeToken<CommonJsonObjModel<CancelOrderResponse>>() {
        });
        // The response is handled by CancelOrderApiResponse, which uses this instance's context
        // for its dialog and toasts.
        NetworkService.getInstance().performFetch(new CancelOrderApiResponse(), cancelOrderRequest, true);
    }
}
