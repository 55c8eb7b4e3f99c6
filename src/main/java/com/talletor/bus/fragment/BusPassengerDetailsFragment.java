/*
 * Collects passenger and contact details for the seats chosen earlier in the bus booking flow and
 * sends them to the checkout service. onCreateView reads the shared CommonBusDataModel and fills
 * the contact fields from a logged-in session. It then shows the travel header and builds one
 * blank passenger row per comma-separated seat. Tapping continue checks every passenger row, then
 * the contact fields, and only then starts a checkout request. Its listener stores the returned
 * request id in busData and opens BusReviewFragment. While started, the fragment is registered on
 * the default EventBus, so a posted BusReviewFragment can update the pickup and drop times and
 * redraw the header.
 */
package com.talletor.bus.fragment;

import android.os.Bundle;
import android.support.v4.media.TextAndViewHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusPassengersDetailAdapter;
import com.talletor.bus.model.BusPassengerModel;
import com.talletor.bus.model.BusPassengerResponseModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.ContactInfoModel;
import com.talletor.bus.model.PassengerDepartureModel;
import com.talletor.bus.model.PassengerDetailModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.flights.FlightUtils;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusPassengerDetailsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tvTravellingInfo)
    public CustomTextView mTravellerInfo;

    @BindView(R.id.txt_seat_value)
    public CustomTextView mTxtSeatValue;

    @BindView(R.id.inputFullName)
    public TextInputLayout mInputFullName;

    @BindView(R.id.userFullName)
    public TextInputEditText mEdtFullName;

    @BindView(R.id.inputEmail)
    public TextInputLayout mInputEmail;

    @BindView(R.id.userEmail)
    public TextInputEditText mEdtEmail;

    @BindView(R.id.inputMobile)
    public TextInputLayout mInputMobile;

    @BindView(R.id.userMobile)
    public TextInputEditText mEdtMobile;

    @BindView(R.id.btnContinue)
    public CustomButton mBtnSave;

    @BindView(R.id.txt_bus_name)
    public CustomTextView mBusName;

    @BindView(R.id.passengerDetails)
    public RecyclerView mRecPassengerDetails;

    /**
     * Holds one row per selected seat and is rebuilt in onCreateView; this same list instance is
     * handed to the adapter and later set as the checkout passengers.
     */
    public ArrayList<PassengerDetailModel> passengers = new ArrayList<>();
    public BusPassengersDetailAdapter passengersAdapter;
    public AppCompatActivity activity;
    public CommonBusDataModel busData;
    public BusPassengerModel passengerModel;
    public PassengerDepartureModel departureModel;
    public ContactInfoModel contactInfo;
    /**
     * Seat labels come from splitting busData.getSeatList() on commas; they are trimmed only when
     * the rows are built.
     */
    public ArrayList<String> seatList;
    /**
     * First holds the raw yyyy-MM-dd date part, then is overwritten with a display form built from
     * the "EEE" and "dd, MMM" patterns.
     */
    public String headerDate;
    /**
     * HH:mm taken from the first pickup point in the list; the checkout request appends it to
     * busData's travel date as the journey date.
     */
    public String departureTime;
    public ApplicationDataModel loggedInUser;
    public Bundle bundleParams;
    public SimpleDateFormat displayDateFormat;
    /**
     * Stays null if the header date cannot be parsed.
     */
    public Date travelDate = null;
    /**
     * First five characters of the selected pickup point's time part, e.g. "08:30" from a time
     * part of "08:30:00".
     */
    public String pickupTime;

    /** Used by the system to restore the fragment; onCreate reads busData from the arguments. */
    public BusPassengerDetailsFragment() {
    }

    /**
     * Only the shared bus data is read from the bundle. It must hold a "common_bus_data"
     * parcelable, or every later busData access fails. The bundle is kept as the arguments.
     */
    public BusPassengerDetailsFragment(Bundle bundle) {
        busData = bundle.getParcelable("common_bus_data");
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers the no-argument constructor, used when the system restores the fragment, where
        // busData exists only in the arguments.
        if (busData == null) {
            busData = getArguments().getParcelable("common_bus_data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_passenger_details, container, false);
        ButterKnife.bind(this, view);

        loggedInUser = SessionManager.getInstance().getApplicationData();
        // The contact fields are prefilled only for a logged-in session. The full name is first
        // and last name joined by a space, or the first name alone when there is no last name, and
        // stays empty when both are null.
        if (loggedInUser.isLogedin()) {
            loggedInUser = SessionManager.getApplicationData();
            if (loggedInUser.getLastName() != null) {
                mEdtFullName.setText(loggedInUser.getFirstName() + " " + loggedInUser.getLastName());
            } else if (loggedInUser.getFirstName() != null) {
                mEdtFullName.setText(loggedInUser.getFirstName());
            }
            mEdtEmail.setText(loggedInUser.getEmailId());
            mEdtMobile.setText(loggedInUser.getMobileNumber());
        }

        mRecPassengerDetails.setNestedScrollingEnabled(false);
        // Pickup times must hold a date part and a time part separated by a space; without the
        // space, index 1 throws.
        String[] timeDateSet = busData.getmSelectedPickupModel().getTime().split(" ");
        pickupTime = timeDateSet[1].substring(0, 5);
        mBusName.setText(busData.getBusName());
        activity = (AppCompatActivity) getActivity();
        // The header date comes from the first pickup point in the list, not the selected one.
        timeDateSet = busData.getmBusPickupList().get(0).getTime().split(" ");
        headerDate = timeDateSet[0];
        // The date part must match yyyy-MM-dd for the parse to succeed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            travelDate = simpleDateFormat.parse(headerDate);
        } catch (ParseException e) {
            // travelDate stays null when the date can't be parsed
        }
        displayDateFormat = new SimpleDateFormat("dd MMM yy");
        // The header reads as the "dd MMM yy" date, then "origin - destination", then the HH:mm
        // pickup time, separated by " | ".
        mTravellerInfo.setText(displayDateFormat.format(travelDate) + " | " +
                busData.getFromCity() + " - " + busData.getToCity()
                + " | " + pickupTime);
        headerDate = new SimpleDateFormat("EEE").format(travelDate) + " " +
                new SimpleDateFormat("dd, MMM").format(travelDate);

        // timeDateSet still holds the first pickup point's split time here, so departureTime can
        // differ from pickupTime, which comes from the selected pickup point.
        departureTime = timeDateSet[1].substring(0, 5);
        // buildAnalyticsBundle reads displayDateFormat and travelDate, so it has to run after both
        // are set above.
        bundleParams = buildAnalyticsBundle();
        // Hands the analytics bundle and the passenger title to the shared toolbar helper;
        // onDestroy calls the same helper with other arguments and an empty title.
        FlightUtils.configureToolbar(activity,
                4, bundleParams, 4, getString(R.string.txt_passenger));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecPassengerDetails.setLayoutManager(layoutManager);
        mRecPassengerDetails.setHasFixedSize(false);

        String occupiedSeats = busData.getSeatList();
        mTxtSeatValue.setText(occupiedSeats);

        // Wrapping the list in an ArrayList makes it modifiable. An empty seat string still splits
        // into one empty entry, and so produces one row.
        seatList = new ArrayList<>(Arrays.asList(occupiedSeats.split(",")));

        // onCreateView can run again on the same instance, and this list is a field, so clearing
        // it keeps rows from piling up.
        passengers.clear();
        for (String seat : seatList) {
            passengers.add(new PassengerDetailModel(seat.trim(), "", "", "", "0"));
        }
        // The adapter gets the same list and busData, so edits made through it land in these row
        // objects.
        passengersAdapter = new BusPassengersDetailAdapter(passengers, busData);
        mRecPassengerDetails.setAdapter(passengersAdapter);

        // The method reference sends every click to onClick, which acts only when the view is
        // mBtnSave.
        mBtnSave.setOnClickListener(this::onClick);
        return view;
    }

    /**
     * Replaces the bundleParams field as well as returning it; returnDate and noOfAdults are sent
     * as empty strings.
     */
    public Bundle buildAnalyticsBundle() {
        bundleParams = new Bundle();

        bundleParams.putString("departureDate", displayDateFormat.format(travelDate));
        bundleParams.putString("returnDate", "");
        bundleParams.putString("originCity", busData.getFromCity());
        bundleParams.putString("destinationCity", busData.getToCity());
        bundleParams.putString("noOfAdults", "");

        return bundleParams;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared toolbar when the fragment is destroyed. buildAnalyticsBundle needs
        // displayDateFormat and travelDate from onCreateView, so this relies on the view having
        // been created.
        FlightUtils.configureToolbar(activity,
                3, buildAnalyticsBundle(), 0, "");
    }

    /**
     * Delivered only between onStart and onStop, while the fragment is registered on the default
     * bus.
     */
    @Subscribe
    public void onEvent(BusReviewFragment busReviewFragment) {
        // Joining with a comma and splitting again separates the two times, as long as neither
        // contains a comma; each part is a full date-and-time string.
        String[] time = (busReviewFragment.pickupTime + "," + busReviewFragment.dropTime).split(",");
        String pickupTime = time[0];
        String dropTime = time[1];
        busData.getmSelectedPickupModel().setTime(pickupTime);
        busData.getmSelectedDropModel().setTime(dropTime);
        // Only the header time is refreshed. The local pickupTime shadows the field, so the field
        // and departureTime keep their earlier values.
        String[] timeDateSet = pickupTime.split(" ");
        pickupTime = timeDateSet[1].substring(0, 5);
        mTravellerInfo.setText(
                displayDateFormat.format(travelDate) + " | "
                        + busData.getFromCity() + " - "
                        + busData.getToCity()
                        + " | " + pickupTime);
    }

    @Override
    public void onClick(View v) {

        if (v == mBtnSave) {
            // result is set true only inside the loop, so an empty passenger list or an exception
            // leaves it false and nothing is sent.
            boolean result = false;
            Utils.hideKeyboard(getActivity());
            try {
                ArrayList<PassengerDetailModel> passengerTempList = new ArrayList<>();
                passengerTempList.clear();
                // Validation walks a copy of the adapter's rows in order. For each row it checks
                // gender, first name, last name, then age, and stops at the first failure with a
                // toast naming the 1-based passenger number.
                passengerTempList.addAll(passengersAdapter.passengers);
                for (int i = 0; i < passengerTempList.size(); i++) {
                    result = true;
                    PassengerDetailModel passenger = passengerTempList.get(i);
                    if (passenger.getGender().equalsIgnoreCase("")) {
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_select_gender) + " for Passenger " + (i + 1));
                        result = false;
                        break;
                    }
                    if (passenger.getFirstName().equalsIgnoreCase("")) {
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_first_name) + " for Passenger " + (i + 1));
                        result = false;
                        break;

                    }
                    if (passenger.getLastName().equalsIgnoreCase("")) {
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_last_name) + " for Passenger " + (i + 1));
                        result = false;
                        break;

                    }
                    // Besides the blank checks, an age of zero or below fails.
                    if (String.valueOf(passenger.getAge()) == null
                            || String.valueOf(passenger.getAge()).equalsIgnoreCase("")
                            || passenger.getAge() <= 0) {
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_age) + " for Passenger " + (i + 1));
                        result = false;
                        break;
                    }

                }

            } catch (Exception e) {
                // Any exception during validation counts as failure, and no message is shown for
                // it.
                result = false;
            }

            if (result) {

                // The contact fields are checked in nesting order: full name present, email
                // present, email format, mobile present, and mobile exactly ten characters long.
                // The first failure sets an error on its input layout and nothing is sent.
                String fullName = TextAndViewHelpers.getText(mEdtFullName);
                String email = TextAndViewHelpers.getText(mEdtEmail);
                String mobile = TextAndViewHelpers.getText(mEdtMobile);

                if (!fullName.equalsIgnoreCase("")) {
                    if (!email.equalsIgnoreCase("")) {
                        if (Validation.isValidEmail(email)) {
                            if (!mobile.equalsIgnoreCase("")) {
                                // Only the character count is checked here, so for example a
                                // nine-digit number fails.
                                if (mobile.length() == 10) {

                                    contactInfo = buildContactInfo();

                                    departureModel = new PassengerDepartureModel();
                                    departureModel.setPassengers(passengers);
                                    departureModel.setFromCityId(busData.getFromCityId());
                                    departureModel.setToCityId(busData.getToCityId());
                                    // Joins busData's travel date and departureTime with a space,
                                    // e.g. a travel date followed by " 08:30".
                                    departureModel.setJourneyDate(busData.getTravelDate() + " " + departureTime);
                                    departureModel.setBusId(busData.getBusId());
                                    departureModel.setPickUpCode(busData.getmSelectedPickupModel().getCode());
                                    departureModel.setDropOffCode(busData.getmSelectedDropModel().getCode());

                                    passengerModel = new BusPassengerModel();
                                    passengerModel.setmActivityContext((AppCompatActivity) getActivity());
                                    passengerModel.setBaseUrl("https://bus.example/V2/");
                                    passengerModel.setUrl("Bus/Checkout");
                                    passengerModel.setHeaders(ModuleHeaderGenerator.buildHeaders());
                                    passengerModel.setContactInfo(contactInfo);
                                    passengerModel.setDeparture(departureModel);

                                    // The anonymous TypeToken subclass keeps the generic type, so
                                    // the network layer can parse the reply as
                                    // CommonJsonObjModel<BusPassengerResponseModel>; onData casts
                                    // back to that type.
                                    passengerModel.setResponseType(new TypeToken<CommonJsonObjModel<BusPassengerResponseModel>>() {
                                    });
                                    (NetworkService.getInstance()).performFetch(new BusPassengerDetailResponse(), passengerModel, true);
                                    // Earlier errors are cleared as soon as the request starts,
                                    // not when it succeeds.
                                    mInputMobile.setErrorEnabled(false);
                                    mInputEmail.setErrorEnabled(false);
                                    mInputFullName.setErrorEnabled(false);
                                } else
                                    mInputMobile.setError(getString(R.string.error_please_enter_valid_mobile_number));
                            } else mInputMobile.setError(getString(R.string.error_enter_mobile_number));
                        } else mInputEmail.setError(getString(R.string.error_enter_valid_email));
                    } else mInputEmail.setError(getString(R.string.error_please_enter_email));
                } else
                    mInputFullName.setError(getString(R.string.error_please_enter_full_name));
            }
        }
    }

    /**
     * Callbacks for the checkout request; they use the outer fragment's activity, busData and text
     * fields.
     */
    public class BusPassengerDetailResponse implements RetrofitListener {

        @Override
        public void onResponse(final CommonJsonObjModel response) {
            // Shows the message carried in the response.
            Utils.showToast(activity, Toast.LENGTH_SHORT, response.getMessage());
        }

        @Override
        public void onData(Object response) {
            // Does nothing when the fragment is no longer attached, since the reply can arrive
            // after the user has left the screen.
            if (getActivity() != null) {
                CommonJsonObjModel<BusPassengerResponseModel> commonJsonObjModel =
                        (CommonJsonObjModel<BusPassengerResponseModel>) response;

                // On success the request id is stored in busData before busData is put into the
                // bundle for BusReviewFragment. The review fragment is then added to
                // bus_containerBase with the Boolean flag set.
                if (commonJsonObjModel != null && commonJsonObjModel.isSuccess()) {
                    Utils.hideKeyboard(activity);
                    busData.setRequestID(commonJsonObjModel.getData().getRequestId());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("common_bus_data", busData);
                    ((BusActivity) getActivity()).addFragment(
                            new BusReviewFragment(bundle), R.id.bus_containerBase, Boolean.TRUE);
                    // Contact info is rebuilt from the current text fields and set on busData
                    // after the review fragment has been added.
                    busData.setContactInfoModel(buildContactInfo());
                } else {
                    // A null or unsuccessful reply shows a generic error toast.
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
                }
            }

        }

        @Override
        public void onError(RetrofitException error) {
            // Uses the exception's string form as the toast text.
            Utils.showToast(activity, Toast.LENGTH_SHORT, error.toString());
        }
    }

    /**
     * Builds contact data from the trimmed text of the three inputs; title, middle name and phone
     * are set to empty strings.
     */
    public ContactInfoModel buildContactInfo() {
        ContactInfoModel contactInfo = new ContactInfoModel();
        contactInfo.setTitle("");
        contactInfo.setFirstName(mEdtFullName.getText().toString().trim());
        contactInfo.setMiddleName("");
        contactInfo.setLastName(mEdtFullName.getText().toString().trim());


        contactInfo.setEmail(mEdtEmail.getText().toString().trim());
        contactInfo.setMobile(mEdtMobile.getText().toString().trim());
        contactInfo.setPhone("");
        return contactInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means onEvent runs only while the fragment
        // is started. EventBus requires a @Subscribe method on the class, and onEvent provides it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
