/*
 * Requests the list of states for India through a wrapped API call, in which an API key and JSON
 * parameters pick the operation. It parses the response content's "payload" array into strings and
 * hands them to OnStateResponse. The listener is called only when parsing succeeds. Unsuccessful
 * responses, network errors and malformed content are all dropped without a callback, so callers
 * must not wait on one.
 */
package com.talletor.common.apimanagers;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.partners.models.WrapRequest;
import com.talletor.partners.models.WrapResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StateListApiManager {

    public Context context;
    public OnStateResponse listener;

    public StateListApiManager(BaseActivity context, OnStateResponse listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void fetchStates() {

        // The country is fixed in the parameters; no caller can ask for another country.
        JsonObject postParams = new JsonObject();
        postParams.addProperty("countryname", "India");

        // The operation is chosen by the API key and parameters, not by the relative URL, which is
        // left empty.
        WrapRequest request = new WrapRequest();
        request.setApiKey("GetListOfStates");
        request.setApiParameters(postParams);

        request.setmActivityContext((AppCompatActivity) context);
        request.setUrl("");
        request.setBaseUrl("https://common-api.example/V2/Wrap/G/");
        request.setHeaders(ModuleHeaderGenerator.getDefaultHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<WrapResponse>>() {
        });

        NetworkService.getInstance().performFetch(new StatesResponseClass(), request, true);
    }

    public interface OnStateResponse {
        void onStatesLoaded(ArrayList<String> states);
    }

    public class StatesResponseClass implements RetrofitListener {

        @Override
        public final void onData(Object Data) {

            @SuppressWarnings("unchecked")
            CommonJsonObjModel<WrapResponse> cmnModel
                    = (CommonJsonObjModel<WrapResponse>) Data;

            // The content field is itself a JSON string. For example, content
            // {"payload":["Goa","Kerala"]} yields the list Goa, Kerala.
            ArrayList<String> statesList = new ArrayList<>();
            Gson gson = new Gson();

            // Every failure condition here skips the callback instead of reporting it.
            if (cmnModel != null && cmnModel.isSuccess() &&
                    cmnModel.getData() != null && !TextUtils.isEmpty(cmnModel.getData().getContent())) {
                try {
                    JSONObject jsonObject = new JSONObject(cmnModel.getData().getContent());
                    // getJSONArray throws JSONException when "payload" is missing or is not an
                    // array; that is caught below, and the listener is not called.
                    String payload = jsonObject.getJSONArray("payload").toString();
                    statesList.addAll(gson.fromJson(payload, new TypeToken<List<String>>() {
                    }.getType()));
                    // An empty payload array still calls the listener, with an empty list.
                    listener.onStatesLoaded(statesList);
                } catch (JSONException ignored) {
                }
            }

        }

        @Override
        public final void onResponse(CommonJsonObjModel CmnModel) {
            // Failures are not reported to the listener
        }

        @Override
        public final void onError(RetrofitException retrofitError) {
            // Failures are not reported to the listener
        }
    }
}
