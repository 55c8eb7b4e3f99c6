/*
 * Fetches the receipt for one order and passes the receipt's email address to a
 * ReceiptDataListener. Build it with the activity, order id and listener, then call fetchReceipt.
 * The response listener reads those fields. A successful response with an email reaches the
 * listener, and every other outcome is shown to the user as a long toast.
 */
package com.talletor.common.apimanagers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.ReceiptResponseModel;
import com.talletor.utility.Utils;

import java.util.HashMap;

public class PaymentReceiptManager {

    public Context context;
    public String orderId;
    public ReceiptDataListener listener;

    /**
     * The activity is kept as a plain Context, but fetchReceipt casts it back to
     * AppCompatActivity, so it must be one.
     */
    public PaymentReceiptManager(FragmentActivity activity, String orderId, ReceiptDataListener listener) {
        this.context = activity;
        this.orderId = orderId;
        this.listener = listener;
    }

    public final void fetchReceipt() {

        Request<CommonJsonObjModel<ReceiptResponseModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://order-api.example/V2/");
        // The order id is concatenated unescaped into the path: "A1" gives "Order/A1/Receipt".
        request.setUrl("Order/" + orderId + "/Receipt");
        HashMap<String, String> headerMap = new HashMap<>();
        // Builds its own one-entry header map with ModuleId rather than taking headers from
        // ModuleHeaderGenerator.
        headerMap.put("ModuleId", "YOUR_MODULE_ID");
        request.setHeaders(headerMap);
        request.setResponseType(new TypeToken<CommonJsonObjModel<ReceiptResponseModel>>() {
        });

        NetworkService.getInstance().performSubmit(new ReceiptResponseListener(), request, false);
    }

    public interface ReceiptDataListener {
        void onEmailReceived(String email);
    }

    public class ReceiptResponseListener implements RetrofitListener {

        @Override
        public final void onData(Object Data) {
            @SuppressWarnings("unchecked")
            CommonJsonObjModel<ReceiptResponseModel> cmnModel
                    = (CommonJsonObjModel<ReceiptResponseModel>) Data;

            // Success requires the success flag, non-null data and a non-empty email. Anything
            // else, including a missing email, toasts the response message.
            if (cmnModel.isSuccess() && cmnModel.getData() != null &&
                    !TextUtils.isEmpty(cmnModel.getData().getEmail())) {

                // If context is null the email is dropped silently; the listener is never called.
                if (context != null) {
                    listener.onEmailReceived(cmnModel.getData().getEmail());
                }

            } else {
                Utils.showToast(context, Toast.LENGTH_LONG, cmnModel.getMessage());
            }
        }

        /**
         * Both non-data outcomes surface their message as a toast; the listener is not told about
         * them.
         */
        @Override
        public final void onResponse(CommonJsonObjModel CmnModel) {
            Utils.showToast(context, Toast.LENGTH_LONG, CmnModel.getMessage());
        }

        @Override
        public final void onError(RetrofitException retrofitError) {
            Utils.showToast(context, Toast.LENGTH_LONG, retrofitError.getMessage());
        }
    }
}
