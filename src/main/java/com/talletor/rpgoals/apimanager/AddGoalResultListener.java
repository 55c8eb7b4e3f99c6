/*
 * Handles the result of adding a goal. On success it shows the "goal added" toast, closes the
 * confirmation sheet, records the returned cart as the shared RPGoalsFragment.activeCart and then
 * passes the cart on to the wrapped listener. On failure it shows the failure toast and closes the
 * sheet, but it does not notify the wrapped listener.
 */
package com.talletor.rpgoals.apimanager;

import android.content.Context;
import android.widget.Toast;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.merchandise.models.CartModel;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.MileStoneUpdateListener;
import com.talletor.utility.Utils;

class AddGoalResultListener
        implements MileStoneUpdateListener {


    @Override
    public final void onCartUpdated(CartModel responseModel) {
        Utils.showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.goal_added_txt));
        // The sheet may already have been closed, so dismiss is called only while it is still
        // showing.
        if (dialog.isShowing()) {

            dialog.dismiss();
        }
        // The cart is stored before the wrapped listener is called, so that listener and any sheet
        // opened afterwards read the new cart from activeCart.
        RPGoalsFragment.activeCart = responseModel;

        listener.onCartUpdated(responseModel);

    }


    @Override
    public final void onUpdateFailed() {
        Utils.showToast(context, Toast.LENGTH_SHORT,
                context.getResources().getString(R.string.goal_failure_txt));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public AddGoalResultListener(Context context,
                                 BottomSheetDialog dialog,
                                 MileStoneUpdateListener listener) {
        this.context = context;
        this.dialog = dialog;
        this.listener = listener;
    }

    public final Context context;
    public final BottomSheetDialog dialog;
    public final MileStoneUpdateListener listener;
}
