/*
 * Fetches the city names for a given state in India from the wrap endpoint. fetchCities builds and
 * sends the request, and the nested CityResponseClass parses the reply's content string. It reads
 * the "payload" array as strings and passes them to the listener. Only a successful, parseable
 * reply reaches the listener; every other outcome produces no callback.
 */
package com.talletor.common.apimanagers;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.partners.models.WrapRequest;
import com.talletor.partners.models.WrapResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListApiManager {
    public Context context;
    public OnCityResponse listener;

    /**
     * The activity is stored as a plain Context, but it must be an AppCompatActivity because
     * fetchCities casts it when building the request.
     */
    public CityListApiManager(FragmentActivity activity, OnCityResponse listener) {
        this.context = activity;
        this.listener = listener;
    }

    public final void fetchCities(String stateName) {
        JsonObject apiObj = new JsonObject();
        // The country is fixed, and only the state changes from call to call.
        apiObj.addProperty("countryname", "India");
        apiObj.addProperty("statename", stateName);

        WrapRequest request = new WrapRequest();
        request.setApiKey("GetListOfCities");
        request.setApiParameters(apiObj);
        request.setmActivityContext((AppCompatActivity) context);
        request.setUrl("");
        request.setBaseUrl("https://common-api.example/V2/Wrap/G/");
        request.setHeaders(ModuleHeaderGenerator.getWrapHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<WrapResponse>>() {
        });
        NetworkService.getInstance()
                .performFetch(new CityResponseClass(), request, true);
    }


    public class CityResponseClass implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseObject) {
            // Failures are not reported to the listener
        }

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel responseObject = (CommonJsonObjModel) data;
            ArrayList<String> cities = new ArrayList<>();
            Gson gson = new Gson();
            // A null response, a failed flag, missing data or empty content all fall through with
            // no callback. TextUtils.isEmpty treats both null and "" as empty.
            if (responseObject != null && responseObject.isSuccess() && responseObject.getData() != null) {
                if (!TextUtils.isEmpty(((WrapResponse) responseObject.getData()).getContent())) {
                    try {
                        JSONObject object = new JSONObject(((WrapResponse) responseObject.getData()).getContent());
                        JSONArray payload = object.getJSONArray("payload");

                        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
                        };
                        // Gson turns the payload array, for example ["Pune","Nagpur"], into a list
                        // of strings that is appended to a fresh list. The raw List cast lets
                        // addAll accept Gson's untyped result.
                        cities.addAll((List) gson.fromJson(payload.toString(), typeToken.getType()));
                        listener.onCitiesLoaded(cities);
                    } catch (JSONException je) {

                    }
                }
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            // Failures are not reported to the listener
        }
    }

    /**
     * Called once per successful fetch with a new list of city names. The shown code never calls
     * it on failure.
     */
    public interface OnCityResponse {
        void onCitiesLoaded(ArrayList<String> cities);
    }
}
