/*
 * Loads the signed-in member's point balance from the server and caches it in the session's
 * ApplicationData. loadPointBalance sends a request for the stored unique customer id only while
 * the shared static firstLoad flag is set; otherwise it calls the listener at once, so the caller
 * reads the balance already held. MemberPointResponse clamps negative values and writes points,
 * amount and point rate into ApplicationData, which it saves through SessionManager. It then
 * copies the rate into ProgramConfiguration and reports success; each failure path sets firstLoad
 * again and reports a message instead.
 */
package com.talletor.member.commonapis;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.member.models.MemberPointResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

/**
 * This class being used to load member points from api's.
 * This will also check if points already load from api. If not loaded, it will call api and pass result to listener.
 **/

public class PointBalancePresenter {

    /**
     * Static, so it is shared by every presenter. It is cleared before the request is sent and
     * set again if that request fails, so calls hit the network until a load succeeds. Later
     * calls report the balance already held in ApplicationData.
     */
    public static boolean firstLoad = true;

    public MemberPointListener listener;
    public Context context;
    public boolean showLoader;

    /**
     * context must be an AppCompatActivity whenever a request is sent, since loadPointBalance
     * casts it. listener is null-checked only on the cached path; the response callbacks call it
     * directly.
     */
    public PointBalancePresenter(Context context, MemberPointListener listener,boolean showLoader) {
        this.context = context;
        this.listener = listener;
        this.showLoader = showLoader;
    }


    public final void loadPointBalance() {

        if (firstLoad) {

            // The flag is cleared before sending, so a second call made while this request is
            // still in flight takes the cached branch and reports the balance already held.
            firstLoad = false;

            ApplicationDataModel applicationData = SessionManager.getInstance().getApplicationData();
            String uniqueCustomerId = applicationData.getUniqueCustomerId();

            // For customer id C1 the path becomes Member/C1/GetPointBalance, relative to the base
            // URL.
            String url = "Member/" + uniqueCustomerId + "/GetPointBalance";

            Request<MemberPointResponseModel> request = new Request<>();
            request.setmActivityContext((AppCompatActivity) context);
            request.setBaseUrl("https://api.member.example/V2/");
            request.setUrl(url);
            request.setHeaders(ModuleHeaderGenerator.getHeaders());
            request.setResponseType(new TypeToken<MemberPointResponseModel>() {
            });

            NetworkService.getInstance().performSubmit(new MemberPointResponse(), request, showLoader);

        } else if (listener != null) {
            listener.onBalanceLoaded();
        }
    }


    public class MemberPointResponse implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel<MemberPointResponseModel.ApoinData> apoinData = (CommonJsonObjModel<MemberPointResponseModel.ApoinData>) data;

            if (apoinData != null) {
                // A success flag with null data is still treated as a failure and reports the
                // server message.
                if (apoinData.isSuccess() && apoinData.getData() != null) {

                    ApplicationDataModel applicationData = SessionManager.getInstance().getApplicationData();

                    //check If point is not negative.
                    if (apoinData.getData().getPoint() < 0 || apoinData.getData().getAmount() < 0) {
                        // Either value below zero resets both: point 50 with amount -2 is stored
                        // as 0 and 0.
                        apoinData.getData().setPoint(0);
                        apoinData.getData().setAmount(0);
                    }

                    applicationData.setMemberPointInfo(apoinData.getData());
                    applicationData.setAvailablePoints(apoinData.getData().getPoint());
                    applicationData.setUserAvailableBalance(apoinData.getData().getAmount());
                    applicationData.setRedemptionPointRate(apoinData.getData().getPointRate());

                    // The data is saved before the listener fires, so onBalanceLoaded finds the
                    // new values in the session.
                    SessionManager.getInstance().saveApplicationData(applicationData);

                    ProgramConfiguration.getInstance().setRedemptionPointRate(apoinData.getData().getPointRate());

                    listener.onBalanceLoaded();
                }
                else{
                    firstLoad = true;
                    listener.onBalanceError(apoinData.getMessage());
                }
            } else {
                firstLoad = true;
                // When there is no reply object at all, the app's generic error text is reported.
                listener.onBalanceError(context.getResources().getString(R.string.error_text));
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            firstLoad = true;
            listener.onBalanceError(error.getMessage());
        }

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            // A reply delivered here counts as a failure, so the next load goes back to the
            // network.
            firstLoad = true;
            listener.onBalanceError(response.getMessage());
        }
    }


    public interface MemberPointListener
    {
        void onBalanceLoaded();

        void onBalanceError(String message);
    }


}
