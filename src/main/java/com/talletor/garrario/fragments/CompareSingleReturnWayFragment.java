/*
 * Drives a flight search form for one-way and return trips, keeping the chosen cities, dates,
 * passengers and cabin in one shared request object. Taps go through onClick. It opens a city
 * picker, swaps the cities, shows dialogs owned by GarraRioHomeFragment.instance, or opens a range
 * date picker whose answer arrives in onRangeDatePicked. While the fragment is between onStart and
 * onStop, each EventBus post of a GarraRioHomeFragment reaches three subscriber methods, which
 * bring back the cabin, the travellers and the trip type. onResume then shows or hides the
 * return-date widgets according to isRoundTrip and refills the text fields from
 * GarraRioUtils.searchRequestModel.
 */
package com.talletor.garrario.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.garrario.activity.GarraRioActivity;
import com.talletor.garrario.interfaces.CompareSelectedFlightInterface;
import com.talletor.garrario.model.CompareFlightSearchRequestModel;
import com.talletor.garrario.model.CompareGetAirportListResponseModel;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.flights.model.TravellerTempModel;
import com.talletor.utility.Utils;
import app.garrario.listeners.CompareSingleReturnWayClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Search form for one-way and return flights. Every change is written into the static
 * flightSearchRequest and then republished as GarraRioUtils.searchRequestModel, which onResume
 * reads back to refill the fields.
 */
public class CompareSingleReturnWayFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, RangeDatePickListener {
    /**
     * Set in onEvent from the posted home fragment and cleared in onDestroyView. onResume reads it
     * to decide whether the return-date widgets show and whether a stored return date is kept or
     * blanked.
     */
    public static boolean isRoundTrip;
    /**
     * Created in onCreateView when none is held and set to null in onDestroy. Every setter call
     * in this class assumes it is non-null.
     */
    public static CompareFlightSearchRequestModel flightSearchRequest;
    /**
     * Points at the fragment whose view was created last. onDestroy clears it only when it still
     * points at that same fragment, so a newer fragment's reference is not dropped.
     */
    public static CompareSingleReturnWayFragment instance;
    public View rootView;
    @BindView(R.id.tilCityFrom)
    public TextInputLayout mTilCityFrom;
    @BindView(R.id.linFromCity)
    public LinearLayout mLinFromCity;
    @BindView(R.id.etCityFrom)
    public TextInputEditText mEdtCityFrom;
    @BindView(R.id.linToCity)
    public LinearLayout mLinToCity;
    @BindView(R.id.tilCityTo)
    public TextInputLayout mTilCityTo;
    @BindView(R.id.etCityTo)
    public TextInputEditText mEdtCityTo;
    @BindView(R.id.tilDeparture)
    public TextInputLayout mTilDeparture;
    @BindView(R.id.etDeparture)
    public TextInputEditText mEdtDeparture;
    @BindView(R.id.tilReturn)
    public TextInputLayout mTilReturn;
    @BindView(R.id.etReturn)
    public TextInputEditText mEdtReturn;
    @BindView(R.id.tiltraveller)
    public TextInputLayout mTilTraveller;
    @BindView(R.id.ettraveller)
    public TextInputEditText mEdtTraveller;
    @BindView(R.id.imgTraveller)
    public CustomImageView mImgTraveller;
    @BindView(R.id.tilClass)
    public TextInputLayout mTilClass;
    @BindView(R.id.etClass)
    public TextInputEditText mEdtClass;
    @BindView(R.id.imgClass)
    public CustomImageView mImgClass;
    @BindView(R.id.imgReverse)
    public CustomImageView mImgReverse;
    @BindView(R.id.viewDivider1)
    public View wayDivider;
    @BindView(R.id.imgReturn)
    public CustomImageView mImgReturn;
    @BindView(R.id.imgDeparture)
    public CustomImageView mImgDeparture;

    /**
     * originText and destinationText only hold values during the swap in onClick. cabinCode keeps
     * the last matched code between events, so a cabin name that matches none of the four known
     * names reuses the previous code.
     */
    public String originText, destinationText, cabinCode, formattedOnwardDate, formattedReturnDate;
    public AppCompatActivity activity;
    /**
     * Written just before openCityPicker runs. The picker callback reads it to decide whether the
     * chosen airport fills the origin or the destination.
     */
    public boolean isOriginSelected;
    /**
     * Stays empty until a picker callback reports airports. After that it is not refilled, and
     * each later picker is handed this same list.
     */
    public ArrayList<CompareGetAirportListResponseModel> airportList = new ArrayList<>();

    public CompareSingleReturnWayFragment() {
    }

    /**
     * Runs for every posted GarraRioHomeFragment, as do getPassenger and onEvent, because EventBus
     * matches subscribers by parameter type. A blank cabinName leaves everything untouched.
     * Otherwise the name is matched without regard to case, so "Business" gives "B". The trimmed
     * name and the code are stored, and then the class sheet is hidden.
     */
    @Subscribe
    public void getFlightClass(GarraRioHomeFragment flightHomeFragment) {
        if (!TextUtils.isEmpty(flightHomeFragment.cabinName)) {
            mEdtClass.setText(flightHomeFragment.cabinName.trim());
            if (flightHomeFragment.cabinName.equalsIgnoreCase("economy")) {
                cabinCode = "E";
            } else if (flightHomeFragment.cabinName.equalsIgnoreCase("first class")) {
                cabinCode = "F";
            } else if (flightHomeFragment.cabinName.equalsIgnoreCase("business")) {
                cabinCode = "B";
            } else if (flightHomeFragment.cabinName.equalsIgnoreCase("premium economy")) {
                cabinCode = "P";
            }
            flightSearchRequest.setCabinName(flightHomeFragment.cabinName.trim());
            flightSearchRequest.setCabinType(cabinCode);
            GarraRioUtils.searchRequestModel = flightSearchRequest;

            GarraRioHomeFragment.instance.hideBottomSheet(false);
        }
    }

    /**
     * Does nothing unless the posted fragment carries a traveller model with a non-empty passenger
     * text. In that case it shows the trimmed text, hides the sheet and copies the adult, child
     * and infant counts and the untrimmed passenger text into the request.
     */
    @Subscribe
    public void getPassenger(GarraRioHomeFragment flightHomeFragment) {
        TravellerTempModel travellerModel = flightHomeFragment.travellerModel;
        if (travellerModel != null &&
                !TextUtils.isEmpty(travellerModel.getPassenger())) {
            mEdtTraveller.setText(travellerModel.getPassenger().trim());
            GarraRioHomeFragment.instance.hideBottomSheet(true);
            flightSearchRequest.setAdultPax(travellerModel.getAdultCount());
            flightSearchRequest.setChildPax(travellerModel.getChildrenCount());
            flightSearchRequest.setInfantPax(travellerModel.getInfantCount());
            flightSearchRequest.setmPassenger(travellerModel.getPassenger());
            GarraRioUtils.searchRequestModel = flightSearchRequest;
        }
    }

    /**
     * Compares the tapped view with the bound fields in turn and returns after the first match, so
     * only one branch runs per tap.
     */
    @Override
    public void onClick(View view) {
        if (view == mLinFromCity || view == mEdtCityFrom) {
            isOriginSelected = true;
            openCityPicker();
            return;
        }
        if (view == mLinToCity || view == mEdtCityTo) {
            isOriginSelected = false;
            openCityPicker();
            return;
        }
        if (view == mImgReverse) {
            // Any exception here is swallowed, so if a step fails partway, the setters that
            // already ran stay in effect.
            try {
                if (!mEdtCityFrom.getText().toString().equals("")) {
                    if (!mEdtCityTo.getText().toString().equals("")) {
                        // The swap reads both cities from the shared model rather than from the
                        // text fields. It therefore depends on GarraRioUtils.searchRequestModel
                        // being set, which every city pick does.
                        originText = GarraRioUtils.searchRequestModel.getOrigin();
                        destinationText = GarraRioUtils.searchRequestModel.getDestination();
                        String temp = originText;
                        originText = destinationText;
                        destinationText = temp;
                        mEdtCityFrom.setText(originText);
                        mEdtCityTo.setText(destinationText);
                        flightSearchRequest.setOrigin(mEdtCityFrom.getText().toString().trim());
                        flightSearchRequest.setDestination(mEdtCityTo.getText().toString().trim());

                        // split "Name (CODE)" into the city name and its code
                        String[] split = mEdtCityFrom.getText().toString().split("\\s*[()]\\s*");
                        // With "Delhi (DEL)" the regex gives ["Delhi", "DEL"], because
                        // String.split drops the trailing empty piece. A text without parentheses
                        // yields one element, so split[1] throws, and the catch below ends the
                        // swap after origin and destination were already stored.
                        String from = split[0];
                        String fromCode = split[1];
                        String[] cityParts = mEdtCityTo.getText().toString().split("\\s*[()]\\s*");
                        String to = cityParts[0];
                        String toCode = cityParts[1];
                        flightSearchRequest.setmOriginCityCode(fromCode);
                        flightSearchRequest.setmOriginCityName(from);
                        flightSearchRequest.setmDestCityCode(toCode);
                        flightSearchRequest.setmDestCityName(to);
                        GarraRioUtils.searchRequestModel = flightSearchRequest;
                    } else {
                        Utils.showMessageDialog(activity, getString(R.string.error_select_destination), this);
                    }
                } else {
                    Utils.showMessageDialog(activity, getString(R.string.error_select_origin), this);
                }
            } catch (Exception ignored) {
            }
            return;
        }
        // The passenger and class dialogs are fields of GarraRioHomeFragment.instance, which must
        // already exist when these views are tapped.
        if (view == mEdtTraveller || view == mTilTraveller || view == mImgTraveller) {
            GarraRioHomeFragment.instance.passengerDialog.show();
            TextUtils.isEmpty("");
            return;
        }
        if (view == mEdtClass || view == mTilClass || view == mImgClass) {
            String flightClass = mEdtClass.getText().toString();
            GarraRioHomeFragment.instance.classDialog.show();
            TextUtils.isEmpty(flightClass);
            return;
        }
        // The integer 0 comes back as the flag in onRangeDatePicked and means a departure-only pick.
        if (view == mEdtDeparture || view == mImgDeparture) {
            Utils.showRangeDatePicker(activity, false, this, 0, getString(R.string.select_departure_date), false);
            return;
        }
        // A return date can be picked only after a departure date exists. The flag 1 makes
        // onRangeDatePicked set both dates.
        if (view == mEdtReturn || view == mImgReturn) {
            if (flightSearchRequest.getOnwardDate() != null) {
                Utils.hideKeyboard(getActivity());
                Utils.showRangeDatePicker(activity, true, this, 1, getString(R.string.select_return_date), false);
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_select_departure), this);
            }
        }
    }

    /**
     * ButterKnife.bind must run before any of the listener calls below, because they use the bound
     * fields. Each tappable view gets a CompareSingleReturnWayClickListener that carries this
     * fragment and an integer.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flight_tab, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, rootView);
        mEdtCityFrom = rootView.findViewById(R.id.etCityFrom);
        mEdtCityFrom.setOnClickListener(new CompareSingleReturnWayClickListener(this, 0));
        mLinFromCity.setOnClickListener(new CompareSingleReturnWayClickListener(this, 9));
        mEdtCityTo.setOnClickListener(new CompareSingleReturnWayClickListener(this, 10));
        mLinToCity.setOnClickListener(new CompareSingleReturnWayClickListener(this, 11));
        mTilDeparture.setOnClickListener(new CompareSingleReturnWayClickListener(this, 12));
        mImgReturn.setOnClickListener(new CompareSingleReturnWayClickListener(this, 13));
        mImgDeparture.setOnClickListener(new CompareSingleReturnWayClickListener(this, 14));
        mTilReturn.setOnClickListener(new CompareSingleReturnWayClickListener(this, 15));
        mTilTraveller.setOnClickListener(new CompareSingleReturnWayClickListener(this, 16));
        mImgTraveller.setOnClickListener(new CompareSingleReturnWayClickListener(this, 17));
        mTilClass.setOnClickListener(new CompareSingleReturnWayClickListener(this, 1));
        mImgClass.setOnClickListener(new CompareSingleReturnWayClickListener(this, 2));
        mImgReverse.setOnClickListener(new CompareSingleReturnWayClickListener(this, 3));
        // The city fields cannot take focus or show a cursor, so a tap only reaches the click
        // listener and the picker is the only way to set a city.
        mEdtCityFrom.setFocusable(false);
        mEdtCityFrom.setCursorVisible(false);
        mEdtCityTo.setFocusable(false);
        mEdtCityTo.setCursorVisible(false);
        mImgReverse.setOnClickListener(new CompareSingleReturnWayClickListener(this, 4));
        mEdtTraveller.setOnClickListener(new CompareSingleReturnWayClickListener(this, 5));
        mEdtClass.setOnClickListener(new CompareSingleReturnWayClickListener(this, 6));
        mEdtDeparture.setOnClickListener(new CompareSingleReturnWayClickListener(this, 7));
        mEdtReturn.setOnClickListener(new CompareSingleReturnWayClickListener(this, 8));
        // A new view starts an empty request only when none is held, so earlier choices are kept.
        // The static instance points at the latest view.
        if (flightSearchRequest == null)
            flightSearchRequest = new CompareFlightSearchRequestModel();
        instance = this;
        return rootView;
    }

    /**
     * Clears both references to the request so a later screen does not see this search, and
     * drops the static instance if it still points here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        flightSearchRequest=null;
        GarraRioUtils.searchRequestModel=null;
        if (instance == this)
            instance = null;
    }

    /**
     * Resets the trip type and the date-picker selection held in Utils, so the next form starts in
     * one-way mode with no picked dates. It then sets the toolbar back to the toolbar_flight
     * title.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRoundTrip = false;
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        Utils.endDateText = "";
        Utils.startDateText = "";
        GarraRioUtils.setupFlightToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
    }

    /**
     * Copies only the trip flag. The widgets do not change here; they update on the next onResume.
     */
    @Subscribe
    public void onEvent(GarraRioHomeFragment flightHomeFragment) {
        isRoundTrip = flightHomeFragment.returnTrip;
    }

    /**
     * Serves as the button listener for every message dialog this fragment shows, and any button
     * simply closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sets the toolbar, applies the trip type, then refills the fields from the shared model.
     */
    @Override
    public void onResume() {
        super.onResume();
        GarraRioUtils.setupFlightToolbar(activity, 1, null, 4, getString(R.string.flight));
        if (isRoundTrip) {
            wayDivider.setVisibility(View.VISIBLE);
            mTilReturn.setVisibility(View.VISIBLE);
            mEdtReturn.setVisibility(View.VISIBLE);
            mImgReturn.setVisibility(View.VISIBLE);
            // When the shared model is the same object as flightSearchRequest, these copies change
            // nothing. When it is another object, its return date is carried over and the shared
            // reference is replaced.
            if (GarraRioUtils.searchRequestModel != null) {
                flightSearchRequest.setReturnDate(GarraRioUtils.searchRequestModel.getReturnDate());
                flightSearchRequest.setmDisplayReturnDate(GarraRioUtils.searchRequestModel.getmDisplayReturnDate());
                GarraRioUtils.searchRequestModel = flightSearchRequest;
            }
        } else {
            wayDivider.setVisibility(View.GONE);
            mTilReturn.setVisibility(View.GONE);
            mEdtReturn.setVisibility(View.GONE);
            mImgReturn.setVisibility(View.GONE);
            flightSearchRequest.setReturnDate("");
            flightSearchRequest.setmDisplayReturnDate("");
            // One-way mode keeps only the departure. With two picked dates, such as [departure,
            // return], the last one is removed and one remains; a list of any other size is left
            // as it is.
            int lastIndex = Utils.selectedDates.size() - 1;
            if (Utils.selectedDates.size() == 2)
                Utils.selectedDates.remove(lastIndex);
            GarraRioUtils.searchRequestModel = flightSearchRequest;
        }

        // The city fields are filled only when an origin exists, and the destination may still be
        // null at that point.
        if (GarraRioUtils.searchRequestModel != null && GarraRioUtils.searchRequestModel.getOrigin() != null) {
            mEdtCityFrom.setText(GarraRioUtils.searchRequestModel.getOrigin());
            mEdtCityTo.setText(GarraRioUtils.searchRequestModel.getDestination());
        }
        // The return field is filled from the display return date, which one-way mode has just set
        // to "".
        if (GarraRioUtils.searchRequestModel != null && GarraRioUtils.searchRequestModel.getOnwardDate() != null) {
            mEdtDeparture.setText(GarraRioUtils.searchRequestModel.getmDisplayDepDate());
            mEdtReturn.setText(GarraRioUtils.searchRequestModel.getmDisplayReturnDate());
        }
    }

    /**
     * Adds CompareFlightCityListFragment into flight_containerBase, passing true as the last
     * argument, and handles the user's choice through the listener set below.
     */
    public void openCityPicker() {
        CompareFlightCityListFragment myBottomSheetDialog = new CompareFlightCityListFragment(isOriginSelected);
        myBottomSheetDialog.listener=new CompareSelectedFlightInterface() {
            @Override
            public void onCitySelected(CompareGetAirportListResponseModel search, ArrayList<CompareGetAirportListResponseModel> airports) {
                if (airportList.isEmpty())
                    airportList.addAll(airports);
                if (isOriginSelected) {
                    // The "Name (CODE)" form built here, such as "Delhi (DEL)", is what the swap
                    // in onClick later splits apart.
                    flightSearchRequest.setOrigin(search.getName() + " (" + search.getCode() + ")");
                    flightSearchRequest.setmOriginCityCode(search.getCode());
                    flightSearchRequest.setmOriginCityName(search.getName());
                } else {
                    flightSearchRequest.setDestination(search.getName() + " (" + search.getCode() + ")");
                    flightSearchRequest.setmDestCityCode(search.getCode());
                    flightSearchRequest.setmDestCityName(search.getName());
                }
                // Both fields are rewritten from the request, so the side that was not picked
                // shows its stored value.
                mEdtCityFrom.setText(flightSearchRequest.getOrigin());
                mEdtCityTo.setText(flightSearchRequest.getDestination());
                GarraRioUtils.searchRequestModel = flightSearchRequest;
            }
        };
        // The picker receives this same list object, whether it is already filled or still empty.
        myBottomSheetDialog.airports = airportList;
        ((GarraRioActivity)getActivity()).addFragment(myBottomSheetDialog,R.id.flight_containerBase,true);
    }

    /**
     * Parses the picker's dd-MM-yyyy strings and writes both a request date and a display date.
     * Both use "dd MMM yy", meaning two-digit day, short month name in the default locale and
     * two-digit year, so the two strings are always equal.
     */
    @Override
    public void onRangeDatePicked(Integer flag, String startDt, String endDt) {
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat requestDateFormat = new SimpleDateFormat("dd MMM yy");
        Date newStartDate = null, newEndDate = null;
        try {
            newStartDate = sdf.parse(startDt);
            // An empty end date falls back to the current date. A ParseException is swallowed and
            // leaves the affected date null.
            if (!TextUtils.isEmpty(endDt))

                newEndDate = sdf.parse(endDt);
            else
                newEndDate = new Date();
        } catch (ParseException e) {
        }

        DateFormat display = new SimpleDateFormat("dd MMM yy");
        // A new departure clears the return date, since an earlier return may no longer come
        // after it.
        if (flag == 0) {
            //set departure date
            flightSearchRequest.setOnwardDate(requestDateFormat.format(newStartDate));
            flightSearchRequest.setmDisplayDepDate(display.format(newStartDate));
            mEdtDeparture.setText(display.format(newStartDate));
            flightSearchRequest.setReturnDate("");
            flightSearchRequest.setmDisplayReturnDate("");
            mEdtReturn.setText("");
        } else {
            // Any flag other than 0 sets both dates. The return date is the range end, or today
            // when the picker sent no end.
            flightSearchRequest.setOnwardDate(requestDateFormat.format(newStartDate));
            flightSearchRequest.setmDisplayDepDate(display.format(newStartDate));
            mEdtDeparture.setText(display.format(newStartDate));
            flightSearchRequest.setReturnDate(requestDateFormat.format(newEndDate));
            flightSearchRequest.setmDisplayReturnDate(display.format(newEndDate));
            mEdtReturn.setText(display.format(newEndDate));
        }
        // Republishing after every pick keeps the shared model in step with what onResume reads
        // back.
        GarraRioUtils.searchRequestModel = flightSearchRequest;
    }

    /**
     * Registering here and unregistering in onStop means the three subscriber methods receive
     * posts only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
