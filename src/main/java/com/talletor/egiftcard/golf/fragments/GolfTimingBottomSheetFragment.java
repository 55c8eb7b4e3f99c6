/*
 * Shows a bottom sheet that lists golf time slots passed in the arguments, shows the chosen date
 * and the first slot's price, and reports the user's choice to the parent fragment. The framework
 * calls onAttach, onCreate, onCreateDialog and onCreateView in that order. onAttach takes the
 * listener from the parent fragment, onCreate reads the slot list, and onCreateView binds the
 * views and fills them. The show listener set in onCreateDialog sizes and locks the sheet once it
 * appears. Tapping the date or the book button forwards to the listener and closes the sheet.
 */
package com.talletor.egiftcard.golf.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.egiftcard.golf.adapters.TimeSlotAdapter;
import com.talletor.egiftcard.golf.models.TimeSlotsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GolfTimingBottomSheetFragment extends BottomSheetDialogFragment
        implements TimeSlotAdapter.OnTimeSlotSelected {

    @BindView(R.id.root_layout)
    public View rootLayout;

    @BindView(R.id.rv_time_slots)
    public RecyclerView rvTimeSlots;

    @BindView(R.id.txt_selected_date)
    public CustomTextView txSelectedDate;

    @BindView(R.id.txt_slot_price)
    public CustomTextView txtSlotPrice;

    /**
     * Slot list from the TIME_SLOTS_LIST argument; it stays null without arguments, and
     * onCreateView reads its first element, so it must hold at least one slot by then.
     */
    public ArrayList<TimeSlotsModel> timeSlots;
    /**
     * Slot id handed to onBookNow; onCreateView starts it at the first slot's id.
     */
    public String selectedSlotId;


    /**
     * Receiver of date-edit and booking events; it stays null when there is no parent fragment,
     * and then the click handlers only dismiss.
     */
    public TimeSlotSelectionListener listener;

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() != null){
            // The cast requires the parent fragment to implement TimeSlotSelectionListener,
            // otherwise a ClassCastException is thrown here.
            listener = (TimeSlotSelectionListener)getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.timeSlots = getArguments().getParcelableArrayList("TIME_SLOTS_LIST");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // rootLayout is bound in onCreateView, which runs after this method, so the sheet can only
        // be sized from it once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet =  bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // The sheet container takes the root layout's measured height, so the sheet is as
                // tall as the fragment's content.
                int windowHeight = rootLayout.getMeasuredHeight();
                if (layoutParams != null)
                    layoutParams.height = windowHeight;
                bottomSheet.setLayoutParams(layoutParams);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Not hideable, so a downward drag cannot dismiss the sheet by hiding it.
                behavior.setHideable(false);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Keep the sheet expanded when the user starts dragging it
                        if (newState == BottomSheetBehavior.STATE_DRAGGING){
                            behavior.setSkipCollapsed(true);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                });
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_golf_timing_bottom_sheet, container, false);

        unbinder = ButterKnife.bind(this, v);

        try {
            // Turns the SELECTED_DATE argument from the yyyy-MM-dd pattern into day, short month
            // name and year; Locale.US keeps the month names in English whatever the device
            // locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date inputDate = simpleDateFormat.parse(getArguments().getString("SELECTED_DATE"));
            txSelectedDate.setText(displayDateFormat.format(inputDate));
        } catch (ParseException e) {
            // An unparsable date leaves the date text unchanged
        }

        // The text is the first slot's price, a space, the rs string and a trailing slash; for
        // example, price 1200 gives "1200 " followed by that string and "/".
        txtSlotPrice.setText(timeSlots.get(0).
                price + " " + getString(R.string.rs) + "/");
        // Preselects the first slot so that booking sends an id even if selectedSlotId is never
        // updated afterwards.
        selectedSlotId = timeSlots.get(0).slotId;

        // The fragment itself is the adapter's selection callback.
        rvTimeSlots.setAdapter(new TimeSlotAdapter(timeSlots, this));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field makes a repeat call skip unbind, which would throw on bindings that
        // are already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Forwards the date tap to the listener, if any, and then closes the sheet.
     */
    @OnClick(R.id.txt_selected_date)
    public void onClickEditDate(){
        if (listener != null)
            listener.onEditDate();
        dismiss();
    }


    /**
     * Sends the current selectedSlotId to the listener, if any, and then closes the sheet.
     */
    @OnClick(R.id.btn_book_now)
    public void onClickBookNow(){
        if (listener != null)
            listener.onBookNow(selectedSlotId);
        dismiss();
    }

    /**
     * The parent fragment implements this: onEditDate is sent when the date text is tapped, and
     * onBookNow gets selectedSlotId when the book button is tapped.
     */
    public interface TimeSlotSelectionListener{
        void onEditDate();
        void onBookNow(String slotId);
    }
}
