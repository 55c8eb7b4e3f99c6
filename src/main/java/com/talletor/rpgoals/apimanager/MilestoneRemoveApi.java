/*
 * Replaces the product in the member's active goal with a new product through the milestone Remove
 * endpoint. The request is built from the new product id and from the cart item id and product id
 * of the first product in RPGoalsFragment.activeCart. The nested ReplaceGoalResponse reports the
 * outcome to the listener stored by replaceGoal.
 */
package com.talletor.rpgoals.apimanager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.MilestoneRemoveResponseListener;
import com.talletor.rpgoals.models.RemoveGoalRequest;

/**
 * Api Call to Replace Goal
 */
public class MilestoneRemoveApi {
    /**
     * Assigned by replaceGoal before the request is sent, and read by ReplaceGoalResponse.
     */
    public MilestoneRemoveResponseListener listener;
    public final void replaceGoal(Context context, String productId,
                                  MilestoneRemoveResponseListener listener) {
        this.listener = listener;
        RemoveGoalRequest removeGoalRequest = new RemoveGoalRequest();
        removeGoalRequest.setNewProductId(productId);
        // Requires activeCart to be non-null with at least one product. Otherwise these lines
        // throw before any request is sent.
        removeGoalRequest.setCurrentCartId(RPGoalsFragment.activeCart.getCartProducts().get(0).getId());
        removeGoalRequest.setCurrentProductId(RPGoalsFragment.activeCart.getCartProducts().get(0).getProduct().getId());
        // The context must be an AppCompatActivity for this cast to succeed.
        removeGoalRequest.setmActivityContext((AppCompatActivity) context);
        removeGoalRequest.setBaseUrl("https://milestone-api.example/V1/");
        removeGoalRequest.setUrl("Remove");
        removeGoalRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        removeGoalRequest.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        NetworkService.getInstance().performFetch(new ReplaceGoalResponse(), removeGoalRequest, false);

    }
    /**
     * onResponse, onError and an onData without a response report failure. Every other onData
     * is passed on as success with whatever data it holds.
     */
    public class ReplaceGoalResponse implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseModel) {
            listener.onRemoveFailed();
        }

        @Override
        public final void onData(Object responseData) {
            CommonJsonObjModel<CartModel> response = (CommonJsonObjModel<CartModel>) responseData;
            if (response == null) {
                listener.onRemoveFailed();
                return;
            }
            // getData() is passed on without a check, so a response without a payload reaches
            // onRemoveSucceeded as null.
            listener.onRemoveSucceeded(response.getData());

        }

        @Override
        public final void onError(RetrofitException e) {
            listener.onRemoveFailed();
        }
    }
}
