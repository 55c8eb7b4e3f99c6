/*
 * Loads the program's card BIN list from the wrap endpoint and reports it through a listener. The
 * constructor sends the request itself, so creating an instance is what starts the fetch. The
 * nested response handler reads a JSON string from the reply and passes its "payload" array to
 * parseBins. parseBins fills the shared static number list, builds a second list filtered by the
 * requested card mode, and calls both loaded callbacks in that order. Every failure path ends in
 * onBinError with the same generic localized message.
 */
package com.talletor.common.apimanagers;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.member.models.AllBinsModel;
import com.talletor.member.models.BinRequestModel;
import com.talletor.member.models.BinResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinValidationApi {
    public Context context;
    public BinListResponseListener listener;
    public String cardMode;
    /**
     * Static, so all instances share it. Each parse clears it before refilling, and the listener
     * receives this same object, so a later parse empties and refills the list the listener holds.
     */
    public static ArrayList<String> binNumbers = new ArrayList<>();

    public BinValidationApi(Context context, String cardMode, BinListResponseListener listener) {
        this.context = context;
        this.listener = listener;
        this.cardMode = cardMode;
        // Any exception while building or sending the request is reported as a bin error instead
        // of escaping the constructor, including a ClassCastException when the context is not an
        // AppCompatActivity.
        try {
            JSONObject wrapObj = new JSONObject();
            JsonObject apiObj = new JsonObject();
            apiObj.addProperty("programid", CommonController.programId);

            BinRequestModel binRequestModel = new BinRequestModel();
            binRequestModel.setApiKey("GetAllBins");
            binRequestModel.setApiParameters(apiObj);
            // The request content is an empty JSON object; the program id is sent in the API
            // parameters instead.
            binRequestModel.setContent(wrapObj.toString());
            binRequestModel.setUrl("");
            binRequestModel.setBaseUrl("https://common-api.example/V2/Wrap/G/");
            binRequestModel.setmActivityContext((AppCompatActivity) context);
            binRequestModel.setHeaders(ModuleHeaderGenerator.getWrapHeaders());
            // The reply is deserialized into a BinResponseModel wrapped in CommonJsonObjModel,
            // which onData relies on when it casts getData().
            binRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<BinResponseModel>>() {
            });

            NetworkService.getInstance()
                    .performFetch(new getBinResponseList(), binRequestModel, true);

        } catch (Exception e) {
            listener.onBinError(context.getResources().getString(R.string.txt_something_went_wrong));
        }
    }

    /**
     * Every parsed BIN goes into binNumbers, but only matching ones go into the filtered list.
     * With cardMode "credit" and bins A (credit) and B (debit), the all list is [A, B] and the
     * filtered list is [A]. With "all", both are filtered in. With a null or empty cardMode, the
     * filtered list stays empty but both callbacks still run.
     */
    public final void parseBins(JSONArray jsonArray) {

        TypeToken<List<AllBinsModel>> token = new TypeToken<List<AllBinsModel>>() {
        };
        Gson gson = new Gson();
        ArrayList<AllBinsModel> binModelList = gson.fromJson(String.valueOf(jsonArray), token.getType());

        binNumbers.clear();
        ArrayList<String> filteredBinList = new ArrayList<>();

        if (binModelList != null && !binModelList.isEmpty()) {
            for (int i = 0; i < binModelList.size(); i++) {
                binNumbers.add(binModelList.get(i).getNumber());

                if (!TextUtils.isEmpty(cardMode)) {
                    if (cardMode.equalsIgnoreCase(binModelList.get(i).getCardMode())) {
                        filteredBinList.add(binModelList.get(i).getNumber());
                        // The continue keeps a bin from being added twice when the requested mode
                        // is "all" and the bin's own card mode is also "all".
                        continue;
                    }

                    if (cardMode.equalsIgnoreCase("all")) {
                        filteredBinList.add(binModelList.get(i).getNumber());
                        continue;
                    }
                }
            }

            listener.onAllBinsLoaded(binNumbers);
            listener.onFilteredBinsLoaded(filteredBinList);
            return;
        }

        // A null or empty parsed list counts as a failure, so neither loaded callback runs.
        listener.onBinError(context.getResources().getString(R.string.txt_something_went_wrong));
    }

    // To get Bins list response
    public class getBinResponseList implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseObject) {
            // This handler treats any onResponse callback as a failure; bins are delivered only
            // through onData.
            listener.onBinError(context.getResources().getString(R.string.txt_something_went_wrong));
        }

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel responseObject = (CommonJsonObjModel) data;
            if (responseObject.isSuccess() && responseObject.getData() != null) {
                try {
                    BinResponseModel responseModel = (BinResponseModel) responseObject.getData();
                    // Transform to get JsonArray - payload
                    if (responseModel.getContent() == null) {
                        // Throwing here sends missing content through the same catch as malformed
                        // JSON or a missing "payload" array.
                        throw new JSONException("Missing content");
                    }
                    JSONObject payloadObj = new JSONObject(responseModel.getContent());
                    JSONArray jsonArray = payloadObj.getJSONArray("payload");

                    parseBins(jsonArray);

                } catch (JSONException e) {
                    listener.onBinError(context.getResources().getString(R.string.txt_something_went_wrong));
                }
            } else {
                listener.onBinError(context.getResources().getString(R.string.txt_something_went_wrong));
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            listener.onBinError(context.getResources().getString(R.string.txt_something_went_wrong));
        }

    }

    /**
     * On success, onAllBinsLoaded and then onFilteredBinsLoaded are each called once; on any
     * failure, onBinError is called once instead.
     */
    public interface BinListResponseListener {
        void onAllBinsLoaded(ArrayList<String> bins);

        void onFilteredBinsLoaded(ArrayList<String> filteredBins);

        void onBinError(String errorMessage);
    }
}
