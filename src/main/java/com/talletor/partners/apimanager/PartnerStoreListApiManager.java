/*
 * Sends a store search to the wrapping gateway and hands the outcome to a
 * StoreListResponseListener. searchStores builds a JSON content object from the non-empty
 * criteria, wraps it in a WrapRequest keyed searchStorebyDetails and passes it to NetworkService
 * together with an inner getPartnerStoreList callback. That callback unpacks the response's
 * content string, reads its payload array as StoreAddressModel objects, and calls onStoresLoaded
 * with a non-empty list or onError with a message. The context and listener given to the
 * constructor are read again when the response arrives.
 */
package com.talletor.partners.apimanager;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.partners.models.StoreAddressModel;
import com.talletor.partners.models.WrapRequest;
import com.talletor.partners.models.WrapResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerStoreListApiManager {

    public Context context;
    public StoreListResponseListener listener;


    public interface StoreListResponseListener {
        void onStoresLoaded(ArrayList<StoreAddressModel> stores);
        void onError(String message);
    }

    public class getPartnerStoreList implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // A response routed here is treated as a failure, and only its message is forwarded.
            PartnerStoreListApiManager.this.listener.onError(commonJsonObjModel.getMessage());
        }

        @Override
        public final void onData(Object response) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) response;
            // A null response produces no callback at all, so the listener hears nothing for it.
            if (commonJsonObjModel != null) {
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                    try {
                        Type type = new TypeToken<List<StoreAddressModel>>(){}.getType();
                        // The data's content is itself a JSON string; a missing payload key or
                        // malformed content throws JSONException and is reported as no stores
                        // found.
                        JSONObject mainObj = new JSONObject(((WrapResponse) commonJsonObjModel.getData()).getContent());
                        JSONArray payloadObj = mainObj.getJSONArray("payload");
                        ArrayList<StoreAddressModel> storeArrayList = (new Gson()).fromJson(String.valueOf(payloadObj), type);
                        // An empty payload "[]" deserialises to an empty list and is reported as
                        // no stores found rather than as an empty success.
                        if(storeArrayList == null || storeArrayList.isEmpty()) {
                            PartnerStoreListApiManager.this.listener.onError(PartnerStoreListApiManager.this.context.getResources().getString(R.string.no_stores_found));
                        } else {
                            PartnerStoreListApiManager.this.listener.onStoresLoaded(storeArrayList);
                        }
                    } catch (JSONException e) {
                        PartnerStoreListApiManager.this.listener.onError(PartnerStoreListApiManager.this.context.getResources().getString(R.string.no_stores_found));
                    }

                } else {
                    PartnerStoreListApiManager.this.listener.onError(commonJsonObjModel.getMessage());
                }
            }
        }

        @Override
        public final void onError(RetrofitException e) {
            PartnerStoreListApiManager.this.listener.onError(e.getMessage());
        }
    }


    public PartnerStoreListApiManager(FragmentActivity activityContext, StoreListResponseListener listener) {
        this.context = activityContext;
        this.listener = listener;
    }

    public final void searchStores(String brandId, String stateName, String cityName, String pinCode, double lat, double lng) {
        JsonObject content = new JsonObject();
        JsonObject apiParameters = new JsonObject();
        content.addProperty("brandId", brandId);

        // State is sent only together with a non-empty city, even when the state itself is empty;
        // a state without a city is dropped.
        if(!TextUtils.isEmpty(cityName)) {
            content.addProperty("cityName", cityName);
            content.addProperty("stateName", stateName);
        }
        if(!TextUtils.isEmpty(pinCode)) {
            content.addProperty("pinCode", pinCode);
        }
        // no radius is passed in, so this branch is never taken
        if(!TextUtils.isEmpty(null)) {
            content.addProperty("radius", Integer.valueOf(null));
        }
        // Exactly 0.0 means no coordinate, so a location lying on the equator or the prime
        // meridian is left out of the search.
        if(lat != 0.0) {
            content.addProperty("latitude", lat);
        }
        if(lng != 0.0) {
            content.addProperty("longitude", lng);
        }

        WrapRequest request = new WrapRequest();
        request.setApiKey("searchStorebyDetails");
        // The criteria travel in the serialised content string; the parameter object stays empty.
        request.setApiParameters(apiParameters);
        request.setContent(content.toString());
        // The constructor accepts any FragmentActivity, but this cast needs an AppCompatActivity
        // and throws ClassCastException for any other kind.
        request.setmActivityContext((AppCompatActivity) context);
        request.setUrl("");
        request.setBaseUrl("https://gateway.example/V2/Wrap/G/");

        request.setHeaders(ModuleHeaderGenerator.getHeaders());


        // The anonymous TypeToken subclass keeps the generic type
        // CommonJsonObjModel<WrapResponse>, which onData relies on when it casts getData() to
        // WrapResponse.
        request.setResponseType(new TypeToken<CommonJsonObjModel<WrapResponse>>() {
        });

        NetworkService.getInstance().performFetch(new PartnerStoreListApiManager.getPartnerStoreList(), request, true);
    }


}
