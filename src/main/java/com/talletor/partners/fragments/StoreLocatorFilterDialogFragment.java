/*
 * Shows a non-cancelable bottom sheet where the user narrows a partner's store list by state and
 * city or by a six-digit pin code, then runs the store search. The partner and the previous
 * choices arrive as arguments, are unpacked in onCreate and are used by onCreateView to fill the
 * header and to load the states asynchronously. Picking a state clears the pin code and loads that
 * state's cities, and typing a pin code resets both spinners, so each search uses either the
 * spinners or the pin code. Both spinners are backed by the shared stateNames and cityNames lists,
 * which always keep a hint row at position 0. A successful search passes the stores and the
 * choices to the parent fragment's listener and dismisses the sheet, and a failed search
 * re-enables the button.
 */
package com.talletor.partners.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.CityListApiManager;
import com.talletor.common.apimanagers.StateListApiManager;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.partners.StoreFilterResponseListener;
import com.talletor.partners.apimanager.PartnerStoreListApiManager;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.partners.models.StoreAddressModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class StoreLocatorFilterDialogFragment extends BottomSheetDialogFragment {

    /**
     * Position of the hint row in both spinners; a selected position of 0 means nothing was
     * chosen.
     */
    public static final int ZERO_INDEX = 0;

    @BindView(R.id.iv_partner) public CustomImageView ivPartner;
    @BindView(R.id.tv_earn_points) public CustomTextView tvEarnPoints;
    @BindView(R.id.tv_on_total_spent) public CustomTextView tvOnTotalSpent;
    @BindView(R.id.spinner_state) public CustomSpinner spinnerState;
    @BindView(R.id.spinner_city) public CustomSpinner spinnerCity;
    @BindView(R.id.et_pincode) public CustomEditText etPincode;
    @BindView(R.id.progress_bar) public ProgressBar progressLoader;
    @BindView(R.id.btn_search) public CustomButton btnSearch;

    /**
     * Both adapters read from the live cityNames and stateNames lists, so the lists are changed in
     * place and then notifyDataSetChanged is called, rather than new lists being assigned.
     */
    public ArrayAdapter<CharSequence> stateAdapter;
    public ArrayAdapter<CharSequence> cityAdapter;
    public ArrayList<String> cityNames = new ArrayList<>();
    public ArrayList<String> stateNames = new ArrayList<>();
    public PartnerListModel partner;
    /**
     * Previous choices read from the arguments; stateName and cityName are matched against the
     * loaded lists to preselect spinner entries.
     */
    public String pinCode;
    public String stateName;
    public String cityName;

    public StoreFilterResponseListener responseListener;

    public StoreLocatorFilterDialogFragment() {}

    /**
     * The arguments Bundle carries the choices, so they are read back in onCreate even if the
     * system recreates the fragment; any of the three strings may be null.
     */
    public static StoreLocatorFilterDialogFragment newInstance(PartnerListModel partner, String stateName, String cityName, String pinCode){
        StoreLocatorFilterDialogFragment fragment = new StoreLocatorFilterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("partnerDetails", partner);
        bundle.putString("PIN_CODE", pinCode);
        bundle.putString("STATE_NAME", stateName);
        bundle.putString("CITY_NAME", cityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(getActivity() != null){
            // The listener is the parent fragment, not the activity, so the sheet is expected to
            // be shown by a fragment that implements StoreFilterResponseListener; a parent of any
            // other type makes this cast throw.
            responseListener = (StoreFilterResponseListener)getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            partner = getArguments().getParcelable("partnerDetails");
            pinCode = getArguments().getString("PIN_CODE", null);
            stateName = getArguments().getString("STATE_NAME", null);
            cityName = getArguments().getString("CITY_NAME", null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_locator_filter, container, false);
        ButterKnife.bind(this, view);
        // Back presses and outside taps do not close the sheet; only the close icon or a
        // successful search dismisses it.
        setCancelable(false);
        ivPartner.loadImageWithFallback(getActivity(), R.drawable.ic_egv_placeholder, new StringBuilder().append("https://images.partner-cdn.example/").append(partner.getProgramLogoURL()).toString());
        // An empty offer value or one that parses to zero shows the redemption-only text; for
        // example, offer "5" on "100" shows "Earn 5 Points Additional" and "For every Rs. 100
        // spent". A non-empty value must be numeric or parseDouble throws.
        if(TextUtils.isEmpty(partner.getOfferValue()) || Double.parseDouble(partner.getOfferValue()) == 0.0){
            tvEarnPoints.setText(R.string.only_point_redemption);
        }
        else{
            tvEarnPoints.setText(new StringBuilder().append("Earn ").append(partner.getOfferValue()).append(" Points Additional").toString());
            tvOnTotalSpent.setText(new StringBuilder().append("For every Rs. ").append(partner.getOfferValueOn()).append(" spent").toString());
        }
        // Filling the pin code here fires onPinCodeChanged, which only resets the spinners, and
        // they still hold just their hint rows at this point.
        if(!TextUtils.isEmpty(pinCode))
            etPincode.setText(pinCode);
        cityNames.add(getResources().getString(R.string.txt_select_city));
        // The first entry is a hint and cannot be picked
        cityAdapter = new ArrayAdapter(getActivity(), R.layout.custom_spinner_item_layout, cityNames) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(getActivity().getResources().getColor(R.color.tertiary_text_color));
                } else {
                    tv.setTextColor(getActivity().getResources().getColor(R.color.primary_text_color));
                }
                return view;
            }
        };
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCity.setAdapter(cityAdapter);
        stateNames.add(getResources().getString(R.string.txt_select_state));
        stateAdapter = new ArrayAdapter(getActivity(), R.layout.custom_spinner_item_layout, stateNames) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0)
                    return false;
                else
                    return true;
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0)
                    tv.setTextColor(getActivity().getResources().getColor(R.color.tertiary_text_color));
                else
                    tv.setTextColor(getActivity().getResources().getColor(R.color.primary_text_color));
                return view;
            }
        };
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(stateAdapter);
        // The lambda parameter shadows the field, so this.stateNames names the adapter's list. The
        // hint is inserted after sorting so it stays first.
        new StateListApiManager((BaseActivity)getActivity(), stateNames -> {
            Collections.sort(stateNames);
            this.stateNames.clear();
            this.stateNames.addAll(stateNames);
            this.stateNames.add(ZERO_INDEX, getResources().getString(R.string.txt_select_state));
            stateAdapter.notifyDataSetChanged();
            // getPosition returns -1 when the saved state is not in the loaded list, and
            // OnStateSelected ignores any position not above 0, so an unknown state is a no-op.
            if(!TextUtils.isEmpty(stateName))
                OnStateSelected(spinnerState, stateAdapter.getPosition(stateName));
        }).fetchStates();
        return view;
    }

    @OnClick(R.id.btn_search)
    public void onSearchStoreClick() {
        // The rules are checked in order and only the first failing one shows a message. For
        // example, a chosen state with the city still on its hint gives the select-city message,
        // and a pin code "56001" of five digits gives the invalid pin code message.
        boolean flag = true;
        if (spinnerState.getSelectedItemPosition() == 0 && spinnerCity.getSelectedItemPosition() == 0 && etPincode.getText().toString().isEmpty()) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG,getString(R.string.enter_store_details));
            flag = false;
        } else if (spinnerState.getSelectedItemPosition() > 0 && spinnerCity.getSelectedItemPosition() == 0) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG,getString(R.string.select_city_msg));
            flag = false;
        }
        else if(!etPincode.getText().toString().isEmpty() && etPincode.getText().toString().length()!=6){
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, getString(R.string.invalid_pincode_msg));
            flag = false;
        }

        if(flag){
            Utils.hideKeyboard(getActivity());
            // The button is greyed out and disabled while the request runs so a second search
            // cannot start; onError restores it, and the success path dismisses the sheet instead.
            progressLoader.setVisibility(View.VISIBLE);
            btnSearch.setTextColor(getActivity().getResources().getColor(R.color.tertiary_text_color));
            btnSearch.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
            btnSearch.setClickable(false);
            btnSearch.setEnabled(false);
            PartnerStoreListApiManager apiManager = new PartnerStoreListApiManager(getActivity(), new PartnerStoreListApiManager.StoreListResponseListener() {
                @Override
                public void onStoresLoaded(ArrayList<StoreAddressModel> storeModels) {
                    // The response can arrive after the fragment has been detached, and the code
                    // below needs the activity and views, so it returns early.
                    if (getActivity() == null)
                        return;
                    // The label is the city name when a city is chosen, otherwise "Pincode -
                    // 560001" style text when a pin code is typed, otherwise an empty string. Hint
                    // positions are passed as null.
                    responseListener.onStoresFiltered(storeModels,
                            spinnerCity.getSelectedItemPosition() > 0 ? spinnerCity.getSelectedItem().toString() :
                                    !TextUtils.isEmpty(etPincode.getText().toString()) ? "Pincode - " + etPincode.getText().toString() : "",
                            spinnerState.getSelectedItemPosition() == 0 ? null : spinnerState.getSelectedItem().toString(),
                            spinnerCity.getSelectedItemPosition() == 0 ? null : spinnerCity.getSelectedItem().toString(),
                            etPincode.getText().toString());
                    dismiss();
                }

                @Override
                public void onError(String errMsg) {
                    if (getActivity() == null)
                        return;
                    Utils.showToast(getContext(), Toast.LENGTH_SHORT, errMsg);
                    progressLoader.setVisibility(View.GONE);
                    btnSearch.setTextColor(getActivity().getResources().getColor(R.color.btn_text_color));
                    btnSearch.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.btn_solid_color)));
                    btnSearch.setClickable(true);
                    btnSearch.setEnabled(true);
                }
            });
            String programId = partner.getProgramId();
            partner.getName();
            // Positions of 0 become null so the search receives no state or city when only the
            // hint is showing, and the pin code is sent as typed, possibly empty.
            apiManager.searchStores(programId, spinnerState.getSelectedItemPosition() == 0 ? null : spinnerState.getSelectedItem().toString(),
                    spinnerCity.getSelectedItemPosition() == 0 ? null : spinnerCity.getSelectedItem().toString(),
                    etPincode.getText().toString(), 0.0, 0.0);
        }
    }

    /**
     * Called by the binding whenever the state spinner selection changes, and directly from
     * onCreateView to restore a saved state.
     */
    @OnItemSelected(value = R.id.spinner_state, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void OnStateSelected(Spinner spinner, int position) {
        if (position > 0) {
            // Clearing the pin code fires onPinCodeChanged, which resets both spinners to the
            // hint, so the chosen state has to be selected again before it is read below.
            etPincode.setText("");
            // The old cities are replaced by the hint alone right away, so a city from the
            // previous state cannot be searched while the new list loads.
            cityNames.clear();
            cityNames.add(ZERO_INDEX, getResources().getString(R.string.txt_select_city));
            cityAdapter.notifyDataSetChanged();
            spinner.setSelection(position);
            String state = spinner.getSelectedItem().toString();

            new CityListApiManager(getActivity(), cities -> {
                Collections.sort(cities);
                cityNames.clear();
                cityNames.addAll(cities);
                cityNames.add(ZERO_INDEX, getResources().getString(R.string.txt_select_city));
                cityAdapter.notifyDataSetChanged();
                // The saved city is applied after each city load, so it is preselected again
                // whenever the loaded list contains that name.
                if(!TextUtils.isEmpty(cityName))
                    spinnerCity.setSelection(cityAdapter.getPosition(cityName));
            }).fetchCities(state);
        }
    }

    /**
     * Runs on every text change, including programmatic ones, so a pin code search and a state or
     * city search never mix.
     */
    @OnTextChanged(value = R.id.et_pincode, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPinCodeChanged(){
        spinnerState.setSelection(ZERO_INDEX);
        spinnerCity.setSelection(ZERO_INDEX);
    }

    @OnClick(R.id.img_close)
    public void onCloseDialogClick(){
        dismiss();
    }
}
