/*
 * Loads the list of recharge operators from the server and hands it to an OperatorInterface.
 * fetchOperators builds a Request with the caller's headers and an expected
 * CommonJsonArrayModel<OperatorListModel> reply, then passes it to the shared NetworkService. The
 * inner GetOperatorListResponseClass receives the parsed reply and, on success, forwards the
 * operators to the listener given at construction.
 */
package com.talletor.recharge.apimanagers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.recharge.model.OperatorListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OperatorCallApi {
    public OperatorInterface listener;

    public OperatorCallApi(OperatorInterface listener) {
        this.listener = listener;
    }

    /**
     * The activity must be an AppCompatActivity, since it is cast to one. The response type token
     * tells the network layer how to deserialize the reply, so it must match the cast in onData.
     */
    public final void fetchOperators(FragmentActivity activity, HashMap<String, String> headers) {
        Request<String> requestToSend = new Request<>();
        requestToSend.setmActivityContext(((AppCompatActivity) activity));
        requestToSend.setBaseUrl("https://recharge.api.example/V2/");
        requestToSend.setUrl("Recharge/Operators/");
        requestToSend.setHeaders(headers);
        requestToSend.setResponseType(new TypeToken<CommonJsonArrayModel<OperatorListModel>>() {
        });
        NetworkService.getInstance().performSubmit(new GetOperatorListResponseClass(), requestToSend, true);
    }

    public class GetOperatorListResponseClass implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel response) {

        }

        @Override
        public final void onData(Object apiResponse) {
            CommonJsonArrayModel<OperatorListModel> response = (CommonJsonArrayModel<OperatorListModel>) apiResponse;
            // The listener gets nothing when isSuccess is false. Copying into a fresh ArrayList
            // gives the listener the ArrayList type its interface requires.
            if (response.isSuccess()) {
                ArrayList<OperatorListModel> operators = new ArrayList<>();
                operators.addAll(response.getData());
                listener.onOperatorsLoaded(operators);
            }
        }

        @Override
        public final void onError(RetrofitException e) {

        }
    }

    public interface OperatorInterface {
        void onOperatorsLoaded(ArrayList<OperatorListModel> operators);
    }
}
