package com.talletor.comparestay.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One listener class serves both sheet buttons. Action 0 discards the edits and any other value
 * applies them.
 */
public final class HotelSearchRoomsClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final HotelSearchFragment fragment;
    public final int action;

    public HotelSearchRoomsClickListener(HotelSearchFragment fragment, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HotelSearchFragment hotelSearchFragment = fragment;
                AppCompatDialog dialog = this.dialog;

                int i = HotelSearchFragment.DEFAULT_VALUE;
                hotelSearchFragment.getClass();

                // The fragment's list goes back to the adapter's initialRooms, which drops any
                // rooms edited in the sheet.
                dialog.dismiss();
                hotelSearchFragment.roomList = hotelSearchFragment.addRoomAdapter.initialRooms;
                break;
            default:
                hotelSearchFragment = fragment;
                dialog = this.dialog;
                // This is assigned before validation, so the fragment holds the edited list even
                // when a room fails and the sheet stays open.
                hotelSearchFragment.roomList = hotelSearchFragment.addRoomAdapter.roomList;
                boolean isEnabled = true;
                // With no rooms nothing is validated, so the sheet stays open and the summary is
                // not refreshed.
                if (hotelSearchFragment.roomList.size() > 0) {
                    // every room has to pass validation before the sheet is closed
                    for (int index = 0; index < hotelSearchFragment.roomList.size(); index++) {
                        isEnabled = hotelSearchFragment.addRoomAdapter.validateRoom(index);
                        if (!isEnabled)
                            break;
                    }
                    if (isEnabled) {
                        dialog.dismiss();
                        hotelSearchFragment.updateRoomSummary();
                    }
                }
                break;
        }
    }
}
