/*
 * Sends the two payment calls of the scan flow: it asks the server to send an OTP for an epay id,
 * then confirms the payment with that OTP, and turns each reply into a callback on a listener the
 * caller supplies. Each request method stores the calling activity and listener in shared fields
 * before it hands a request model to NetworkService. The inner response classes read those fields
 * when the reply arrives, so a second call on the same instance replaces the listener and activity
 * that an earlier reply will use. In onData and onError, failures are reported as one message
 * string: the server's own text or the generic error text.
 */
package com.talletor.scannpay.apis;

import android.text.TextUtils;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.scannpay.models.OtpRequestModel;
import com.talletor.scannpay.models.OtpResponseModel;
import com.talletor.scannpay.models.ScanConfirmRequestModel;
import com.talletor.scannpay.models.ScanConfirmResponseModel;

import java.util.HashMap;

public class PaymentApisManager {

    /**
     * These three fields are written by the request methods and read later by the inner handlers,
     * so they always hold whatever the latest call stored.
     */
    public BaseActivity activity;
    public IConfirmResponse confirmListener;
    public IOtpResponse otpListener;

    public PaymentApisManager() {

    }

    /**
     * Builds a request for the otp endpoint that carries the epay id and an empty header map, then
     * starts it with performFetch; the outcome reaches iOtpResponse as onOtpSent or onOtpError.
     */
    public final void requestOtp(BaseActivity baseActivity, String epayId, IOtpResponse iOtpResponse) {
        activity = baseActivity;
        otpListener = iOtpResponse;
        OtpRequestModel otpRequestModel = new OtpRequestModel();
        otpRequestModel.setmActivityContext(activity);
        otpRequestModel.setBaseUrl("https://payments.example/");
        otpRequestModel.setUrl("otp");
        otpRequestModel.setHeaders(new HashMap<>());
        otpRequestModel.setEpay_id(epayId);
        // The empty anonymous subclass keeps the full generic type at runtime, and the cast to
        // OtpResponseModel in OtpResponse depends on it.
        otpRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<OtpResponseModel>>() {
        });
        NetworkService.getInstance().performFetch(new OtpResponse(), otpRequestModel, true);
    }

    /**
     * Sends the OTP and epay id to the confirm endpoint; unlike requestOtp, it sets no header map.
     */
    public final void confirmPayment(BaseActivity baseActivity, String otp, String epayId, IConfirmResponse iConfirmResponse) {
        confirmListener = iConfirmResponse;
        activity = baseActivity;
        ScanConfirmRequestModel scanConfirmRequestModel = new ScanConfirmRequestModel();
        scanConfirmRequestModel.setmActivityContext(activity);
        scanConfirmRequestModel.setBaseUrl("https://payments.example/");
        scanConfirmRequestModel.setUrl("confirm");
        scanConfirmRequestModel.setEpay_id(epayId);
        scanConfirmRequestModel.setOtp(otp);
        scanConfirmRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<ScanConfirmResponseModel>>() {
        });
        NetworkService.getInstance().performFetch(new ConfirmResponse(), scanConfirmRequestModel, true);
    }


    /**
     * Reports through otpListener. onResponse does nothing here, so only onData and onError
     * produce a callback.
     */
    public class OtpResponse implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel response) {

        }

        @Override
        public final void onData(Object response) {
            // The reply is assumed to be a CommonJsonObjModel; any other type fails this cast.
            CommonJsonObjModel data = (CommonJsonObjModel) response;
            if (data != null) {
                if (data.getData() != null && data.isSuccess()) {
                    if (otpListener != null) {
                        // A successful reply still counts as an error unless is_otp_send is true:
                        // success with is_otp_send false gives the generic error text.
                        if (((OtpResponseModel) data.getData()).isIs_otp_send()) {
                            otpListener.onOtpSent();
                        } else {
                            otpListener.onOtpError(activity.getString(R.string.generic_api_error));
                        }
                    }
                } else {
                    // A non-empty server message is shown as it is. An empty or missing one falls back
                    // to the generic error text.
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        otpListener.onOtpError(data.getMessage());
                    } else {
                        otpListener.onOtpError(activity.getString(R.string.generic_api_error));
                    }
                }
            } else {
                otpListener.onOtpError(activity.getString(R.string.generic_api_error));
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            otpListener.onOtpError(activity.getString(R.string.generic_api_error));
        }
    }

    /**
     * Unlike OtpResponse, onResponse here reports the generic error, and onData passes the parsed
     * ScanConfirmResponseModel on when the call succeeds.
     */
    public class ConfirmResponse implements RetrofitListener {


        @Override
        public final void onResponse(CommonJsonObjModel response) {
            confirmListener.onConfirmError(activity.getString(R.string.generic_api_error));
        }

        @Override
        public final void onData(Object response) {
            CommonJsonObjModel data = (CommonJsonObjModel) response;
            if (data != null) {
                // Both a data payload and the success flag are needed; a reply marked successful
                // without data falls through to the message branch.
                if (data.getData() != null && data.isSuccess()) {
                    confirmListener.onConfirmSuccess((ScanConfirmResponseModel) data.getData());
                } else if (!TextUtils.isEmpty(data.getMessage())) {
                    confirmListener.onConfirmError(data.getMessage());
                } else {
                    confirmListener.onConfirmError(activity.getString(R.string.generic_api_error));
                }
            } else {
                confirmListener.onConfirmError(activity.getString(R.string.generic_api_error));
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            confirmListener.onConfirmError(activity.getString(R.string.generic_api_error));
        }
    }


    /**
     * Callbacks for requestOtp: onOtpSent once the server reports the OTP was sent, and onOtpError
     * with text ready to show.
     */
    public interface IOtpResponse {

        void onOtpSent();

        void onOtpError(String message);
    }

    /**
     * Callbacks for confirmPayment: the parsed confirmation on success, otherwise text ready to
     * show.
     */
    public interface IConfirmResponse {

        void onConfirmSuccess(ScanConfirmResponseModel confirmResponse);

        void onConfirmError(String message);
    }


}
