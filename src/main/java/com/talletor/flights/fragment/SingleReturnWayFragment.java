/*
 * Drives a flight search form for one-way or return trips. Taps on the city, date, cabin and
 * traveller views open a city list fragment, a range date picker, or the dialogs held by
 * FlightHomeFragment.instance, and each answer is written into the static searchRequest, which is
 * then also stored in FlightUtils.searchRequest. City choices come back through the picker
 * fragment's listener and dates through onRangeDatePicked. Cabin, traveller and trip-type choices
 * arrive as EventBus events of type FlightHomeFragment, received only between onStart and onStop.
 * onResume shows or hides the return views from isReturnTrip and refills the fields, while
 * onDestroy drops the shared request.
 */
package com.talletor.flights.fragment;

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
import com.talletor.flights.FlightUtils;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.GetAirportListResponseModel;
import com.talletor.flights.model.TravellerTempModel;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the two click interfaces and RangeDatePickListener so it can hand itself to the range
 * date picker and to message dialogs, whose button presses land in onClick(DialogInterface, int).
 */
public class SingleReturnWayFragment extends BaseFragment implements View.OnClickListener,
        DialogInterface.OnClickListener, RangeDatePickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and must not be touched before
     * it runs.
     */
    @BindView(R.id.etCityFrom)
    public TextInputEditText mEdtCityFrom;
    @BindView(R.id.etCityTo)
    public TextInputEditText mEdtCityTo;
    @BindView(R.id.etDeparture)
    public TextInputEditText mEdtDeparture;
    @BindView(R.id.etClass)
    public TextInputEditText mEdtClass;
    @BindView(R.id.etReturn)
    public TextInputEditText mEdtReturn;
    @BindView(R.id.ettraveller)
    public TextInputEditText mEdtTraveller;
    @BindView(R.id.tilCityFrom)
    public TextInputLayout mTilCityFrom;
    @BindView(R.id.tilCityTo)
    public TextInputLayout mTilCityTo;
    @BindView(R.id.linFromCity)
    public LinearLayout mLinFromCity;
    @BindView(R.id.linToCity)
    public LinearLayout mLinToCity;
    @BindView(R.id.tilDeparture)
    public TextInputLayout mTilDeparture;
    @BindView(R.id.tilReturn)
    public TextInputLayout mTilReturn;
    @BindView(R.id.tilClass)
    public TextInputLayout mTilClass;
    @BindView(R.id.tiltraveller)
    public TextInputLayout mTilTraveller;
    @BindView(R.id.viewDivider1)
    public View wayDivider;
    @BindView(R.id.imgReverse)
    public CustomImageView mImgReverse;
    @BindView(R.id.imgReturn)
    public CustomImageView mImgReturn;
    @BindView(R.id.imgDeparture)
    public CustomImageView mImgDeparture;
    @BindView(R.id.imgClass)
    public CustomImageView mImgClass;
    @BindView(R.id.imgTraveller)
    public CustomImageView mImgTraveller;

    public AppCompatActivity activity;
    public View rootView;
    /**
     * Static, so it outlives a single view and is shared by every instance; each change below is
     * also copied into FlightUtils.searchRequest, and onDestroy sets both to null.
     */
    public static FlightSearchRequestModel searchRequest;
    /**
     * Written by onEvent, read by onResume to show or hide the return-date views, and reset to
     * false in onDestroyView.
     */
    public static boolean isReturnTrip;
    /**
     * origin and destination serve only as scratch values while the reverse button swaps the
     * cities; cabinCode keeps the last code mapped in getFlightClass.
     */
    public String origin, destination, cabinCode, savedDate, savedText;
    public String departureDate, returnDate;
    /**
     * Read when the city picker's listener fires, so it decides whether the chosen city becomes
     * the origin or the destination.
     */
    public boolean pickingOrigin;
    public static SingleReturnWayFragment instance;
    /**
     * Cache of the airports delivered by the first city pick, handed to each later picker.
     */
    public ArrayList<GetAirportListResponseModel> airportList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_flight_tab, container, false);
        activity = (AppCompatActivity) getActivity();
        // Binding comes first, since every listener below uses the bound fields.
        ButterKnife.bind(this, rootView);

        mEdtCityFrom = rootView.findViewById(R.id.etCityFrom);
        // pickingOrigin is set before the picker opens so that its callback writes the right side.
        mEdtCityFrom.setOnClickListener(view -> {
            pickingOrigin = true;
            openCityPicker();
        });
        mLinFromCity.setOnClickListener(view -> {
            pickingOrigin = true;
            openCityPicker();
        });

        mEdtCityTo.setOnClickListener(view -> {
            pickingOrigin = false;
            openCityPicker();
        });
        mLinToCity.setOnClickListener(view -> {
            pickingOrigin = false;
            openCityPicker();
        });
        // Type 0 comes back through onRangeDatePicked and sets only the departure date.
        mTilDeparture.setOnClickListener(v -> Utils.showRangeDatePicker(activity, false, this,
                0, getString(R.string.select_departure_date),false));
        // A return date can be picked only after a departure date is set. Type 1 makes
        // onRangeDatePicked set both dates.
        mImgReturn.setOnClickListener(view -> {
            // searchRequest is non-null here because onCreateView creates it before returning,
            // which is before any click can arrive.
            if (searchRequest.getOnwardDate() != null) {
                Utils.hideKeyboard(getActivity());
                Utils.showRangeDatePicker(activity, true, this, 1,
                        getString(R.string.select_return_date),false);
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_select_departure), this);
            }
        });
        mImgDeparture.setOnClickListener(view -> Utils.showRangeDatePicker(activity, false, this,
                0, getString(R.string.select_departure_date),false));
        mTilReturn.setOnClickListener(view -> {
            if (searchRequest.getOnwardDate() != null) {
                Utils.hideKeyboard(getActivity());
                Utils.showRangeDatePicker(activity, true, this, 1,
                        getString(R.string.select_return_date),false);
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_select_departure), this);
            }

        });
        // The passenger and cabin dialogs belong to FlightHomeFragment.instance; getPassenger and
        // getFlightClass below read the chosen values from a posted FlightHomeFragment.
        mTilTraveller.setOnClickListener(v -> FlightHomeFragment.instance.passengerDialog.show());
        mImgTraveller.setOnClickListener(view -> FlightHomeFragment.instance.passengerDialog.show());
        mTilClass.setOnClickListener(view -> FlightHomeFragment.instance.cabinDialog.show());
        mImgClass.setOnClickListener(view -> FlightHomeFragment.instance.cabinDialog.show());
        mImgReverse.setOnClickListener(view -> {
            // Any exception thrown in this block is caught by the empty catch and dropped without
            // a message.
            try {
                // Each empty-field message uses this fragment as the dialog listener, so its
                // button is handled by onClick(DialogInterface, int), which only dismisses the
                // dialog.
                if (mEdtCityFrom.getText().toString().equals("")) {
                    Utils.showMessageDialog(activity, getString(R.string.error_select_origin), this);
                } else if (mEdtCityTo.getText().toString().equals("")) {
                    Utils.showMessageDialog(activity, getString(R.string.error_select_destination), this);
                } else {
                    // The cities to swap come from FlightUtils.searchRequest, not from the edit
                    // texts; if it is null, the exception is caught below and nothing changes.
                    origin = FlightUtils.searchRequest.getOrigin();
                    destination = FlightUtils.searchRequest.getDestination();
                    String temp = origin;
                    origin = destination;
                    destination = temp;
                    mEdtCityFrom.setText(origin);
                    mEdtCityTo.setText(destination);

                    // The stored origin and destination are read back from the edit texts and
                    // trimmed, so they match what the user now sees.
                    searchRequest.setOrigin(mEdtCityFrom.getText().toString().trim());
                    searchRequest.setDestination(mEdtCityTo.getText().toString().trim());

                    // Worked example: "Mumbai (BOM)" splits into ["Mumbai", "BOM"] because split
                    // drops the trailing empty piece. A text with no parentheses yields one piece,
                    // so parts[1] throws after the texts and origin/destination were already
                    // swapped but before the names and codes are updated.
                    String[] parts = mEdtCityFrom.getText().toString().split("\\s*[()]\\s*");
                    String originName = parts[0];
                    String originCode = parts[1];

                    parts = mEdtCityTo.getText().toString().split("\\s*[()]\\s*");
                    String destinationName = parts[0];
                    String destinationCode = parts[1];

                    searchRequest.setmOriginCityCode(originCode);
                    searchRequest.setmOriginCityName(originName);
                    searchRequest.setmDestCityCode(destinationCode);
                    searchRequest.setmDestCityName(destinationName);
                    FlightUtils.searchRequest = searchRequest;
                }
            } catch (Exception e) {
            }
        });
        mImgReverse.setOnClickListener(view -> {
            try {
                if (mEdtCityFrom.getText().toString().equals("")) {
                    // SingleReturnWayFragment.this is the fragment itself, the same object as this
                    // inside a lambda, so the dialog's click reaches onClick(DialogInterface,
                    // int).
                    Utils.showMessageDialog(activity, getString(R.string.error_select_origin),
                            SingleReturnWayFragment.this);
                } else if (mEdtCityTo.getText().toString().equals("")) {
                    Utils.showMessageDialog(activity, getString(R.string.error_select_destination),
                            SingleReturnWayFragment.this);
                } else {
                    origin = FlightUtils.searchRequest.getOrigin();
                    destination = FlightUtils.searchRequest.getDestination();
                    String temp = origin;
                    origin = destination;
                    destination = temp;
                    mEdtCityFrom.setText(origin);
                    mEdtCityTo.setText(destination);

                    searchRequest.setOrigin(mEdtCityFrom.getText().toString().trim());
                    searchRequest.setDestination(mEdtCityTo.getText().toString().trim());

                    String[] parts = mEdtCityFrom.getText().toString().split("\\s*[()]\\s*");
                    String originName = parts[0];
                    String originCode = parts[1];

                    parts = mEdtCityTo.getText().toString().split("\\s*[()]\\s*");
                    String destinationName = parts[0];
                    String destinationCode = parts[1];

                    searchRequest.setmOriginCityCode(originCode);
                    searchRequest.setmOriginCityName(originName);
                    searchRequest.setmDestCityCode(destinationCode);
                    searchRequest.setmDestCityName(destinationName);
                    FlightUtils.searchRequest = searchRequest;
                }
            } catch (Exception e) {
            }

        });

        mEdtTraveller.setOnClickListener(view -> FlightHomeFragment.instance.passengerDialog.show());
        mEdtClass.setOnClickListener(view -> FlightHomeFragment.instance.cabinDialog.show());
        mEdtDeparture.setOnClickListener(view -> Utils.showRangeDatePicker(activity, false, SingleReturnWayFragment.this, 0, getString(R.string.select_departure_date),false));
        mEdtReturn.setOnClickListener(view -> {
            if (searchRequest.getOnwardDate() != null) {
                Utils.hideKeyboard(getActivity());
                Utils.showRangeDatePicker(activity, true, SingleReturnWayFragment.this, 1, getString(R.string.select_return_date),false);
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_select_departure), SingleReturnWayFragment.this);
            }
        });


        // Not focusable and with the cursor hidden, so a tap fires the click listener that opens
        // the city picker instead of bringing up the keyboard.
        mEdtCityFrom.setFocusable(false);
        mEdtCityFrom.setCursorVisible(false);
        mEdtCityTo.setFocusable(false);
        mEdtCityTo.setCursorVisible(false);
        // A new view starts a fresh request only when none is held, so earlier choices are kept.
        if (searchRequest == null)
            searchRequest = new FlightSearchRequestModel();
        // Static handle to the live fragment; onDestroy clears it only while it still points here,
        // so a newer instance is not unset.
        instance = this;
        return rootView;
    }

    /**
     * Opens the city list fragment inside flight_containerBase. The result arrives later through
     * its listener, which stores the city on the side chosen by pickingOrigin and then refreshes
     * both city fields.
     */
    public void openCityPicker() {
        FlightCityListFragment fragment = new FlightCityListFragment(pickingOrigin);
        fragment.listener = (cityResponse, airports) -> {
            // Only the first delivered list is cached; later picks leave airportList as it is, so
            // the airports from the first pick are passed to every later picker.
            if (airportList.isEmpty()) {
                airportList.addAll(airports);
            }
            // A missing request is recreated here so the chosen city can still be stored.
            if (searchRequest == null)
                searchRequest = new FlightSearchRequestModel();

            if (pickingOrigin) {
                // The display form is the name followed by the code in parentheses; for example,
                // name Mumbai and code BOM give "Mumbai (BOM)", the form the reverse button later
                // splits.
                searchRequest.setOrigin(cityResponse.getName() + " (" + cityResponse.getCode() + ")");
                searchRequest.setmOriginCityCode(cityResponse.getCode());
                searchRequest.setmOriginCityName(cityResponse.getName());
            } else {
                searchRequest.setDestination(cityResponse.getName() + " (" + cityResponse.getCode() + ")");
                searchRequest.setmDestCityCode(cityResponse.getCode());
                searchRequest.setmDestCityName(cityResponse.getName());
            }
            // Both fields are refilled from the request, so the side not being picked keeps its
            // earlier city.
            mEdtCityFrom.setText(searchRequest.getOrigin());
            mEdtCityTo.setText(searchRequest.getDestination());
            FlightUtils.searchRequest = searchRequest;
        };
        // The picker gets the cached list, which is empty on the first open.
        fragment.airports = airportList;
        ((FlightActivity) getActivity()).addFragment(fragment, R.id.flight_containerBase, true);
    }

    /**
     * All three subscribers take FlightHomeFragment, so EventBus delivers each posted
     * FlightHomeFragment to every one of them. This one copies the trip type each time, while the
     * other two act only when their own field is filled.
     */
    @Subscribe
    public void onEvent(FlightHomeFragment flightParam) {
        isReturnTrip = flightParam.isReturnTrip;
    }

    @Subscribe
    public void getFlightClass(FlightHomeFragment selection) {
        // Maps the cabin name case-insensitively to a one-letter code; for example, "Premium
        // Economy" gives "P". A name matching none of the four leaves cabinCode at its previous
        // value, which is null if it was never set.
        if (!TextUtils.isEmpty(selection.cabinName)) {

            mEdtClass.setText(selection.cabinName.trim());
            if (selection.cabinName.equalsIgnoreCase("economy")) {
                cabinCode = "E";

            } else if (selection.cabinName.equalsIgnoreCase("first class")) {
                cabinCode = "F";

            } else if (selection.cabinName.equalsIgnoreCase("business")) {
                cabinCode = "B";

            } else if (selection.cabinName.equalsIgnoreCase("premium economy")) {
                cabinCode = "P";
            }

            // Name and code are stored together and mirrored before the bottom sheet is hidden.
            searchRequest.setCabinName(selection.cabinName.trim());
            searchRequest.setCabinType(cabinCode);
            FlightUtils.searchRequest = searchRequest;
            FlightHomeFragment.instance.hideBottomSheet(false);
        }
    }

    @Subscribe
    public void getPassenger(FlightHomeFragment selection) {
        TravellerTempModel travellerModel = selection.traveller;
        // Ignored when no traveller model is attached or its passenger text is empty, so a
        // cabin-only event leaves the traveller fields alone.
        if (travellerModel != null) {
            if (!TextUtils.isEmpty(travellerModel.getPassenger())) {
                mEdtTraveller.setText(travellerModel.getPassenger().trim());
                FlightHomeFragment.instance.hideBottomSheet(true);
                searchRequest.setAdultPax(travellerModel.getAdultCount());
                searchRequest.setChildPax(travellerModel.getChildrenCount());
                searchRequest.setInfantPax(travellerModel.getInfantCount());
                searchRequest.setmPassenger(travellerModel.getPassenger());
                FlightUtils.searchRequest = searchRequest;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both shared references ends this search, so the next fragment created starts
        // with an empty request.
        searchRequest = null;
        FlightUtils.searchRequest = null;
        if (instance == this)
            instance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The trip type and the shared date-picker selection in Utils are reset here, so the next
        // picker opens with no dates chosen; searchRequest itself survives until onDestroy.
        isReturnTrip = false;
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        Utils.endDateText="";
        Utils.startDateText="";
        FlightUtils.configureToolbar(activity,1, null, 4, getString(R.string.toolbar_flight));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop; events posted while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Same dispatch as the per-view lambdas set in onCreateView, matching the clicked view by
        // identity.
        if (view == mLinFromCity || view == mEdtCityFrom) {
            pickingOrigin = true;
            openCityPicker();
        } else if (view == mLinToCity || view == mEdtCityTo) {
            pickingOrigin = false;
            openCityPicker();
        } else if (view == mImgReverse) {
            try {
                if (mEdtCityFrom.getText().toString().equals("")) {
                    Utils.showMessageDialog(activity, getString(R.string.error_select_origin), this);
                } else if (mEdtCityTo.getText().toString().equals("")) {
                    Utils.showMessageDialog(activity, getString(R.string.error_select_destination), this);
                } else {
                    origin = FlightUtils.searchRequest.getOrigin();
                    destination = FlightUtils.searchRequest.getDestination();
                    String temp = origin;
                    origin = destination;
                    destination = temp;
                    mEdtCityFrom.setText(origin);
                    mEdtCityTo.setText(destination);

                    searchRequest.setOrigin(mEdtCityFrom.getText().toString().trim());
                    searchRequest.setDestination(mEdtCityTo.getText().toString().trim());

                    // "Name (CODE)" is split into name and code
                    String[] parts = mEdtCityFrom.getText().toString().split("\\s*[()]\\s*");
                    String originName = parts[0];
                    String originCode = parts[1];

                    parts = mEdtCityTo.getText().toString().split("\\s*[()]\\s*");
                    String destinationName = parts[0];
                    String destinationCode = parts[1];

                    searchRequest.setmOriginCityCode(originCode);
                    searchRequest.setmOriginCityName(originName);
                    searchRequest.setmDestCityCode(destinationCode);
                    searchRequest.setmDestCityName(destinationName);
                    FlightUtils.searchRequest = searchRequest;
                }
            } catch (Exception e) {
            }
        } else if (view == mEdtTraveller || view == mTilTraveller || view == mImgTraveller) {
            FlightHomeFragment.instance.passengerDialog.show();
        } else if (view == mEdtClass || view == mTilClass || view == mImgClass) {
            FlightHomeFragment.instance.cabinDialog.show();
        } else if (view == mEdtDeparture || view == mImgDeparture) {
            Utils.showRangeDatePicker(activity, false, this, 0, getString(R.string.select_departure_date), false);
        } else if (view == mEdtReturn || view == mImgReturn) {
            if (searchRequest.getOnwardDate() != null) {
                Utils.hideKeyboard(getActivity());
                Utils.showRangeDatePicker(activity, true, this, 1, getString(R.string.select_return_date), false);
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_select_departure), this);
            }
        }
    }

    /**
     * Shows or hides the return-date views from isReturnTrip each time the fragment resumes, then
     * refills the city and date fields from FlightUtils.searchRequest.
     */
    @Override
    public void onResume() {
        super.onResume();
        FlightUtils.configureToolbar(activity,1, null, 4, getString(R.string.toolbar_flight));
        if (isReturnTrip) {
            wayDivider.setVisibility(View.VISIBLE);
            mTilReturn.setVisibility(View.VISIBLE);
            mEdtReturn.setVisibility(View.VISIBLE);
            mImgReturn.setVisibility(View.VISIBLE);
            if (FlightUtils.searchRequest != null) {
                // The return dates are copied from the mirrored request into searchRequest before
                // both fields refer to the same object again.
                searchRequest.setReturnDate(FlightUtils.searchRequest.getReturnDate());
                searchRequest.setmDisplayReturnDate(FlightUtils.searchRequest.getmDisplayReturnDate());
                FlightUtils.searchRequest = searchRequest;
            }

        } else {
            wayDivider.setVisibility(View.GONE);
            mTilReturn.setVisibility(View.GONE);
            mEdtReturn.setVisibility(View.GONE);
            mImgReturn.setVisibility(View.GONE);
            // A one-way search clears the return date in the request, as onRangeDatePicked does
            // for type 0.
            searchRequest.setReturnDate("");
            searchRequest.setmDisplayReturnDate("");
            // Worked example: with two selected dates, index is 1 and the last date is removed,
            // leaving one; with zero or one date nothing is removed.
            int index = Utils.selectedDates.size() - 1;
            if (Utils.selectedDates.size() == 2) {
                Utils.selectedDates.remove(index);
            }
            FlightUtils.searchRequest = searchRequest;
        }
        // City fields are refilled only when an origin is stored, and date fields only when an
        // onward date is stored. The return field shows the stored display return date, which is
        // empty for a one-way trip.
        if (FlightUtils.searchRequest!=null && FlightUtils.searchRequest.getOrigin() != null) {
            mEdtCityFrom.setText(FlightUtils.searchRequest.getOrigin());
            mEdtCityTo.setText(FlightUtils.searchRequest.getDestination());
        }
        if (FlightUtils.searchRequest!=null && FlightUtils.searchRequest.getOnwardDate() != null) {
            mEdtDeparture.setText(FlightUtils.searchRequest.getmDisplayDepDate());
            mEdtReturn.setText(FlightUtils.searchRequest.getmDisplayReturnDate());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Used for all message dialogs shown here; which button was pressed is ignored.
        dialog.dismiss();

    }


    /**
     * Parses dep and ret as dd-MM-yyyy and stores both the dates and their display texts in dd MMM
     * yy. The month abbreviation follows the default locale, since no Locale is passed.
     */
    @Override
    public void onRangeDatePicked(Integer type, String dep, String ret) {
        SimpleDateFormat outputFormat;
        SimpleDateFormat reverseFormat;
        Date departureDate = null, returnDate = null;
        // A parse failure jumps to the empty catch, leaving the date that failed as null.
        try {
            reverseFormat = new SimpleDateFormat("dd-MM-yyyy");
            departureDate = reverseFormat.parse(dep);
            // An empty ret stands for today's date, which matters only for types other than 0.
            if (TextUtils.isEmpty(ret)) {
                returnDate = new Date();
            } else {
                returnDate = reverseFormat.parse(ret);
            }
        } catch (ParseException pe) {
        }
        // Both formats use the same pattern, so setOnwardDate and setmDisplayDepDate receive
        // identical strings, and the same is true for the return date.
        outputFormat = new SimpleDateFormat("dd MMM yy");
        reverseFormat = new SimpleDateFormat("dd MMM yy");

        // Type 0 sets only the departure date and clears the return date, since an earlier return
        // may no longer come after it. Any other type sets both dates.
        if (type == 0) {
            searchRequest.setOnwardDate(reverseFormat.format(departureDate));
            searchRequest.setmDisplayDepDate(outputFormat.format(departureDate));
            mEdtDeparture.setText(outputFormat.format(departureDate));
            searchRequest.setReturnDate("");
            searchRequest.setmDisplayReturnDate("");
            mEdtReturn.setText("");
        } else {
            // Any type other than 0, including the type 1 used by the return pickers, writes both
            // dates and both fields.
            searchRequest.setOnwardDate(reverseFormat.format(departureDate));
            searchRequest.setmDisplayDepDate(outputFormat.format(departureDate));
            mEdtDeparture.setText(outputFormat.format(departureDate));
            searchRequest.setReturnDate(reverseFormat.format(returnDate));
            searchRequest.setmDisplayReturnDate(outputFormat.format(returnDate));
            mEdtReturn.setText(outputFormat.format(returnDate));
        }

        // Mirrored after either branch so FlightUtils.searchRequest sees the new dates.
        FlightUtils.searchRequest = searchRequest;
    }
}
