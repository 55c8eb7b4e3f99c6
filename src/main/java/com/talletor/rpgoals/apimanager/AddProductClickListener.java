/*
 * Starts the add-goal request when the sheet's Done button is tapped, choosing at click time
 * between replacing the goal already held in the shared static RPGoalsFragment.activeCart and
 * adding this product as a new goal. The replace path hands its result to a new
 * ReplaceGoalResultListener. The add path builds a POST to Cart and sends it through
 * NetworkService with api.new AddGoalResponse(), an inner instance of the same api object whose
 * listener field was set just before. The handlers hold the sheet and the caller's listener so
 * they can close the one and notify the other.
 */
package com.talletor.rpgoals.apimanager;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.MileStoneUpdateListener;
import com.talletor.rpgoals.models.RPGoalRequest;

/**
 * Done button of the add-goal sheet. With a goal already in the active cart the product replaces
 * it; otherwise the product is added as the goal. The sheet's buttons are disabled and the loader
 * shown while the call runs; the result handlers close the sheet and tell the listener.
 */
public final class AddProductClickListener implements View.OnClickListener {
    /**
     * Shared api object; its listener field is overwritten on every add-path click, so the last
     * click decides who hears the result.
     */
    public final MilestoneAddProductApi api;
    public final ProgressBar progressLoader;
    public final CustomButton btnDone;
    public final FragmentActivity activity;
    public final CustomButton btnCancel;
    public final String productId;
    public final BottomSheetDialog dialog;
    public final MileStoneUpdateListener listener;

    public AddProductClickListener(MilestoneAddProductApi api, ProgressBar progressLoader, CustomButton btnDone,
                                   FragmentActivity activity, CustomButton btnCancel, String productId,
                                   BottomSheetDialog dialog, MileStoneUpdateListener listener) {
        this.api = api;
        this.progressLoader = progressLoader;
        this.btnDone = btnDone;
        this.activity = activity;
        this.btnCancel = btnCancel;
        this.productId = productId;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons stay disabled from here on: nothing in this class enables them again, and
        // the result handlers close the sheet instead.
        progressLoader.setVisibility(View.VISIBLE);
        btnDone.setEnabled(false);
        btnCancel.setEnabled(false);
        // A null cart or a cart with zero products takes the add path; a cart holding at least one
        // product takes the replace path.
        if (RPGoalsFragment.activeCart != null && RPGoalsFragment.activeCart.getCartProducts().size() > 0) {
            new MilestoneRemoveApi().replaceGoal(activity, productId, new ReplaceGoalResultListener(activity, dialog, listener));
        } else {
            // Set before the fetch starts, because AddGoalResponse is built from this api and
            // reports through it.
            api.listener = new AddGoalResultListener(activity, dialog, listener);
            RPGoalRequest request = new RPGoalRequest();
            request.ProductId = productId;
            // The cast fails with ClassCastException unless the activity is an AppCompatActivity.
            request.setmActivityContext((AppCompatActivity) activity);
            request.setBaseUrl("https://api.points.example/V1/");
            request.setUrl("Cart");
            request.setHeaders(ModuleHeaderGenerator.getMilestoneHeaders());
            // The anonymous subclass keeps the generic type CommonJsonObjModel<CartModel> at
            // runtime, so the response can be parsed into it.
            request.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
            });
            NetworkService.getInstance().performFetch(api.new AddGoalResponse(), request, false);
        }
    }
}
