/*
 * Shows a bottom sheet that lists the fare providers for a compared flight search under its origin
 * and destination city names, with one radio row per provider. When the view is built, each
 * provider whose total fare equals selectedFare is marked selected. Tapping a row calls
 * selectProvider, which refills the shared providers list with copies in which only that row is
 * selected, then installs a new adapter. The select button takes the first selected provider,
 * dismisses the sheet and passes the provider to the listener. If no provider is selected, it
 * shows a toast instead.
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

public class CompareProviderBottomSheetdialog extends BottomSheetDialogFragment {

    @BindView(R.id.rvSelectProvider)
    public RecyclerView rvSelectProvider;

    @BindView(R.id.originCity)
    public CustomTextView originCity;

    @BindView(R.id.destinationCity)
    public CustomTextView destinationCity;

    /**
     * This is a separate list filled with the caller's element objects, so the setSelected calls
     * in onCreateView change those objects for the caller as well.
     */
    public ArrayList<CompareProviderDetails> providers = new ArrayList<>();
    public Context context;
    public IProviderSelect listener;
    public CompareFlightSearchRequestModel searchRequest;
    public ProviderAdapter adapter;
    /**
     * It is compared with == against each provider's total fare. For example, selectedFare 4500
     * and fares 4500, 4800 and 4500 mark the first and third rows, and the select button then
     * takes the first.
     */
    public double selectedFare;

    /**
     * It receives the chosen provider after dismiss has been called.
     */
    public interface IProviderSelect {
        void onProviderSelected(CompareProviderDetails providerDetails);
    }

    /**
     * It only stores its arguments; the list is read and the views are filled later, in
     * onCreateView.
     */
    public CompareProviderBottomSheetdialog(ArrayList<CompareProviderDetails> providerDetails, CompareFlightSearchRequestModel searchRequest,
                                            double selectedFare, AppCompatActivity context, IProviderSelect listener) {
        this.providers.clear();
        this.providers.addAll(providerDetails);
        this.context = context;
        this.listener = listener;
        this.searchRequest = searchRequest;
        this.selectedFare = selectedFare;
    }

    /** For the system, which recreates a sheet that was showing; it has no listener then. */
    public CompareProviderBottomSheetdialog() {
    }

    /**
     * A sheet the system recreates has lost its listener and the rows it was given, so it closes
     * instead of showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the no-argument constructor leaves listener null.
        if (listener == null)
            dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.compare_provider_dialog, container, false);

        // Binding fills the three view fields and wires btnSelectFlight to onFlightSelectClick, so
        // it must run before any of them is used.
        ButterKnife.bind(this, v);

        // Every flag is reset here. If no fare matches, nothing is selected and the button shows
        // the error toast until a row is tapped.
        for (int i=0;i<providers.size();i++){
                if(providers.get(i).getFareSummary().getTotalFare() == selectedFare)
                {
                    providers.get(i).setSelected(true);
                }
                else {
                    providers.get(i).setSelected(false);
                }
        }

        // The adapter holds this same list object, not a copy.
        adapter = new ProviderAdapter(providers);

        rvSelectProvider.setAdapter(adapter);

        // searchRequest must be non-null here, which the constructor with arguments provides.
        destinationCity.setText(searchRequest.getmDestCityName());
        originCity.setText(searchRequest.getmOriginCityName());

        // A single provider is taken right away without waiting for the user
        if(adapter.getItemCount() == 1){
            // The single provider is marked so it is taken even when its fare differs from
            // selectedFare.
            providers.get(0).setSelected(true);
            onFlightSelectClick();
        }

        return v;
    }

    @OnClick(R.id.btnSelectFlight)
    public void onFlightSelectClick() {

        CompareProviderDetails providerDetails = null;

        // Only the first selected provider in list order is taken.
        for(int i=0;i<providers.size();i++){
            if(providers.get(i).isSelected()){
                providerDetails = providers.get(i);
                break;
            }
        }

        if(providerDetails != null){
            // With no listener, the sheet stays open and no toast is shown.
            if(listener != null){
                dismiss();
                listener.onProviderSelected(providerDetails);
            }
        }else {
            // It uses the activity stored in the constructor as the context.
            Utils.showToast(context, Toast.LENGTH_SHORT, getString(R.string.provider_error_msg));
        }
    }

    /**
     * It is declared over the raw ViewHolder type, so onBindViewHolder casts each holder back to
     * ProviderHolder.
     */
    public class ProviderAdapter extends RecyclerView.Adapter {

        public ArrayList<CompareProviderDetails> providers = new ArrayList<>();

        public ProviderAdapter(ArrayList<CompareProviderDetails> providers) {
            this.providers = providers;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // It inflates through the outer sheet's context field rather than the parent view's
            // context.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_provider, parent, false);
            return new ProviderHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ProviderHolder providerHolder = (ProviderHolder) holder;

            providerHolder.txtProviderPrice.setText(context.getString(R.string.rupee_item) + " " +providers.get(position).getFareSummary().getTotalFare());
            providerHolder.txtProvider.setText(providers.get(position).getName());

            // Both the selected state and the checked state of the radio button follow the model
            // flag, so a recycled row never keeps another provider's state.
            providerHolder.rbtnProvider.setSelected(providers.get(position).isSelected());
            if(providers.get(position).isSelected()){
                providerHolder.rbtnProvider.setChecked(true);
            }else {
                providerHolder.rbtnProvider.setChecked(false);
            }

            providerHolder.rbtnProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A radio click on a row that is already selected does nothing. A tap on the
                    // row itself always calls selectProvider, even when the row is already
                    // selected.
                    if(!providers.get(position).isSelected()) {
                        selectProvider(position);
                    }
                }
            });

            providerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectProvider(position);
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

    // Rebuilds the list with only the provider at the given position marked as selected
    public void selectProvider(int position){
        // Each provider is replaced by a new object, so after the first tap the list no longer
        // holds the caller's elements. Only the name, fare summary, fare key, fare category and
        // code carry over, and the fare summary object is shared with the old element.
        ArrayList<CompareProviderDetails> providerDetails = new ArrayList<>();
        for (int i=0;i<providers.size();i++){
            CompareProviderDetails fare = new CompareProviderDetails();
            // For example, with three rows where row 0 is selected, tapping position 2 gives the
            // flags false, false, true.
            if(i == position){
                fare.setSelected(true);
            }else {
                fare.setSelected(false);
            }
            fare.setName(providers.get(i).getName());
            fare.setFareSummary(providers.get(i).getFareSummary());
            fare.setFareKey(providers.get(i).getFareKey());
            fare.setFareCategory(providers.get(i).getFareCategory());
            fare.setCode(providers.get(i).getCode());
            providerDetails.add(fare);
        }
        // The list is cleared and refilled in place, so every adapter holding this list object
        // sees the new elements.
        providers.clear();
        providers.addAll(providerDetails);
        // The new adapter makes the RecyclerView bind every row again from the updated flags.
        rvSelectProvider.setAdapter(new ProviderAdapter(providers));
    }
}
