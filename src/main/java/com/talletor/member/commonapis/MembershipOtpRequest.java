/*
 * Sends a lookup of membership data by mobile number and hands the parsed reply to a
 * caller-supplied listener. requestOtp fills a MembershipNoByMobileRequest with base URL, path,
 * headers and fixed identification fields, then encrypts the mobile number. It passes the request
 * to the shared NetworkService with an inner GetMembershipResponse as the callback. That callback
 * reads the outer activity and listener fields, so both must stay set until the reply arrives.
 */
package com.talletor.member.commonapis;

import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.member.models.MembershipNoByMobileRequest;
import com.talletor.member.models.MembershipNoByMobileResponse;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

/**
 * This class is used to request OTP for Membership by registered mobile number
 * as Id
 **/

public class MembershipOtpRequest {

    public BaseActivity activity;
    public MembershipOtpListener listener;

    /**
     * The activity serves as the request context and hosts the toasts shown on failure; the
     * listener receives successful replies.
     */
    public MembershipOtpRequest(BaseActivity activity, MembershipOtpListener listener) {

        this.activity = activity;
        this.listener= listener;
    }


    /*RequestOtp for mobile*/
    public final void requestOtp(String mobileNumber)
    {
        MembershipNoByMobileRequest request = new MembershipNoByMobileRequest();
        request.setmActivityContext(activity);
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the network
        // layer can parse the body as a CommonJsonObjModel wrapping MembershipNoByMobileResponse.
        request.setResponseType(new TypeToken<CommonJsonObjModel<MembershipNoByMobileResponse>>() {
        });
        request.setBaseUrl("https://api.member.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        String url = "Register/CustomerByMobile";
        request.setUrl(url);
        request.setRequestSource("ANDROID");
        request.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
        request.setCustomerIdentificationMethod("CUSTOMERID");
        try {
            // The number is sent AES-256 CBC encrypted with the shared client secret rather than
            // as plain text.
            String encryptedMobile = Aes256Algorithm.encryptCbc(mobileNumber, CommonController.clientSecret);
            request.setMobile(encryptedMobile);
        } catch (Exception e) {
        }

        NetworkService.getInstance().performFetch(new GetMembershipResponse(), request, true);
    }


    public interface MembershipOtpListener
    {
        void onMembershipNoReceived(CommonJsonObjModel<MembershipNoByMobileResponse> model);
    }

    /**
     * Only onData forwards to the listener. onError and onResponse just show a toast.
     */
    public class GetMembershipResponse implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            // The cast is unchecked; the payload type inside relies on the TypeToken set in
            // requestOtp.
            CommonJsonObjModel response = (CommonJsonObjModel) data;
            listener.onMembershipNoReceived(response);
        }

        @Override
        public final void onError(RetrofitException error) {
            Utils.showToast(activity,Toast.LENGTH_SHORT, error.getMessage());
        }

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            Utils.showToast(activity,Toast.LENGTH_SHORT, response.getMessage());
        }
    }
}
