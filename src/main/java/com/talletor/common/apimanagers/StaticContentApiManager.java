/*
 * Fetches static content entries for a program, chosen by short name, page name and type, in the
 * app's language. It delivers them as a list to a StaticContentListener, or delivers an error
 * string. fetchContent stores the context and listener in fields that the response listener reads
 * later. Each call therefore replaces the previous ones, and overlapping calls on one instance all
 * report to the latest listener.
 */
package com.talletor.common.apimanagers;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.model.StaticContentRequestModel;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.HashMap;
import java.util.List;

public class StaticContentApiManager {

    public Context context;
    public StaticContentListener listener;

    /**
     * The context must be an AppCompatActivity because of the cast below. url becomes the
     * request's urlName, and isCached is passed straight to performFetch.
     */
    public final void fetchContent(Context context, String shortName, String url, String type, boolean isCached,
                             StaticContentListener listener) {
        this.listener = listener;
        this.context = context;
        StaticContentRequestModel request = new StaticContentRequestModel();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl(context.getResources().getString(R.string.static_content_base_url));
        request.setUrl("");

        request.setUrlName(url);
        CommonPreference preference = new CommonPreference();
        // Uses the stored APP_LANGUAGE preference when it is non-empty, and "en" otherwise.
        if (!TextUtils.isEmpty(preference.getString("APP_LANGUAGE"))) {
            preference = new CommonPreference();
            request.setLang(preference.getString("APP_LANGUAGE"));
        } else {
            request.setLang("en");
        }

        request.setType(type);
        // When programId is empty, loadClientDetails is called first, and programId is read
        // afterwards either way.
        if (TextUtils.isEmpty(CommonController.programId)) {
            CommonController.loadClientDetails();
        }
        request.setProgramId(CommonController.programId);
        request.setShortName(shortName);
        // Status "1" and source type "android" are fixed. The short name and source type are also
        // repeated as headers.
        request.setStatus("1");
        request.setSourceType("android");
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("shortName", shortName);
        headerMap.put("sourcetype", "android");
        request.setHeaders(headerMap);

        // The response is parsed as an array model, so getData in onData returns a list.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<StaticContentResponseModel>>() {
        });

        NetworkService.getInstance().performFetch(new StaticContentResponseListener(), request, isCached);
    }

    public interface StaticContentListener {
        void onContentLoaded(List<StaticContentResponseModel> contents);

        void onError(String error);
    }

    public class StaticContentResponseListener implements RetrofitListener {

        @Override
        public final void onData(Object Data) {
            CommonJsonArrayModel<StaticContentResponseModel> cmnModel
                    = (CommonJsonArrayModel<StaticContentResponseModel>) Data;

            // An empty list counts as a failure and reports the generic "something went wrong"
            // string.
            if (cmnModel != null && cmnModel.isSuccess() &&
                    cmnModel.getData() != null && !cmnModel.getData().isEmpty()) {
                listener.onContentLoaded(cmnModel.getData());
            } else {
                listener.onError(context.getResources().getString(R.string.txt_something_went_wrong));
            }
        }

        /**
         * The server's message or the exception message is forwarded unchanged to the listener's
         * onError.
         */
        @Override
        public final void onResponse(CommonJsonObjModel CmnModel) {
            listener.onError(CmnModel.getMessage());
        }

        @Override
        public final void onError(RetrofitException retrofitError) {
            listener.onError(retrofitError.getMessage());
        }
    }
}
