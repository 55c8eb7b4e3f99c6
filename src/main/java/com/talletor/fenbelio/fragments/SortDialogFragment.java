/*
 * Shows a bottom sheet with two price sort choices for the product list. The featured row is
 * hidden when the view is created. A tap on ascending calls onApply(0) on the listener, and a tap
 * on descending calls onApply(1); the listener is cast to ProductListFragment. Either choice then
 * dismisses the sheet.
 */
package com.talletor.fenbelio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SortDialogFragment extends BottomSheetDialogFragment {

    /**
     * The field name differs from its id: it holds the featured row, which onCreateView hides.
     */
    @BindView(R.id.tvPriceFeatured)
    public TextView tvDiscountDes;
    public SortDialogListener listener;

    /**
     * The no-argument constructor is what Android calls when it recreates the fragment, so
     * listener starts null in that case.
     */
    public SortDialogFragment() {
    }

    public SortDialogFragment(SortDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sort_bottomsheet_layout,
                container, false);
        ButterKnife.bind(this, rootView);
        // The view is hidden right after binding, so the sheet only ever shows the two price
        // options.
        tvDiscountDes.setVisibility(View.GONE);
        // A sheet the system recreates has no listener; it takes the product list showing in the
        // container, which is the screen that opened it.
        if (listener == null)
            listener = (SortDialogListener) getParentFragmentManager().findFragmentById(R.id.fragmentContainer);
        return rootView;
    }

    /**
     * Position 0 means lowest price first. The listener must be a ProductListFragment, or the cast
     * throws.
     */
    @OnClick(R.id.tvPriceAsc)
    public void sortPriceAsc() {
        ((ProductListFragment) listener).onApply(0);
        dismiss();
    }

    /**
     * Position 1 means highest price first. It has the same cast requirement as sortPriceAsc.
     */
    @OnClick(R.id.tvPriceDes)
    public void sortPriceDes() {
        ((ProductListFragment) listener).onApply(1);
        dismiss();
    }

    public interface SortDialogListener {
        /**
         * Receives 0 for ascending or 1 for descending price, which are the only values this sheet
         * sends.
         */
        void onApply(int position);
    }
}
