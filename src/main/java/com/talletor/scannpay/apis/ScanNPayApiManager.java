/*
 * Starts a scan-and-pay payment and looks up a merchant's store, sending the merchant and store
 * ids as request headers and handing replies to listeners the caller supplies. As in the payment
 * manager, each call saves the activity and listener in public fields that the inner response
 * classes read later. initiatePayment uses performFetch with an InitiateRequestModel that also
 * carries the order number, the amount, a random seven-digit request id and the member id from the
 * session. fetchStores uses a plain Request through performSubmit. The store lookup reports only
 * success: errors and replies without data produce no callback.
 */
package com.talletor.scannpay.apis;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.activity.BaseActivity;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.scannpay.models.InitiateRequestModel;
import com.talletor.scannpay.models.InitiateResponseModel;
import com.talletor.scannpay.models.StoreResponseModel;

import java.security.SecureRandom;
import java.util.HashMap;

public class ScanNPayApiManager {
    public BaseActivity activity;
    public IStoreResponse storeListener;


    public ScanNPayApiManager() {
    }

    /**
     * Set by initiatePayment and read by InitiateResponse; a later call replaces it.
     */
    public IInitiateResponse initiateListener;

    public final void initiatePayment(BaseActivity baseActivity, String storeId, String merchantId, String orderNumber, String amount, IInitiateResponse iInitiateResponse) {
        initiateListener = iInitiateResponse;
        activity = baseActivity;
        InitiateRequestModel initiateRequestModel = new InitiateRequestModel();
        initiateRequestModel.setmActivityContext(activity);
        initiateRequestModel.setBaseUrl("https://payments.example/");
        initiateRequestModel.setUrl("Initiate");
        // Both endpoints receive the ids as the merchant_id and store_id headers, not in the body.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("merchant_id", merchantId);
        headers.put("store_id", storeId);
        initiateRequestModel.setHeaders(headers);
        initiateRequestModel.setOrder_no(orderNumber);
        // Random seven-digit request id
        int minTransactionID = 1000000;
        int maxTransactionID = 9999999;
        // range is 8999999, so nextInt gives 0 to 8999998 and the id runs from 1000000 to 9999998,
        // always seven digits.
        int range = maxTransactionID - minTransactionID;
        SecureRandom rand = new SecureRandom();
        int generatedTransactionID = rand.nextInt(range) + minTransactionID;
        initiateRequestModel.setRequest_id(String.valueOf(generatedTransactionID));
        initiateRequestModel.setInvoice_amt(amount);
        // Read from the session when the request is built.
        initiateRequestModel.setMember_id(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        initiateRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<InitiateResponseModel>>() {
        });
        NetworkService.getInstance().performFetch(new InitiateResponse(), initiateRequestModel, true);
    }

    public final void fetchStores(BaseActivity baseActivity, String merchantId, String storeId, IStoreResponse iStoreResponse) {
        storeListener = iStoreResponse;
        activity = baseActivity;
        Request request = new Request<StoreResponseModel>();
        request.setBaseUrl("https://payments.example/");
        request.setmActivityContext(activity);
        request.setUrl("merchant/stores");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("merchant_id", merchantId);
        headers.put("store_id", storeId);
        request.setHeaders(headers);
        request.setResponseType(new TypeToken<CommonJsonObjModel<StoreResponseModel>>() {
        });
        // This call goes through performSubmit, while initiatePayment uses performFetch.
        NetworkService.getInstance().performSubmit(new StoreResponse(), request, true);
    }

    /**
     * Reports only success. onResponse and onError are empty, so a failed lookup leaves the caller
     * without any callback.
     */
    public class StoreResponse implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel response) {
        }

        @Override
        public final void onData(Object response) {
            CommonJsonObjModel data = (CommonJsonObjModel) response;
            // Any non-null payload reaches onStoreSuccess without an isSuccess check, and a null
            // listener drops the result.
            if (data != null && data.getData() != null) {
                if (storeListener != null)
                    storeListener.onStoreSuccess((StoreResponseModel) data.getData());
            }
        }

        @Override
        public final void onError(RetrofitException error) {
        }
    }

    /**
     * onResponse reports the generic error; onData decides between success and error.
     */
    public class InitiateResponse implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            initiateListener.onInitiateError(activity.getString(R.string.generic_api_error));
        }

        @Override
        public final void onData(Object response) {
            CommonJsonObjModel data = (CommonJsonObjModel) response;

            if (data != null) {
                // Example: success true with data calls onInitiateSuccess; success false with a
                // message passes that message on.
                if (data.getData() != null && data.isSuccess()) {
                    if (initiateListener != null) {
                        initiateListener.onInitiateSuccess((InitiateResponseModel) data.getData());
                    }
                } else if (data.getMessage() != null) {
                    initiateListener.onInitiateError(data.getMessage());
                } else {
                    initiateListener.onInitiateError(activity.getString(R.string.generic_api_error));
                }
            } else {
                initiateListener.onInitiateError(activity.getString(R.string.generic_api_error));
            }

        }

        @Override
        public final void onError(RetrofitException error) {
            initiateListener.onInitiateError(activity.getString(R.string.generic_api_error));
        }
    }

    /**
     * Callbacks for initiatePayment: the parsed initiate reply, or text ready to show.
     */
    public interface IInitiateResponse {
        void onInitiateSuccess(InitiateResponseModel initiateResponse);

        void onInitiateError(String message);
    }

    /**
     * The only store callback; errors are never reported through it.
     */
    public interface IStoreResponse {
        void onStoreSuccess(StoreResponseModel storeResponseModel);
    }
}
