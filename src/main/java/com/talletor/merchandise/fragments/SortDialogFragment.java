/*
 * Bottom sheet that offers three sort choices. Tapping txtSortPriceFeatured, txtSortPriceAsc or
 * txtSortPriceDes passes 0, 1 or 2 to the listener and closes the sheet. The listener is set only
 * through the one-argument constructor. When the system recreates the sheet it uses the
 * no-argument one, so listener is then null.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SortDialogFragment extends BottomSheetDialogFragment {
    public SortDialogListener listener;

    public SortDialogFragment() {
    }

    public SortDialogFragment(SortDialogListener sortDialogListener) {
        listener = sortDialogListener;
    }

    /**
     * A sheet recreated after rotation or process death has lost its listener, so it closes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null)
            dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.sort_bottomsheet_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.txtSortPriceFeatured)
    public void sortPriceFeatured() {
        // The sheet is dismissed after the listener returns, so the choice is delivered first.
        listener.onSortSelected(0);
        dismiss();
    }

    @OnClick(R.id.txtSortPriceAsc)
    public void sortPriceAsc() {
        listener.onSortSelected(1);
        dismiss();
    }

    @OnClick(R.id.txtSortPriceDes)
    public void sortPriceDes() {
        listener.onSortSelected(2);
        dismiss();
    }

    /**
     * The caller that opens the sheet implements this and receives 0, 1 or 2.
     */
    public interface SortDialogListener {
        void onSortSelected(int sortFilterType);
    }
}
