/*
 * Sends three OTP calls, each built as a request object and passed to NetworkService: one requests
 * an OTP for a password change, one requests a registration OTP, and one validates a
 * forgot-password OTP. Every call gets a fresh OtpResponseListener, which reaches the activity and
 * success callback stored by the constructor. A successful response passes its MgmOtpResponse data
 * and message to the callback. A failure flag, a plain response or an error only shows a short
 * toast on the activity. validateForgotPasswordOtp reads MgmConstants.userName, so that field must
 * be set before it is called.
 */
package com.talletor.mgmmember;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.member.SessionManager;
import com.talletor.mgmmember.interfaces.OnMgmOtpSuccess;
import com.talletor.mgmmember.models.ChangePasswordOtpRequest;
import com.talletor.mgmmember.models.MgmForgotPasswordOtpRequest;
import com.talletor.mgmmember.models.MgmOtpResponse;
import com.talletor.mgmmember.models.MgmRegistrationOtpRequest;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

public class MgmOtpApiManager {

    public OnMgmOtpSuccess successListener;
    public AppCompatActivity activity;

    public MgmOtpApiManager(AppCompatActivity appCompatActivity, OnMgmOtpSuccess onMgmOtpSuccess) {
        activity = appCompatActivity;
        successListener = onMgmOtpSuccess;
    }

    /**
     * An inner class rather than a static one, so each listener reads the enclosing manager's
     * activity and successListener.
     */
    public class OtpResponseListener implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel responseModel = (CommonJsonObjModel) data;
            // A null payload is dropped silently: no callback runs and no toast appears.
            if (responseModel != null) {
                if (responseModel.isSuccess()) {
                    // The cast holds because every request sets its response type to
                    // CommonJsonObjModel of MgmOtpResponse.
                    successListener.onOtpSuccess((MgmOtpResponse) responseModel.getData(), responseModel.getMessage());
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, responseModel.getMessage());
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel commonObjModel) {
            // Here only the message is shown; the success callback is not invoked.
            Utils.showToast(activity, Toast.LENGTH_SHORT, commonObjModel.getMessage());
        }

        @Override
        public final void onError(RetrofitException apiError) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, apiError.getMessage());
        }
    }

    public final void sendChangePasswordOtp() {
        ChangePasswordOtpRequest request = new ChangePasswordOtpRequest();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://members.api.example/V2/");
        request.setUrl("EliteOne/Users/SendOTP");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the generic type available at runtime, so the
        // parser knows the nested data type.
        request.setResponseType(new TypeToken<CommonJsonObjModel<MgmOtpResponse>>() {
        });
        request.setType("LOGIN");
        // The user id comes from the current session, so a session with application data must
        // exist before this call.
        String uniqueId = SessionManager.getInstance().getApplicationData().getUniqueCustomerId();
        request.setUserId(uniqueId);
        NetworkService.getInstance()
                .performFetch(new OtpResponseListener(), request, true);
    }

    public final void sendRegistrationOtp(String email, String mobile, String firstName, String lastName) {
        MgmRegistrationOtpRequest request = new MgmRegistrationOtpRequest();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://members.api.example/V2/");
        request.setUrl("EliteOne/SendOTP");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<MgmOtpResponse>>() {
        });
        request.setEmail(email);
        request.setMobile(mobile);
        request.setFirstName(firstName);
        request.setLastName(lastName);
        // The mobile number doubles as the unique customer id for registration.
        request.setUniqueCustomerId(mobile);
        request.setType("REGISTRATION");
        NetworkService.getInstance()
                .performFetch(new OtpResponseListener(), request, true);
    }

    public final void validateForgotPasswordOtp() {
        MgmForgotPasswordOtpRequest request = new MgmForgotPasswordOtpRequest();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://members.api.example/V2/");
        request.setUrl("EliteOne/Users/Validate");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<MgmOtpResponse>>() {
        });
        request.setUserName(MgmConstants.userName);
        NetworkService.getInstance()
                .performFetch(new OtpResponseListener(), request, true);
    }
}
