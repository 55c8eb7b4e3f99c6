/*
 * Fetches the full partner list from the wrapping gateway and puts it straight into a
 * PartnersListFragment. loadPartners sends empty JSON content under the AllPartnerList key through
 * NetworkService with an inner getPartnerList callback. On success that callback parses the
 * payload array into PartnerListModel objects, refills the fragment's partners list, attaches a
 * new PartnersListAdapter to its RecyclerView and reveals the results, while each failure path
 * calls the fragment's showError with a string resource. The listener passed in must be a
 * PartnersListFragment, because every callback casts it to that class instead of calling the
 * interface methods.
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
import com.talletor.partners.adapters.PartnersListAdapter;
import com.talletor.partners.fragments.PartnersListFragment;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.partners.models.WrapRequest;
import com.talletor.partners.models.WrapResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnersPresenter {

    public Context context;

    public PartnerResponseListener listener;

    /**
     * Implemented by the receiving fragment.
     */
    public interface PartnerResponseListener {
        void onPartnersLoaded(ArrayList<PartnerListModel> partners);

        void onPartnersError(String message);
    }

    public PartnersPresenter(FragmentActivity activityContext, PartnerResponseListener listener) {
        this.context = activityContext;
        this.listener = listener;
    }

    public class getPartnerList implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // The context check only guards the string lookup; showError still requires the
            // listener to be a PartnersListFragment.
            if(PartnersPresenter.this.context != null)
                ((PartnersListFragment)PartnersPresenter.this.listener).showError(PartnersPresenter.this.context.getString(R.string.error_text));
        }

        @Override
        public final void onData(Object response) {

            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) response;
            if (null != commonJsonObjModel && commonJsonObjModel.isSuccess()) {
                if (commonJsonObjModel.getData() != null) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<PartnerListModel>>() {
                    }.getType();
                    try {

                        ArrayList<PartnerListModel> partners = new ArrayList<>();
                        JSONObject mainObj = new JSONObject(((WrapResponse) commonJsonObjModel.getData()).getContent());
                        // A JSONArray's text is never empty, since an empty array prints as "[]",
                        // so this test passes whenever payload exists; a missing payload throws
                        // JSONException and shows the error text.
                        if (!(TextUtils.isEmpty(mainObj.getJSONArray("payload").toString()))) {
                            partners.addAll(gson.fromJson(mainObj.getJSONArray("payload").toString(), listType));
                            PartnersListFragment fragment = (PartnersListFragment) PartnersPresenter.this.listener;
                            // A fragment no longer attached to an activity drops the parsed
                            // partners and shows nothing.
                            if (fragment.getActivity() != null) {
                                // The list is cleared and refilled in place, so the fragment and
                                // the new adapter share one list instance; an empty payload gives
                                // an empty adapter and still reveals the results.
                                fragment.partners.clear();
                                fragment.partners.addAll(partners);
                                // A fresh adapter is built on every load and also stored in the
                                // fragment's adapter field.
                                PartnersListAdapter adapter = fragment.adapter = new PartnersListAdapter(fragment.getContext(), fragment.partners, fragment);
                                fragment.rvPartnersList.setAdapter(adapter);
                                fragment.showResults(fragment.shimmerFrameLayout, fragment.rvPartnersList);
                            }
                        }
                    } catch (JSONException e) {
                        if(PartnersPresenter.this.context != null)
                            ((PartnersListFragment)PartnersPresenter.this.listener).showError(PartnersPresenter.this.context.getString(R.string.error_text));
                    }
                } else {
                    // Success without data is the only case shown as no partners rather than as a
                    // general error.
                    if(PartnersPresenter.this.context != null)
                        ((PartnersListFragment)PartnersPresenter.this.listener).showError(PartnersPresenter.this.context.getString(R.string.no_partners_text));
                }
            } else {
                if(PartnersPresenter.this.context != null)
                    ((PartnersListFragment)PartnersPresenter.this.listener).showError(PartnersPresenter.this.context.getString(R.string.error_text));
            }
        }

        @Override
        public final void onError(RetrofitException e) {
            if(PartnersPresenter.this.context != null)
                ((PartnersListFragment)PartnersPresenter.this.listener).showError(PartnersPresenter.this.context.getString(R.string.error_text));
        }
    }

    public final void loadPartners() {
        JsonObject content = new JsonObject();
        WrapRequest request = new WrapRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setApiKey("AllPartnerList");
        // Unlike the store search, parameters are null here and the content is the empty object
        // "{}".
        request.setApiParameters(null);
        request.setContent(content.toString());
        request.setUrl("");
        request.setBaseUrl("https://gateway.example/V2/Wrap/G/");

        request.setHeaders(ModuleHeaderGenerator.getHeaders());


        request.setResponseType(new TypeToken<CommonJsonObjModel<WrapResponse>>() {
        });

        NetworkService.getInstance().performFetch(new PartnersPresenter.getPartnerList(), request, false);
    }
}
