package com.talletor.rpgoals.apimanager;

import android.content.Context;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.merchandise.models.CartModel;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.MileStoneUpdateListener;
import com.talletor.rpgoals.interfaces.MilestoneRemoveResponseListener;
import com.talletor.utility.Utils;

/**
 * Handles the result of replacing the current goal on behalf of the add-goal sheet.
 */
class ReplaceGoalResultListener
        implements MilestoneRemoveResponseListener {

    @Override
    public final void onRemoveSucceeded(CartModel responseModel) {
        Context context = this.context;

        Utils.showToast(context, 0, (context.getResources()).getString(R.string.goal_replace_txt));

        // isShowing guards against dismissing a sheet that is already closed.
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog.isShowing()) {

            bottomSheetDialog.dismiss();
        }
        CartModel data = (CartModel) responseModel;
        // The returned cart becomes the active cart before the listener runs, so the listener
        // already sees the new goal.
        RPGoalsFragment.activeCart = data;

        MileStoneUpdateListener mileStoneUpdateListener = this.listener;
        mileStoneUpdateListener.onCartUpdated(data);

    }

    @Override
    public final void onRemoveFailed() {
        Context context = this.context;
        Utils.showToast(context, 0, (context.getResources()).getString(R.string.goal_failure_txt));
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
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
