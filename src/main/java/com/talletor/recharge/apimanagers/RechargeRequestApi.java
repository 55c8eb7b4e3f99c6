/*
 * Submits a recharge request and returns the request id issued by the server to a caller's
 * callback. requestRecharge fills a RechargeRequestModel with the account, amount, operator and
 * region, plus its endpoint and module headers, and sends it through NetworkService. A
 * RechargeRequestListener carries the caller's RequestIdListener. On every failure path it records
 * a FAILURE event and shows the server or exception message as a long toast. The listener reuses
 * the context passed in here for those toasts and events.
 */
package com.talletor.recharge.apimanagers;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.activity.BaseActivity;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.recharge.model.RechargeRequestModel;
import com.talletor.utility.Utils;

public class RechargeRequestApi {
    public Context context;

    /**
     * The activity is later cast to both AppCompatActivity and BaseActivity, so it must be an
     * instance of both.
     */
    public RechargeRequestApi(FragmentActivity context) {
        this.context = context;
    }

    public final void requestRecharge(String accountNo, String amount, String operatorCode,
                                String regionCode, String moduleId, RequestIdListener listener) {
        RechargeRequestModel rechargeRequestModel = new RechargeRequestModel();
        rechargeRequestModel.setAccountNo(accountNo);
        rechargeRequestModel.setAmount(amount);
        rechargeRequestModel.setOperatorCode(operatorCode);
        rechargeRequestModel.setRegionCode(regionCode);
        rechargeRequestModel.setCategoryName("");
        rechargeRequestModel.setmActivityContext((AppCompatActivity) context);
        rechargeRequestModel.setBaseUrl("https://recharge.api.example/V2/");
        rechargeRequestModel.setUrl("Recharge/Request");
        rechargeRequestModel.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        rechargeRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
        });
        NetworkService.getInstance().performFetch(new RechargeRequestApi.RechargeRequestListener(listener), rechargeRequestModel, true);
    }

    public class RechargeRequestListener implements RetrofitListener {
        public RequestIdListener listener;

        public RechargeRequestListener(RequestIdListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            showError(response.getMessage());
            Utils.showToast(context, Toast.LENGTH_LONG, response.getMessage());
        }

        @Override
        public final void onData(Object apiResponse) {
            CommonJsonObjModel<String> response = (CommonJsonObjModel<String>) apiResponse;
            // The reply's data is the request id. A success flag with null data is treated like a
            // failure, so the caller only ever receives a non-null id.
            if (response.isSuccess() && response.getData() != null) {
                listener.onRequestIdReceived(response.getData());
            } else {
                showError(response.getMessage());
                Utils.showToast(context, Toast.LENGTH_LONG, response.getMessage());
            }
        }

        @Override
        public final void onError(RetrofitException e) {
            showError(e.getMessage());
            Utils.showToast(context, Toast.LENGTH_LONG, e.getMessage());
        }

        /**
         * The event's custom value is the message prefixed with "$message:", so "Timeout" becomes
         * "$message:Timeout". A null message becomes "$message:null" through string concatenation.
         */
        public final void showError(String errorMsg) {
            MatomoUtils.trackEvent(((BaseActivity) context), "", "$message:" + errorMsg,
                    "FAILURE", "RECHARGE", "HOME");
        }
    }

    public interface RequestIdListener {
        void onRequestIdReceived(String requestId);
    }
}
