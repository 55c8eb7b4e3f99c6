/*
 * Shows a bottom sheet that lists the fare providers for one route and reports the chosen provider
 * to a listener. The constructor copies the provider list. onCreateView then sets which rows are
 * selected and enabled. If a previous provider code is set, only that provider's row is enabled
 * and selected. Otherwise every row is enabled, and the first row whose total fare equals
 * selectedFare is preselected. Tapping an enabled, unselected row makes updateList rebuild the
 * list with just that row selected. The select button dismisses the sheet and passes the first
 * selected row to the listener, and a single provider is confirmed at once.
 */
package com.talletor.garrario.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.garrario.model.CompareFlightSearchRequestModel;
import com.talletor.garrario.model.CompareProviderDetails;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class CompareDestiOriginBottomSheetDialog extends BottomSheetDialogFragment {
    public final static int DEFAULT_INDEX = 0;
    @BindView(R.id.rvSelectProvider)
    public RecyclerView rvSelectProvider;
    @BindView(R.id.originCity)
    public CustomTextView originCity;
    @BindView(R.id.destinationCity)
    public CustomTextView destinationCity;
    public CompareProviderDetails selectedProvider;
    public Context context;
    public ArrayList<CompareProviderDetails> providers = new ArrayList<>();
    public CompareFlightSearchRequestModel searchRequest;
    public ProviderAdapter adapter;
    public IProviderSelect providerSelectListener;
    public double selectedFare;

    /**
     * The raw list must hold CompareProviderDetails, or later reads throw ClassCastException. Only
     * the list itself is copied: the entries stay shared, so the flags set in onCreateView change
     * the caller's objects.
     */
    public CompareDestiOriginBottomSheetDialog(ArrayList providers, CompareFlightSearchRequestModel searchRequest, double selectedFare,
                                               AppCompatActivity activity, CompareProviderDetails provider,
                                               IProviderSelect listener) {
        this.providers.clear();
        this.providers.addAll(providers);
        this.context = activity;
        this.providerSelectListener = listener;
        this.searchRequest = searchRequest;
        this.selectedProvider = provider;
        this.selectedFare = selectedFare;

    }

    /** For the system, which recreates a sheet that was showing; it has no listener then. */
    public CompareDestiOriginBottomSheetDialog() {
    }

    /**
     * A sheet the system recreates has lost its listener and the rows it was given, so it closes
     * instead of showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (providerSelectListener == null)
            dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compare_provider_dialog, container, false);
        ButterKnife.bind(this, view);
        // A provider with a code locks the sheet to that provider. Every row is first disabled and
        // deselected, then only the row with the same code is turned back on.
        if (selectedProvider != null && selectedProvider.getCode() != null) {
            for (int i = 0; i < providers.size(); i++) {
                providers.get(i).setEnaled(false);
                providers.get(i).setSelected(false);
            }
            for (int i = 0; i < providers.size(); i++) {
                // Each row's code must be non-null here, or equals throws. If no row matches, all
                // rows stay disabled and none is selected, so the button shows the error toast.
                if (providers.get(i).getCode().equals(selectedProvider.getCode())) {
                    providers.get(i).setEnaled(true);
                    providers.get(i).setSelected(true);
                    break;
                }
            }
        } else {
            for (int i = 0; i < providers.size(); i++) {
                // The doubles are compared with ==, so the fares must be exactly equal. For
                // example, a selectedFare of 4500.0 picks the first row totalling 4500.0, and no
                // row is preselected if none matches.
                if (providers.get(i).getFareSummary().getTotalFare() == selectedFare) {
                    providers.get(i).setSelected(true);
                    break;
                }
            }
            for (int i = 0; i < providers.size(); i++) {
                providers.get(i).setEnaled(true);
            }
        }
        // The adapter receives this same list object, so it shows the flags changed here and in
        // updateList.
        adapter = new ProviderAdapter(providers);
        rvSelectProvider.setAdapter(adapter);
        destinationCity.setText(searchRequest.getmDestCityName());
        originCity.setText(searchRequest.getmOriginCityName());
        // With one provider the sheet confirms at once. That provider is reported only if it was
        // selected above; otherwise the error toast is shown.
        if(adapter.getItemCount()==1)
            onFlightSelectClick();
        return view;
    }

    @OnClick(R.id.btnSelectFlight)
    public void onFlightSelectClick() {
        // The first row flagged as selected wins.
        CompareProviderDetails provider = null;
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isSelected()) {
                provider = providers.get(i);
                break;
            }
        }

        if (provider != null) {
            // With no listener, a selected provider is neither reported nor dismissed, and the
            // sheet stays open.
            if (providerSelectListener != null) {
                dismiss();
                providerSelectListener.onProviderSelected(provider);
            }

        } else
            Utils.showToast(context, Toast.LENGTH_SHORT, getString(R.string.provider_error_msg));
    }

    public interface IProviderSelect {
        void onProviderSelected(CompareProviderDetails provider);
    }

    /**
     * An inner class, so it can use the fragment's context to inflate rows and read strings and
     * colours.
     */
    public class ProviderAdapter extends RecyclerView.Adapter {
        public ArrayList<CompareProviderDetails> providers = new ArrayList<>();

        public ProviderAdapter(ArrayList<CompareProviderDetails> providers) {
            // Keeps the list it is given rather than a copy; the fragment passes its own providers
            // list.
            this.providers = providers;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_provider, parent, false);
            return new ProviderHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ProviderHolder viewHolder = (ProviderHolder) holder;
            // The double is concatenated as it is: a total of 4500.0 shows as the rupee_item
            // string, a space, and 4500.0.
            viewHolder.txtProviderPrice.setText(context.getString(R.string.rupee_item) + " " + providers.get(position).getFareSummary().getTotalFare());
            viewHolder.txtProvider.setText(providers.get(position).getName());
            viewHolder.rbtnProvider.setSelected(providers.get(position).isSelected());

            // Disabled rows grey out both texts and the radio button. Enabled rows show the name
            // in black and the price in app_color.
            if (providers.get(position).isEnaled()) {
                viewHolder.rbtnProvider.setEnabled(true);
                viewHolder.txtProvider.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.txtProviderPrice.setTextColor(context.getResources().getColor(R.color.app_color));
            } else {
                viewHolder.rbtnProvider.setEnabled(false);
                viewHolder.txtProvider.setTextColor(context.getResources().getColor(R.color.gray_medium));
                viewHolder.txtProviderPrice.setTextColor(context.getResources().getColor(R.color.gray_medium));
            }

            if (providers.get(position).isSelected())
                viewHolder.rbtnProvider.setChecked(true);
            else
                viewHolder.rbtnProvider.setChecked(false);
            // The radio button itself ignores taps, so taps reach the row listener below and the
            // checked state follows only the model.
            viewHolder.rbtnProvider.setClickable(false);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the row that is already selected, or on a disabled row, do nothing.
                    if (!providers.get(position).isSelected()) {
                        if (providers.get(position).isEnaled())
                            updateList(position);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return providers.size();
        }

        public class ProviderHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rbtnProvider)
            public RadioButton rbtnProvider;
            @BindView(R.id.txtProvider)
            public CustomTextView txtProvider;
            @BindView(R.id.txtProviderPrice)
            public CustomTextView txtProviderPrice;

            public ProviderHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Rebuilds providers from new objects, with only the row at position selected, so after the
     * first change the caller's objects keep their old flags. The enabled flags follow the rule
     * used in onCreateView: locked to selectedProvider's code if it has one, and otherwise all
     * enabled.
     */
    private void updateList(int position) {
        ArrayList<CompareProviderDetails> updatedList = new ArrayList<>();

        for (int i = 0; i < providers.size(); i++) {
            // Only the name, fare summary, fare key, fare category and code carry over; the
            // selected and enabled flags are set afresh below.
            CompareProviderDetails detail = new CompareProviderDetails();
            if (i == position)
                detail.setSelected(true);
            else
                detail.setSelected(false);
            detail.setName(providers.get(i).getName());
            detail.setFareSummary(providers.get(i).getFareSummary());
            detail.setFareKey(providers.get(i).getFareKey());
            detail.setFareCategory(providers.get(i).getFareCategory());
            detail.setCode(providers.get(i).getCode());
            if (selectedProvider != null && selectedProvider.getCode() != null) {
                if (selectedProvider.getCode().equals(detail.getCode()))
                    detail.setEnaled(true);
                else
                    detail.setEnaled(false);
            } else
                detail.setEnaled(true);
            updatedList.add(detail);
        }
        // The list is refilled in place because the fragment and both adapters read this same
        // object.
        providers.clear();
        providers.addAll(updatedList);
        // A fresh adapter over the same list redraws every row with the new flags.
        rvSelectProvider.setAdapter(new ProviderAdapter(providers));

    }
}
