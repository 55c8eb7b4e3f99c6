/*
 * Shows the bus pickup and drop point pickers as bottom sheets over the given activity and reports
 * the choices through a BusPointsSelectListener. Each tap in the pickup sheet is forwarded at once
 * and stored in selectedPickupPoint. The drop sheet only stores taps and calls back from Done once
 * both a pickup and a drop point are set, so a pickup must be chosen first. Both methods build the
 * sheet the same way: reuse or create the shared dialog, inflate one layout and pin the sheet
 * expanded. They then differ in which of the Done button and close icon they show.
 */
package com.talletor.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.bus.adapter.BoardingPointAdapter;
import com.talletor.bus.adapter.DroppingPointAdapter;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Dialog, adapters and selections live in static fields shared by both dialogs. They outlive a
 * single dialog, and the drop dialog's Done check reads the pickup chosen earlier. Both dialogs
 * write selectedPointIndex, so the latest tap in either dialog wins; Done reports the drop
 * point's own index.
 */
public class BusDropPickupManager {
    public static BottomSheetDialog bottomSheetDialog;
    public static DroppingPointAdapter droppingPointAdapter;
    public static BoardingPointAdapter boardingPointAdapter;
    public static int selectedPointIndex;
    public static DropoffModel selectedDropoffPoint;
    public static PickupModel selectedPickupPoint;

    /**
     * Shows nothing when arrayListDrop is empty, though a new dialog may still have been created
     * and given this content.
     */
    public static void showDropPointDialog(final AppCompatActivity context, ArrayList<DropoffModel> arrayListDrop, final BusPointsSelectListener listener) {
        // A dialog already on screen is kept and only its content is replaced. Otherwise a fresh
        // one is made that the back key and outside taps cannot cancel.
        if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
            if (context != null) {
                bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
            }
        }
        final View view = View.inflate(context, R.layout.layout_bus_pick_drop_dialog, null);
        bottomSheetDialog.setContentView(view);
        LinearLayout bottomSheetLinear = view.findViewById(R.id.bottomSheet);
        // The sheet starts expanded and cannot be hidden. The callback turns any drag straight
        // back to expanded, so a swipe down never closes it.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLinear);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rec_points);
        if (arrayListDrop.size() > 0) {
            // Only the date part before the first space of the last drop point's time is parsed,
            // as yyyy-MM-dd. A value that does not match leaves newDate null without stopping the
            // dialog.
            String oldDates = arrayListDrop.get(arrayListDrop.size() - 1).getTime().split(" ")[0];
            SimpleDateFormat oldSDF = new SimpleDateFormat("yyyy-MM-dd");
            Date newDate = null;
            try {
                newDate = oldSDF.parse(oldDates);
            } catch (ParseException e) {
                // Do nothing on any exception.
            }
            // A drop point from another list, such as an earlier trip's, does not count as chosen.
            if (!arrayListDrop.contains(selectedDropoffPoint))
                selectedDropoffPoint = null;
            // The adapter receives the pickup stored by the pickup sheet, which is null if none
            // was chosen yet.
            droppingPointAdapter = new DroppingPointAdapter(arrayListDrop, selectedPickupPoint, new BusPointsSelectListener() {
                @Override
                public void onPickupSelected(int index, PickupModel pickupModel) {
                }

                @Override
                public void onPointsSelected(int index, DropoffModel dropoffModel, PickupModel pickupModel) {
                    // Taps that report no drop point are ignored, so an earlier valid choice stays
                    // in place.
                    if (dropoffModel != null) {
                        selectedDropoffPoint = dropoffModel;
                        selectedPointIndex = index;
                    }
                }

            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(droppingPointAdapter);
            CustomTextView txtTitle = view.findViewById(R.id.txtTitle);
            txtTitle.setText(context.getResources().getString(R.string.select_drop_up_point));
            CustomTextView txtBtn = view.findViewById(R.id.btnChange);
            CustomImageView cancelIV = view.findViewById(R.id.ivClose);
            // Done is shown and the close icon hidden. With cancelling and dragging also blocked,
            // Done is the user's way out of this sheet.
            txtBtn.setVisibility(View.VISIBLE);
            cancelIV.setVisibility(View.GONE);
            txtBtn.setText(context.getResources().getString(R.string.txt_done));
            txtBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both selections must be set. If either is null, the sheet stays open and
                    // shows a toast.
                    if (selectedPickupPoint == null || selectedDropoffPoint == null) {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.txt_error_select_drop_point));
                    } else {
                        bottomSheetDialog.dismiss();
                        bottomSheetDialog.setCancelable(true);
                        // indexOf matches with equals, so if the list holds equal entries, the
                        // position of the first one is reported.
                        listener.onPointsSelected(arrayListDrop.indexOf(selectedDropoffPoint), selectedDropoffPoint, selectedPickupPoint);
                    }
                }
            });
            bottomSheetDialog.show();
        }
    }

    /**
     * Unlike the drop sheet, this one is shown even for an empty list. The adapter is set only
     * when points exist, but the title, close icon and show() run regardless.
     */
    public static void showPickupPointDialog(final AppCompatActivity context, final ArrayList<PickupModel> pickupModelArrayList, final BusPointsSelectListener listener) {
        if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
            if (context != null) {
                bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
            }
        }
        final View view = View.inflate(context, R.layout.layout_bus_pick_drop_dialog, null);
        bottomSheetDialog.setContentView(view);
        LinearLayout bottomSheetLinear = view.findViewById(R.id.bottomSheet);
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLinear);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rec_points);
        recyclerView.setNestedScrollingEnabled(false);

        if (pickupModelArrayList.size() > 0) {
            // Here the first pickup's time supplies the date, parsed the same way and with the
            // same silent handling of a bad format.
            String oldDates = pickupModelArrayList.get(0).getTime().split(" ")[0];
            SimpleDateFormat oldSDF = new SimpleDateFormat("yyyy-MM-dd");
            Date newDate = null;
            try {
                newDate = oldSDF.parse(oldDates);
            } catch (ParseException e) {
                // Do nothing on any exception.
            }
            boardingPointAdapter = new BoardingPointAdapter(pickupModelArrayList, new BusPointsSelectListener() {
                @Override
                public void onPickupSelected(int index, PickupModel pickupModel) {
                    // Each tap is passed to the caller before it is stored, and the sheet stays
                    // open, so the caller sees every change of pickup and not just the last one.
                    listener.onPickupSelected(index, pickupModel);
                    selectedPickupPoint = pickupModel;
                    selectedPointIndex = index;
                }

                @Override
                public void onPointsSelected(int index, DropoffModel dropoffModel, PickupModel pickupModel) {
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(boardingPointAdapter);
        }
        CustomTextView txtBtn = view.findViewById(R.id.btnChange);
        CustomTextView txtTitle = view.findViewById(R.id.txtTitle);
        CustomImageView cancelIV = view.findViewById(R.id.ivClose);
        txtTitle.setText(context.getResources().getString(R.string.select_pick_up_point));
        // There is no Done button here. The close icon dismisses without any further callback,
        // since each pickup was already reported as it was tapped.
        txtBtn.setVisibility(View.GONE);
        cancelIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
}
