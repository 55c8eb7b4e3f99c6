/*
 * Builds the send-voucher form for a voucher model passed under the argument key "egvData". For
 * the "slab" price type the amount is picked from a dropdown of fixed denominations; otherwise it
 * is typed into a text field. A label shows the model's min and max amounts, and the parent
 * EgvDetailFragment is asked to fill the terms text. When arguments exist, the fragment must be
 * hosted inside an EgvDetailFragment, because the parent is cast without a check.
 */
package com.talletor.egiftcard.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.models.EgvDetailModel;

public class SendVoucherFragment extends BaseFragment{

    @BindView(R.id.tvTnC) public TextView tvTnC;

    @BindView(R.id.cbTnC) public CheckBox cbTnC;

    @BindView(R.id.txtAmtLayout) public TextInputLayout txtAmtLayout;

    @BindView(R.id.etAmount) public TextInputEditText etAmount;

    @BindView(R.id.etName) public TextInputEditText etName;

    @BindView(R.id.etEmail) public TextInputEditText etEmail;

    @BindView(R.id.etMobile) public TextInputEditText etMobile;

    @BindView(R.id.etMessage) public TextInputEditText etMessage;

    @BindView(R.id.tvAmtLimit) public TextView tvAmtLimit;

    @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;

    @BindView(R.id.atvAmount) public AutoCompleteTextView atvAmount;

    /**
     * Price limits kept as the model's strings; each is assigned only when the model's value is
     * non-empty.
     */
    public String minPrice;
    public String maxPrice;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_voucher, container, false);
        ButterKnife.bind(this, view);

        // Without arguments, all voucher setup is skipped and only the focus and keyboard setup
        // below runs.
        if (getArguments() != null) {
            // The bundle must carry the model under "egvData"; the calls below use it without a
            // null check.
            EgvDetailModel egvDetailModel
                    = getArguments().getParcelable("egvData");

            // The match ignores case, so "SLAB" also picks the dropdown; a null, empty or other
            // type picks the text field.
            if (!TextUtils.isEmpty(egvDetailModel.getPriceType()) &&
                    egvDetailModel.getPriceType().equalsIgnoreCase("slab")) {
                atvAmount.setVisibility(View.VISIBLE);
                txtAmtLayout.setVisibility(View.GONE);
                // A low threshold, together with selectAmount calling showDropDown, lets the
                // denominations list open without typing.
                atvAmount.setThreshold(0);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        egvDetailModel.getDenominationsList());
                atvAmount.setAdapter(arrayAdapter);
            } else {
                atvAmount.setVisibility(View.GONE);
                txtAmtLayout.setVisibility(View.VISIBLE);
            }

            // An empty min or max keeps the field's earlier value. On a new instance that is null,
            // which the label below shows as empty text.
            if (!TextUtils.isEmpty(egvDetailModel.getMinPrice())) {
                minPrice = egvDetailModel.getMinPrice();
            }

            if (!TextUtils.isEmpty(egvDetailModel.getMaxPrice())) {
                maxPrice = egvDetailModel.getMaxPrice();
            }

            // For example, min "100" and max "5000" give "Min: " + Rs + " 100 , Max: " + Rs + "
            // 5000".
            tvAmtLimit.setText(new StringBuilder().append("Min: ").append(getString(R.string.Rs)).append(" ").append(minPrice == null ? "" : minPrice).append(" , Max: ").append(getString(R.string.Rs)).append(" ").append(maxPrice == null ? "" : maxPrice).toString());

            // Throws if the parent is missing or is some other fragment type.
            EgvDetailFragment egvDetailFragment = (EgvDetailFragment) getParentFragment();
            egvDetailFragment.setTncText(tvTnC);
        }

        // Runs whether or not arguments were given.
        etAmount.requestFocus();
        etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A plain-text raw input type, without the multi-line flag, lets the keyboard show the
        // Done action set above instead of a newline key.
        etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT);
        return view;

    }

    /**
     * Called through the binding's click listener; the dropdown has an adapter only in the slab
     * case, the only case in which this view is visible.
     */
    @OnClick(R.id.atvAmount)
    public void selectAmount()
    {
        atvAmount.showDropDown();
    }



}
