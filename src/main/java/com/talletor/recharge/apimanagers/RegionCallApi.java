/*
 * Fetches the regions served by one operator and shows them in a selection dialog over the mobile
 * recharge screen. fetchRegions builds a request whose path embeds the operator's code and sends
 * it through NetworkService with GetRegionListResponseClass as the callback. On a successful reply
 * the regions are copied into a list and passed to RechargeUtils.showOperatorDialog, together with
 * a RegionSelectionCallback bound to the fragment. The listener field holds that
 * MobileRechargeFragment and is cast back to it when the reply arrives.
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
import com.talletor.recharge.RechargeUtils;
import com.talletor.recharge.fragment.MobileRechargeFragment;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import callbacks.RegionSelectionCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionCallApi {
    public RegionInterface listener;

    public RegionCallApi(MobileRechargeFragment listener) {
        this.listener = listener;
    }

    public final void fetchRegions(FragmentActivity activity, OperatorListModel operator, HashMap<String, String> headers) {
        Request<String> requestToSend = new Request<>();
        requestToSend.setmActivityContext(((AppCompatActivity) activity));
        requestToSend.setBaseUrl("https://recharge.api.example/V2/");
        // For an operator whose code is "AB", the path becomes "Recharge/Operators/AB/Region"
        // under the base URL.
        requestToSend.setUrl("Recharge/Operators/" + operator.getCode() + "/Region");
        requestToSend.setHeaders(headers);
        requestToSend.setResponseType(new TypeToken<CommonJsonArrayModel<RegionListModel>>() {
        });
        NetworkService.getInstance().performSubmit(new GetRegionListResponseClass(), requestToSend, true);
    }

    public class GetRegionListResponseClass implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel response) {

        }

        @Override
        public final void onData(Object apiResponse) {
            CommonJsonArrayModel<RegionListModel> response = (CommonJsonArrayModel<RegionListModel>) apiResponse;
            if (response.isSuccess()) {
                if (response.isSuccess()) {
                    ArrayList<RegionListModel> regions = new ArrayList<>();
                    regions.addAll(response.getData());
                    // The reply can arrive after the fragment has been detached. At that point
                    // getActivity returns null and no dialog can be shown, so the regions are
                    // dropped.
                    if (((MobileRechargeFragment) listener).getActivity() == null) {
                        return;
                    }
                    // The operator-list argument is null and the region list is passed in its
                    // place, so the shared dialog lists regions.
                    RechargeUtils.showOperatorDialog(((MobileRechargeFragment) listener).getActivity(), null, regions, new RegionSelectionCallback(((MobileRechargeFragment) listener), 3));
                }
            }
        }

        @Override
        public final void onError(RetrofitException e) {

        }
    }

    public interface RegionInterface {
    }
}
