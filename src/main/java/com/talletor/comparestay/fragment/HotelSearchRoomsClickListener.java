/*
 * Handles a click in a room-editing bottom sheet by setting the owning fragment's roomList from
 * the adapter, with the int action chosen at construction deciding how. Action 0 dismisses the
 * sheet at once and points roomList at the adapter's initialRooms. Any other value points roomList
 * at the adapter's current roomList, dismisses only when every room validates, and then refreshes
 * the fragment's room summary.
 */
package com.talletor.comparestay.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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
                fragment.getClass();

                dialog.dismiss();
                fragment.roomList = fragment.addRoomAdapter.initialRooms;
                break;
            default:
                fragment.roomList = fragment.addRoomAdapter.roomList;
                boolean isEnabled = true;
                // With an empty list the sheet stays open and no summary refresh happens.
                if (fragment.roomList.size() > 0) {
                    // every room has to pass validation before the sheet is closed
                    for (int index = 0; index < fragment.roomList.size(); index++) {
                        isEnabled = fragment.addRoomAdapter.validateRoom(index);
                        if (!isEnabled)
                            break;
                    }
                    if (isEnabled) {
                        dialog.dismiss();
                        fragment.updateRoomSummary();
                    }
                }
                break;
        }
    }
}
