/*
 * Drives a hotel booking cancellation as a chain of network calls that ends in a payment-side
 * cancel. The answer to the first request goes to CancelOrderRequestResponses. If the booking is
 * cancellable, cancellationInitiateRequest posts the initiate step, whose answer goes to
 * CancellationInitiateResponses. A non-empty cancellation id from that step is passed to
 * PaymentApis.cancelOrder with the order and booking ids. Refusals, unsuccessful responses and
 * errors dismiss the shared bottom-sheet dialog and show a long toast.
 */
package com.talletor.hotel.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.hotel.model.HotelCancellationInitiateRequest;
import com.talletor.hotel.model.HotelCancellationInitiateResponse;
import com.talletor.hotel.model.HotelCancellationRequestResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.utility.Utils;

public class HotelCancelApis
{
    public Context context;
    public String bookingId, orderId;
    /**
     * The sheet that started the chain; both listeners dismiss it when the chain stops early.
     */
    public BottomSheetDialogFragment dialog;


    public HotelCancelApis(FragmentActivity context, String bookingId, String orderId, BottomSheetDialogFragment dialog) {
        this.context = context;
        this.bookingId = bookingId;
        this.orderId = orderId;
        this.dialog = dialog;
    }

    public class CancelOrderRequestResponses implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel commonJsonModel) {
            dialog.dismiss();
            Utils.showToast(context, Toast.LENGTH_LONG, commonJsonModel.getMessage());
        }

        @Override
        public void onData(Object data) {
            // The payload is cast to HotelCancellationRequestResponse, which matches the response
            // type set on the request. A null context or model makes this callback do nothing.
            CommonJsonObjModel responseModel = (CommonJsonObjModel) data;
            if (context != null && responseModel != null) {
                if(responseModel.isSuccess() && responseModel.getData() != null) {
                    if(((HotelCancellationRequestResponse) responseModel.getData()).isCancellable()) {
                        // Only a booking reported as cancellable moves on to the initiate step.
                        cancellationInitiateRequest();
                    } else {
                        dialog.dismiss();
                        Utils.showToast(context, Toast.LENGTH_LONG, "Order can not be canceled.");
                    }
                } else {
                    dialog.dismiss();
                    Utils.showToast(context, Toast.LENGTH_LONG, responseModel.getMessage());
                }
            }
        }
        @Override
        public void onError(RetrofitException error) {
            dialog.dismiss();
            Utils.showToast(context, Toast.LENGTH_LONG, error.getMessage());
        }

    }

    public class CancellationInitiateResponses implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel commonJsonModel) {
            dialog.dismiss();
            Utils.showToast(context, Toast.LENGTH_LONG, commonJsonModel.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel responseModel = (CommonJsonObjModel) data;
            if (context != null && responseModel != null) {
                // Needs success, a payload and a non-empty cancellation id. If any of them is
                // missing, the chain ends with the server's message.
                if(responseModel.isSuccess() && responseModel.getData() != null && !TextUtils.isEmpty(((HotelCancellationInitiateResponse) responseModel.getData()).getCancellationId())) {
                    // The cancellation id from this step is sent together with the order and
                    // booking ids held since construction.
                    new PaymentApis(context).cancelOrder(orderId, bookingId, ((HotelCancellationInitiateResponse) responseModel.getData()).getCancellationId(), ModuleHeaderGenerator.generateHeaders());
                } else {
                    dialog.dismiss();
                    Utils.showToast(context, Toast.LENGTH_LONG, responseModel.getMessage());
                }
            }
        }
        @Override
        public void onError(RetrofitException error) {
            dialog.dismiss();
            Utils.showToast(context, Toast.LENGTH_LONG, error.getMessage());
        }

    }

    private void cancellationInitiateRequest() {
        HotelCancellationInitiateRequest request = new HotelCancellationInitiateRequest();
        // The context is cast to AppCompatActivity, so the activity passed in must be one.
        request.setmActivityContext((AppCompatActivity) context);
        request.setHeaders(ModuleHeaderGenerator.generateHeaders());
        request.setBaseUrl("https://hotel-api.example/V2/");
        request.setUrl("Hotel/Cancellation/Initiate");
        request.setBookingId(bookingId);
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationInitiateResponse>>() {});
        // The response goes to a fresh inner listener, which reads this object's context, ids and
        // dialog.
        NetworkService.getInstance().performFetch(new CancellationInitiateResponses(), request, false);
    }
}
