/*
 * Handles clicks in a room bottom-sheet dialog owned by HotelSearchFragment, and mode picks the
 * action. Mode 0 dismisses the dialog and sets the fragment's rooms back to the adapter's
 * roomsCopy. Any other mode takes the adapter's edited rooms and runs validateRoom on each index.
 * It closes the dialog and refreshes the room summary only when every room passes.
 */
package com.talletor.hotel.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class HotelSearchDialogClickListener implements View.OnClickListener {
    public final HotelSearchFragment fragment;
    public final BottomSheetDialog dialog;
    public final int mode;

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                fragment.rooms = fragment.roomAdapter.roomsCopy;
                return;
            }
            default: {
                // The fragment takes the adapter's list before validation, so it holds the edited
                // rooms even when a room fails and the dialog stays open.
                fragment.rooms = fragment.roomAdapter.rooms;
                // With an empty list nothing further happens, and the dialog stays open.
                if (fragment.rooms.size() > 0) {
                    int found = 0;
                    int index = 0;
                    // Scans indices from 0 and breaks at the first room that fails validation.
                    // found becomes 1 only when index reaches size. With three rooms where index 1
                    // fails, the loop breaks at 1 and found stays 0.
                    while (true) {
                        if (index >= fragment.rooms.size()) {
                            found = 1;
                            break;
                        } else if (!fragment.roomAdapter.validateRoom(index)) {
                            break;
                        }
                        index++;
                    }
                    if (found != 0) {
                        dialog.dismiss();
                        fragment.updateRoomSummary();
                    }
                }
                return;
            }
        }
    }

    public HotelSearchDialogClickListener(HotelSearchFragment fragment, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
