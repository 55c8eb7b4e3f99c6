package milestonedetail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.rpgoals.interfaces.GoalSelectionListener;

/**
 * Buttons of the product-details sheet: mode 0 (Add goal) confirms the product as the goal, any
 * other mode (Buy now) clears the goal choice. The sheet is dismissed first in both cases.
 */
public final class GoalActionListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final GoalSelectionListener listener;
    public final int mode;

    public GoalActionListener(BottomSheetDialog dialog, GoalSelectionListener listener, int mode) {
        this.dialog = dialog;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (mode == 0)
            listener.onSelectionConfirmed();
        else
            listener.onSelectionCleared();
    }
}
