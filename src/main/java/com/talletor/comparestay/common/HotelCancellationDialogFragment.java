/*
 * An empty bottom-sheet dialog fragment that adds no fields or methods to
 * BottomSheetDialogFragment.
 */
package com.talletor.comparestay.common;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class HotelCancellationDialogFragment extends BottomSheetDialogFragment {

}
