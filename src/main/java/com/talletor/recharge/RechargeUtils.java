/*
 * Builds and shows a non-cancelable bottom sheet that lists either operators or regions for the
 * recharge flow. showOperatorDialog inflates the info dialog layout, sets the title from whichever
 * list is given, pins the sheet in the expanded state, and fills a RecyclerView with an
 * OperatorListAdapter built from both lists. The static dialog field links the sheet, its close
 * button and its dismiss listener.
 */
package com.talletor.recharge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.adapter.OperatorListAdapter;
import com.talletor.recharge.interfaces.OperatorClickListener;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.ArrayList;

public class RechargeUtils {

    /**
     * Holds the most recently shown dialog until it is dismissed. Each call replaces it, and the
     * close button reads the field at click time, so it dismisses whichever dialog was built last.
     */
    public static BottomSheetDialog dialog;

    public static void showOperatorDialog(FragmentActivity context, ArrayList<OperatorListModel> operatorListModells,
                                          ArrayList<RegionListModel> regionListModells,
                                          OperatorClickListener operatorClickListener) {
        // A null activity means there is nothing to inflate into, so no dialog is built and the
        // field keeps its previous value.
        if (context == null)
            return;
        dialog = new BottomSheetDialog(context);
        // Clears the field only when the sheet being dismissed is still the one stored, so
        // dismissing an older sheet cannot drop the reference to a newer one.
        dialog.setOnDismissListener(d -> {
            if (dialog == d)
                dialog = null;
        });
        // Back presses and outside touches do not close the sheet; it goes away through the close
        // button or a dismiss call.
        dialog.setCancelable(false);
        View dialogView = View.inflate(context, R.layout.layout_info_dialog, null);
        dialog.setContentView(dialogView);
        ConstraintLayout constraintLayout = dialogView.findViewById(R.id.bottomSheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(constraintLayout);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        CustomTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        // A non-null operator list selects the operator title even when regions are also passed,
        // the same precedence the adapter uses for its rows.
        if (operatorListModells != null)
            tvTitle.setText(context.getResources().getString(R.string.select_operator));
        else
            tvTitle.setText(context.getResources().getString(R.string.select_region));

        CustomImageView closeBtn = dialogView.findViewById(R.id.ivClose);
        closeBtn.setOnClickListener(v -> dialog.dismiss());
        // Together with the drag callback below, this keeps the sheet from being swiped away or
        // collapsed.
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Keep the sheet expanded when the user tries to drag it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setHideable(false);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerViewOperatorList);
        // The adapter reports through a wrapper that dismisses this sheet before passing the pick on.
        OperatorListAdapter operatorListAdapter = new OperatorListAdapter(context, operatorListModells,
                regionListModells, new androidx.core.view.inputmethod.MultiCallback(20, operatorClickListener));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(operatorListAdapter);
        dialog.show();
    }
}
