/*
 * Handles the result of replacing a goal. On success it shows the "goal replaced" toast, closes
 * the sheet if it is still showing, stores the returned cart as RPGoalsFragment.activeCart and
 * passes the cart on to the wrapped MileStoneUpdateListener. On failure it shows the failure toast
 * and closes the sheet, but it does not notify the wrapped listener.
 */
package com.talletor.rpgoals.apimanager;

import android.content.Context;
import android.widget.Toast;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.merchandise.models.CartModel;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.MileStoneUpdateListener;
import com.talletor.rpgoals.interfaces.MilestoneRemoveResponseListener;
import com.talletor.utility.Utils;

class ReplaceGoalResultListener
        implements MilestoneRemoveResponseListener {

    @Override
    public final void onRemoveSucceeded(CartModel responseModel) {
        Utils.showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.goal_replace_txt));

        if (dialog.isShowing()) {

            dialog.dismiss();
        }
        // The shared cart is updated before the wrapped listener runs, so that listener already
        // sees the replacement in activeCart.
        RPGoalsFragment.activeCart = responseModel;

        listener.onCartUpdated(responseModel);

    }

    @Override
    public final void onRemoveFailed() {
        // The same failure message is used here as when adding a goal fails.
        Utils.showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.goal_failure_txt));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ReplaceGoalResultListener(Context context,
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
