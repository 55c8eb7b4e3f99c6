/*
 * Shows the amount-entry form for buying a voucher, using the voucher details passed in the
 * "egvData" argument. For price type "slab" it shows a dropdown of fixed denominations; otherwise
 * it shows a free-text amount field. onCreateView also stores the minimum and maximum price
 * strings, prints them in the limit label, and hands the terms-and-conditions label to the parent
 * fragment to fill. Tapping the dropdown field calls selectAmount, which opens the list.
 */
package com.talletor.egiftcard.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.models.EgvDetailModel;

public class BuyVoucherFragment extends BaseFragment {

    @BindView(R.id.txtAmtLayout)
    public TextInputLayout txtAmtLayout;
    @BindView(R.id.etAmount)
    public TextInputEditText etAmount;
    @BindView(R.id.tvAmtLimit)
    public TextView tvAmtLimit;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;
    @BindView(R.id.atvAmount)
    public AutoCompleteTextView atvAmount;

    /**
     * Both stay null when the model gives an empty value, and the limit label then shows nothing
     * after the currency sign.
     */
    public String minPrice, maxPrice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_voucher, container, false);
        ButterKnife.bind(this, view);

        // Without arguments none of the setup runs: both amount inputs keep their layout
        // visibility and the limit and terms labels stay unset.
        if (getArguments() != null) {
            EgvDetailModel egvData = getArguments().getParcelable("egvData");
            ArrayAdapter<String> adapter = null;

            // The dropdown is used only when the price type equals "slab", ignoring case; an empty
            // or other type gets the free-text field.
            if (!TextUtils.isEmpty(egvData.getPriceType()) && egvData.getPriceType().equalsIgnoreCase("slab")) {

                atvAmount.setVisibility(View.VISIBLE);
                txtAmtLayout.setVisibility(View.GONE);
                // Android treats a threshold of 0 or less as 1, so the list is opened explicitly
                // in selectAmount rather than waiting for typed input.
                atvAmount.setThreshold(0);
                adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                        egvData.getDenominationsList());

                atvAmount.setAdapter(adapter);
            } else {
                atvAmount.setVisibility(View.GONE);
                txtAmtLayout.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(egvData.getMinPrice())) {
                minPrice = egvData.getMinPrice();
            }

            if (!TextUtils.isEmpty(egvData.getMaxPrice())) {
                maxPrice = egvData.getMaxPrice();
            }

            // Example: min "100" and a null max give "Min: " + Rs + " 100 , Max: " + Rs + " ",
            // with the max left blank.
            tvAmtLimit.setText(new StringBuilder("Min: ")
                    .append(getString(R.string.Rs)).append(" ").append(minPrice != null ? minPrice : "")
                    .append(" , Max: ")
                    .append(getString(R.string.Rs)).append(" ").append(maxPrice != null ? maxPrice : "")
                    .toString());

            // The cast assumes the parent is an EgvDetailFragment; any other parent throws
            // ClassCastException here.
            EgvDetailFragment parentFragment = ((EgvDetailFragment) getParentFragment());
            parentFragment.setTncText(tvTnC);
        }
        // Focus goes to the free-text field in both modes, including slab mode, where its layout
        // is hidden.
        etAmount.requestFocus();

        return view;

    }

    /**
     * Opens the denomination list on every tap, so the user can pick without typing.
     */
    @OnClick(R.id.atvAmount)
    public void selectAmount() {
        atvAmount.showDropDown();
    }
}
