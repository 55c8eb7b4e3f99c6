/*
 * Shows the flight review step before payment. It reads the trip details, the review response and
 * the fare summary from its arguments, then lists each flight leg, the travellers and the fare
 * breakdown in sections that expand and collapse. Proceeding needs the terms box ticked and a
 * first name on every traveller, and then posts the passenger details. A true reply opens a
 * contact dialog whose save button calls requestPriceCheck, and the price check reply either pays,
 * asks about a changed price or shows the provider message. Public fields carry contact values,
 * prices and dialog inputs between the fragment, its inner listeners and the listener classes in
 * this package.
 */
package com.talletor.flights.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.adapter.FlightReviewItineraryAdapter;
import com.talletor.flights.adapter.TravellerListAdapter;
import com.talletor.flights.model.ContactDetails;
import com.talletor.flights.model.FareSearchResponseModel;
import com.talletor.flights.model.FareSectionModel;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FlightItineraryModel;
import com.talletor.flights.model.FlightPriceCheckRequestModel;
import com.talletor.flights.model.FlightPriceCheckResponseModel;
import com.talletor.flights.model.PassengerRequestModel;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.flights.model.ReviewRouteModel;
import com.talletor.flights.model.TravellerModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlightItineraryFragment extends BaseFragment implements View.OnClickListener, TravellerListAdapter.OnTravellerClickListener {

    @BindView(R.id.rec_review)
    public RecyclerView mRecReviewFlights;
    @BindView(R.id.rec_traveller)
    public RecyclerView mRecTravellers;
    @BindView(R.id.rec_mini_fare)
    public RecyclerView mRecMiniFare;
    @BindView(R.id.fare_layout)
    public View mFareView;
    @BindView(R.id.txt_value_base_fare)
    public CustomTextView mTxtBaseFare;
    @BindView(R.id.txt_value_taxes)
    public CustomTextView mTxtTaxes;
    @BindView(R.id.txt_value_other_charges)
    public CustomTextView mTxtOtherCharges;
    @BindView(R.id.txt_value_total_fare)
    public CustomTextView mTxtTotalFare;
    @BindView(R.id.layout_review)
    public ConstraintLayout mItineraryLayout;
    @BindView(R.id.layout_mini_fare)
    public ConstraintLayout mMiniFareLayout;
    @BindView(R.id.layout_main_fare)
    public ConstraintLayout mFareLayout;
    @BindView(R.id.txt_policy)
    public CustomTextView mTxtPolicy;
    @BindView(R.id.txt_value_discount)
    public CustomTextView mTxtDiscount;
    @BindView(R.id.view3)
    public CustomImageView mViewDivider;
    @BindView(R.id.txt_title_discount)
    public CustomTextView mTitleDiscount;
    @BindView(R.id.txt_title_fare)
    public CustomTextView mTxtTitleFare;
    @BindView(R.id.txt_fare_detail_title)
    public CustomTextView mTxtFareDetailTitle;
    @BindView(R.id.imgDown)
    public CustomImageView mImgDownReview;
    @BindView(R.id.imgDown3)
    public CustomImageView mImgMiniFare;
    @BindView(R.id.imgDown4)
    public CustomImageView mImgDownFare;
    @BindView(R.id.btnProceedPayment)
    public CustomButton mBtnProceedPayment;
    @BindView(R.id.check_terms_cond)
    public AppCompatCheckBox mCheckTermsCond;

    /**
     * Set by the bundle constructor, or by onCreate from getArguments when the system rebuilt the
     * fragment through the empty constructor.
     */
    public Bundle arguments;
    /**
     * Replaced by the review response's own list in onCreateView. onEvent edits this same list
     * object by position, and the proceed button checks each entry's first name.
     */
    public ArrayList<TravellerModel> travellers = new ArrayList<>();
    public String arrivalFlightName, returnDate, destinationCity;
    public String originCity, flightClass, noOfAdults;
    public String departureDate, departureFlightName;
    public String originFormatTime, destinationFormatTime, itineraryMetaData;
    public FareSummary fareSummary;
    public AppCompatActivity activity;
    public ReviewFlightResponseModel reviewResponse;
    /**
     * Payment amount: the rounded fare summary total by default. PriceChangeOkListener and
     * PriceChangeProceedListener replace it with the rounded updatedPrice before paying.
     */
    public double totalAmount = 0.00;
    /**
     * Filled from the price check reply just before the price change dialog is built, and read by
     * that dialog's listeners.
     */
    public float oldPrice;
    public float updatedPrice;
    public ApplicationDataModel appData;
    /**
     * Assigned each time the contact dialog is built, and read by SaveDetailsClickListener when
     * its save button is pressed.
     */
    public Spinner salutationSpinner;
    public TextInputEditText firstNameInput, middleNameInput, lastNameInput, emailInput, mobileInput;
    /**
     * Index 0 is the placeholder that SaveDetailsClickListener rejects with the select-salutation
     * message.
     */
    public String[] salutations = {"Select", "Mr", "Mrs", "Ms"};
    /**
     * Contact values for the price check request. onCreateView resets them to empty; the passenger
     * reply fills them from app data, and the dialog overwrites them from its inputs.
     */
    public String firstName, middleName, lastName, email, mobile, nationality, salutationValue;
    /**
     * requestId and itineraryId come from the review response once the passenger reply arrives;
     * onCreateView sets providerDetailsCode and programId to empty, and they are sent as they are.
     */
    public String requestId, itineraryId, providerDetailsCode, programId;

    /** Used by the system to restore the fragment; onCreate reads the bundle from the arguments. */
    public FlightItineraryFragment() {
    }

    /**
     * onCreateView reads every extra from this bundle, so it must hold the keys read there. The
     * bundle is kept as the arguments.
     */
    public FlightItineraryFragment(Bundle arguments) {
        this.arguments = arguments;
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the no-argument path leaves the field null, so a bundle passed to the constructor
        // is kept as it is.
        if (arguments == null) {
            arguments = getArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_itinerary, container, false);
        // The cast needs the host to be an AppCompatActivity; later code also casts it to
        // BaseActivity for analytics and popping fragments.
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, v);

        appData = SessionManager.getInstance().getApplicationData();
        // Resetting every contact field here means each new view starts the contact flow from
        // empty values, not from a previous dialog's input.
        providerDetailsCode = "";
        programId = "";
        itineraryId = "";
        requestId = "";
        nationality = "";
        email = "";
        mobile = "";
        lastName = "";
        middleName = "";
        firstName = "";
        salutationValue = "";
        mTxtFareDetailTitle.setVisibility(View.GONE);
        Bundle extras = arguments;
        // An exception while reading is swallowed, so the fields after the failing key keep
        // whatever values they had.
        try {
            originCity = extras.getString("originCity");
            destinationCity = extras.getString("destinationCity");
            departureFlightName = extras.getString("departure_flight_name");
            arrivalFlightName = extras.getString("arrival_flight_name");
            reviewResponse = extras.getParcelable("review_flight_response");
            fareSummary = extras.getParcelable("FareSummary");
            returnDate = extras.getString("returnDate");
            departureDate = extras.getString("departureDate");
            noOfAdults = extras.getString("noOfAdults");
            flightClass = extras.getString("mFlightClass");
            originFormatTime = extras.getString("origin_format_time");
            destinationFormatTime = extras.getString("destination_format_time");
            itineraryMetaData = extras.getString("ItineraryMetaData");
        } catch (Exception ignored) {
        }

        mRecReviewFlights.setLayoutManager(new LinearLayoutManager(activity));
        mRecTravellers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecMiniFare.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The mini fare list starts hidden, which is the GONE state its onClick toggle first
        // checks for.
        mRecMiniFare.setVisibility(View.GONE);

        // Wraps the terms text so that three ranges of it become links handled by mClickableSpan.
        SpannableString ss = new SpannableString(getString(R.string.flight_terms_condition));
        // The start and end values are character offsets into the flight terms string, so they
        // must match that resource's text; 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The third span runs to
        // the end of the string.
        ss.setSpan(new mClickableSpan(1), 32, 54, 33);
        ss.setSpan(new mClickableSpan(2), 70, 84, 33);
        ss.setSpan(new mClickableSpan(3), 86, getString(R.string.flight_terms_condition).length(), 33);
        mTxtPolicy.setText(ss);
        mTxtPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // When reviewResponse is null the list stays empty with no adapter, so the proceed check
        // passes with no travellers.
        travellers.clear();
        if (reviewResponse != null) {
            travellers = reviewResponse.getTraveller();
            mRecTravellers.setAdapter(new TravellerListAdapter(activity, travellers, this));
        }

        // getItineraryList reads the routes from reviewResponse, so this line needs a review
        // response in the arguments.
        mRecReviewFlights.setAdapter(new FlightReviewItineraryAdapter(activity, getItineraryList()));
        mTxtBaseFare.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getBaseFare()));
        mTxtTaxes.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getTaxes()));
        // With a zero discount the value, its title and the divider above it are all hidden, so
        // the fare block shows no empty discount row.
        if (fareSummary.getDiscount() != 0) {
            mTxtDiscount.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getDiscount()));
        } else {
            mTxtDiscount.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
            mTitleDiscount.setVisibility(View.GONE);
        }
        mTxtOtherCharges.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getMarkup()));
        mTxtTotalFare.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getTotalFare()));
        // Rounded to two decimals because this value, not the displayed string, is what
        // proceedToPayment sends.
        totalAmount = Utils.roundToTwoDecimals(fareSummary.getTotalFare());
        mItineraryLayout.setOnClickListener(this);
        mMiniFareLayout.setOnClickListener(this);
        mFareLayout.setOnClickListener(this);
        mTxtTitleFare.setOnClickListener(this);
        mBtnProceedPayment.setOnClickListener(this);
        return v;
    }

    /**
     * Flattens the routes into one model per flight, in route order and then flight order. Every
     * item gets the same class, origin city, destination city and departure date, so only the
     * airline name and return date differ between items.
     */
    private ArrayList<FlightItineraryModel> getItineraryList() {
        ArrayList<FlightItineraryModel> flightItineraryList = new ArrayList<>();
        ArrayList<ReviewRouteModel> routes = reviewResponse.getRoutes();
        for (int i = 0; i < routes.size(); i++) {
            for (int j = 0; j < routes.get(i).getFlights().size(); j++) {
                FlightItineraryModel flightItineraryModel = new FlightItineraryModel();
                flightItineraryModel.setFlights(routes.get(i).getFlights().get(j));
                // Only the first flight of the first route, and the first flight of any route
                // after the second, take the else branch. Example: routes [[A, B], [C]] give A the
                // departure airline and an empty return date, while B (j = 1) and C (i = 1) get
                // the arrival airline and the return date.
                if (i == 1 || j > 0) {
                    flightItineraryModel.setmFlightClass(flightClass);
                    flightItineraryModel.setmAirlineName(arrivalFlightName);
                    flightItineraryModel.setmOriginCity(originCity);
                    flightItineraryModel.setmDepartureCity(destinationCity);
                    flightItineraryModel.setmDepartureDate(departureDate);
                    flightItineraryModel.setmReturnDate(returnDate);
                } else {
                    flightItineraryModel.setmFlightClass(flightClass);
                    flightItineraryModel.setmAirlineName(departureFlightName);
                    flightItineraryModel.setmOriginCity(originCity);
                    flightItineraryModel.setmDepartureCity(destinationCity);
                    flightItineraryModel.setmReturnDate("");
                    flightItineraryModel.setmDepartureDate(departureDate);
                }
                flightItineraryList.add(flightItineraryModel);
            }
        }
        return flightItineraryList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps onEvent limited to while the
        // fragment is started; the calls must stay paired or EventBus will hold a stale
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar for this summary step each time the fragment resumes; onDestroy
        // switches it back to the review-flight step.
        openFlightScreen(5, 3, getString(R.string.txt_summary_flight));
    }

    @Override
    public void onClick(View v) {
        // The three headers each toggle one section between VISIBLE and GONE.
        if (v == mItineraryLayout) {
            if (mRecReviewFlights.getVisibility() == View.GONE) {
                mRecReviewFlights.setVisibility(View.VISIBLE);
            } else {
                mRecReviewFlights.setVisibility(View.GONE);
            }
            // Each click adds 180 degrees, so the arrow flips with the section on every toggle and
            // returns to its start after two clicks.
            mImgDownReview.setRotation(mImgDownReview.getRotation() + 180.0F);
        } else if (v == mMiniFareLayout) {
            if (mRecMiniFare.getVisibility() == View.GONE) {
                mRecMiniFare.setVisibility(View.VISIBLE);
            } else {
                mRecMiniFare.setVisibility(View.GONE);
            }
            mImgMiniFare.setRotation(mImgMiniFare.getRotation() + 180.0F);
        } else if (v == mFareLayout) {
            if (mFareView.getVisibility() == View.GONE) {
                mFareView.setVisibility(View.VISIBLE);
            } else {
                mFareView.setVisibility(View.GONE);
            }
            mImgDownFare.setRotation(mImgDownFare.getRotation() + 180.0F);
        } else if (v == mBtnProceedPayment) {
            // isValid stays true when the terms box is unticked, so the isChecked test below, and
            // not isValid, is what stops the request in that case.
            boolean isValid = true;
            if (mCheckTermsCond.isChecked()) {
                // Stops at the first traveller with a null or empty first name and shows one toast
                // for the whole list.
                for (TravellerModel traveller : travellers) {
                    if (traveller.getFirstName() == null || traveller.getFirstName().isEmpty()) {
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_fill_traveller_details));
                        isValid = false;
                        break;
                    }
                }
            } else {
                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_accept_tnc));
            }
            if (isValid) {
                if (mCheckTermsCond.isChecked()) {
                    // Sends the request id with the traveller list; PassengerResponseType makes
                    // the reply's data a Boolean, which onData unboxes.
                    PassengerRequestModel passengerRequestModel = new PassengerRequestModel();
                    passengerRequestModel.setRequestId(reviewResponse.getRequestId());
                    passengerRequestModel.setPaxDetail(travellers);
                    passengerRequestModel.setmActivityContext(activity);
                    passengerRequestModel.setBaseUrl("https://flights.api.example/V2/");
                    passengerRequestModel.setUrl("air/Itinerary/Passenger");
                    passengerRequestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
                    passengerRequestModel.setResponseType(new PassengerResponseType());
                    NetworkService.getInstance().performFetch(new PassengerResponseListener(), passengerRequestModel, true);
                }
            }
        }
    }

    /**
     * Handles the passenger details reply and starts the contact step that leads to the price
     * check.
     */
    public class PassengerResponseListener implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onData(Object responseData) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) responseData;
            // Drops the reply when the fragment is no longer attached, since the code below needs
            // the context and the dialog.
            if (getActivity() != null) {
                if (commonJsonObjModel != null) {
                    if (commonJsonObjModel.isSuccess()) {
                        // A true value moves on to the contact step; false shows the generic error
                        // toast, and a reply that is not a success shows nothing.
                        if ((boolean) commonJsonObjModel.getData()) {
                            // Contact values start from the logged-in user's app data, which may
                            // hold empty values that the dialog then asks for.
                            firstName = appData.getFirstName();
                            middleName = "";
                            lastName = appData.getLastName();
                            mobile = appData.getMobileNumber();
                            email = appData.getEmailId();
                            requestId = reviewResponse.getRequestId();
                            itineraryId = reviewResponse.getItineraryId();
                            // middleName was set to empty just above, so this condition holds and
                            // the dialog opens; the price check then starts from the dialog's save
                            // button.
                            if (TextUtils.isEmpty(salutationValue)
                                    || TextUtils.isEmpty(firstName)
                                    || TextUtils.isEmpty(lastName)
                                    || TextUtils.isEmpty(middleName)
                                    || TextUtils.isEmpty(mobile)
                                    || TextUtils.isEmpty(email)
                                    || TextUtils.isEmpty(requestId) || TextUtils.isEmpty(itineraryId)) {
                                try {
                                    // open dialog to get details
                                    final Dialog dialog = new Dialog(activity);
                                    dialog.setContentView(R.layout.add_user_details_popup);
                                    // Done after setContentView so the dialog window spans the
                                    // full width while fitting its content in height.
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    salutationSpinner = dialog.findViewById(R.id.salutation);
                                    // The spinner shows the salutations array, starting on its
                                    // placeholder entry.
                                    ArrayAdapter<String> array_spinner = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, salutations);
                                    array_spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    salutationSpinner.setAdapter(array_spinner);

                                    firstNameInput = dialog.findViewById(R.id.userFirstName);
                                    // Each input is prefilled only when its value is non-empty, so
                                    // the user edits the app data values instead of retyping them.
                                    if (firstName != null && !firstName.equals("")) {
                                        firstNameInput.setText(firstName);
                                    }

                                    middleNameInput = dialog.findViewById(R.id.userMiddleName);
                                    if (middleName != null && !middleName.equals("")) {
                                        middleNameInput.setText(middleName);
                                    }

                                    lastNameInput = dialog.findViewById(R.id.userlastName);
                                    if (lastName != null && !lastName.equals("")) {
                                        lastNameInput.setText(lastName);
                                    }
                                    // Warns as soon as the dialog is built when the prefilled last
                                    // name is shorter than the three characters the save check
                                    // demands.
                                    if (lastName != null && lastName.length() < 3) {
                                        Toast.makeText(getContext(), R.string.error_last_name_length_validation, Toast.LENGTH_SHORT).show();
                                    }
                                    mobileInput = dialog.findViewById(R.id.userMobile);
                                    if (mobile != null && !mobile.equals("")) {
                                        mobileInput.setText(mobile);
                                    }

                                    emailInput = dialog.findViewById(R.id.userEmail);
                                    if (email != null && !email.equals("")) {
                                        emailInput.setText(email);
                                    }

                                    Button btnClose = dialog.findViewById(R.id.btn_save);
                                    // The listener reads the input fields assigned above, so they
                                    // must be set before the button can be pressed.
                                    btnClose.setOnClickListener(new SaveDetailsClickListener(FlightItineraryFragment.this, dialog));

                                    dialog.show();
                                } catch (Exception ignored) {
                                }
                            } else {
                                requestPriceCheck();
                            }
                        } else {
                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_text));
                        }
                    }
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Builds the contact details and price check request from the current fields and fires it. Any
     * exception while building is swallowed, so the user sees nothing and no request is made.
     */
    public void requestPriceCheck() {
        try {
            ContactDetails contact = new ContactDetails();
            contact.setPrefix(salutationValue);
            contact.setFirstName(firstName);
            contact.setMiddleName(middleName);
            contact.setLastName(lastName);
            // Parts are joined with single spaces, so an empty middle name leaves two spaces:
            // "Mr", "First", "" and "Last" give "Mr First  Last".
            contact.setFullName(salutationValue + " " + firstName + " " + middleName + " " + lastName);
            contact.setEmail(email);
            contact.setMobile(mobile);
            // The mobile number is sent again as the telephone number.
            contact.setTelephone(mobile);
            contact.setNationality(nationality);

            FlightPriceCheckRequestModel priceCheckRequestModel = new FlightPriceCheckRequestModel();
            priceCheckRequestModel.setmActivityContext(activity);
            priceCheckRequestModel.setRequestId(requestId);
            priceCheckRequestModel.setItineraryId(itineraryId);
            priceCheckRequestModel.setProgramId(programId);
            priceCheckRequestModel.setProviderDetailsCode(providerDetailsCode);
            priceCheckRequestModel.setContactDetails(contact);

            // Stores the email and mobile used here in the session's app data, so receipts go to
            // the details entered for this booking. This local shadows the appData field.
            ApplicationDataModel appData = SessionManager.getInstance().getApplicationData();
            appData.setUserEmailNoForReceipt(email);
            appData.setUserMobileNoForReceipt(mobile);
            SessionManager.getInstance().saveApplicationData(appData);
            priceCheckRequestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
            priceCheckRequestModel.setBaseUrl("https://flights.api.example/V2/");
            priceCheckRequestModel.setUrl("air/Itinerary/PriceCheck");
            priceCheckRequestModel.setResponseType(new PriceCheckResponseType());
            NetworkService.getInstance().performFetch(new flightPriceCheckResponse(), priceCheckRequestModel, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the price check reply, sorting it by the bookingContinue and priceChanged flags; it
     * also acts as the dismiss button listener for the message dialog.
     */
    public class flightPriceCheckResponse implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // Failure replies are tracked with their message before it is shown as a toast.
            String response = commonJsonObjModel.getMessage();
            trackFailure(response);

            Utils.showToast(activity, Toast.LENGTH_SHORT, response);

        }

        @Override
        public void onData(Object responseData) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) responseData;
            if (getActivity() != null) {
                try {
                    if (commonJsonObjModel.isSuccess()) {
                        // Booking can continue at the same price, so payment starts right away
                        // with totalAmount from the fare summary.
                        if (((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).isBookingContinue() && !((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).isPriceChanged()) {
                            proceedToPayment();
                        } else if (((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).isPriceChanged() && ((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).isBookingContinue()) {
                            oldPrice = ((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).getOldPrice();
                            updatedPrice = ((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).getUpdatedPrice();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            // Only a strict drop or rise opens a dialog; equal old and new prices
                            // with priceChanged set show nothing. A drop offers a single Okay
                            // button, and a rise offers proceed or redo search.
                            if (updatedPrice < oldPrice) {
                                // Example: old 5400.5 and new 5200 give "5400.50' to 'Rs.5200.00"
                                // inside the congratulation text.
                                alertDialog.setMessage(getString(R.string.txt_congrats_price)
                                        + String.format("%.2f", oldPrice) + "' to 'Rs."
                                        + String.format("%.2f", updatedPrice) + getString(R.string.txt_grab_seat));
                                alertDialog.setPositiveButton("Okay", new PriceChangeOkListener(FlightItineraryFragment.this));
                                alertDialog.create().show();
                            } else if (updatedPrice > oldPrice) {
                                // These prices are joined as raw floats, not formatted, so 5400.5
                                // appears as "5400.5".
                                alertDialog.setMessage(getString(R.string.txt_no_price_change) + oldPrice + "' to 'Rs." + updatedPrice + "'.\n" + getString(R.string.txt_book_price));
                                alertDialog.setPositiveButton(getString(R.string.txt_proceed), new PriceChangeProceedListener(FlightItineraryFragment.this));
                                alertDialog.setNegativeButton(getString(R.string.txt_redo_search), new RedoSearchListener(this, commonJsonObjModel, FlightItineraryFragment.this));
                                alertDialog.create().show();
                            }
                        } else if (!((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).isPriceChanged() && !((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).isBookingContinue()) {
                            String response = commonJsonObjModel.getMessage().equalsIgnoreCase("") ? ((FlightPriceCheckResponseModel) commonJsonObjModel.getData()).getProviderMessage() : commonJsonObjModel.getMessage();
                            trackFailure(response);
                            Utils.showMessageDialog(activity, response, this);
                        }
                    } else {
                        // A reply that is not a success only gets the generic toast and is not
                        // tracked.
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
                    }
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            String response = error.getMessage();
            trackFailure(response);

            Utils.showToast(activity, Toast.LENGTH_SHORT, response);
        }

        /**
         * Records a FAILURE event for the flight confirm step, with the message after a
         * "$message:" prefix; the cast needs the host to be a BaseActivity.
         */
        public final void trackFailure(String response) {
            MatomoUtils.trackEvent((BaseActivity) activity,
                    "",
                    "$message:" + response,
                    "FAILURE",
                    "FLIGHT",
                    "CONFIRM");
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Records a SUCCESS analytics event with the request id, itinerary id and itinerary price,
     * each as a "$key:value" part, then hands a payment details model to PaymentUtil.
     */
    public void proceedToPayment() {
        MatomoUtils.trackEvent((BaseActivity) activity,
                "",
                "$" + "requestId" + ":" + reviewResponse.getRequestId() + "$" +
                        "ITINERARY_ID" + ":" + reviewResponse.getItineraryId() + "$" +
                        "ITINERARY_PRICE" + ":" + reviewResponse.getItineraryPrice() + "$",
                "SUCCESS",
                "FLIGHT",
                "CONFIRM");

        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
        paymentDetailsModel.setModuleId("ba28f740-da29-11e7-960e-00155dc90735");
        // Either the fare summary total or the updated price set by a price change listener,
        // whichever was assigned last.
        paymentDetailsModel.setTotalAmount(totalAmount);
        paymentDetailsModel.setRequestId(reviewResponse.getRequestId());
        // App data values win, and the values from the contact dialog are used only when app data
        // has an empty email or mobile.
        paymentDetailsModel.setEmailId(TextUtils.isEmpty(appData.getEmailId()) ? email : appData.getEmailId());
        paymentDetailsModel.setMobileNumber(TextUtils.isEmpty(appData.getMobileNumber()) ? mobile : appData.getMobileNumber());
        // With a return date this gives "X to Y Flight for D1 and X to Y Flight for D2", with the
        // same origin and destination in both parts; without one, only the first part.
        paymentDetailsModel.setDescription(!TextUtils.isEmpty(returnDate) ? originCity + " to " + destinationCity + " Flight for " + departureDate + " and " + originCity + " to " + destinationCity + " Flight for " + returnDate : originCity + " to " + destinationCity + " Flight for " + departureDate);

        PaymentUtil.proceedPayment(getActivity(), paymentDetailsModel);
    }

    /**
     * Receives an edited traveller posted on EventBus while the fragment is started. The event's
     * extras hold the list position, 0 when absent, and the traveller parcelable.
     */
    @Subscribe
    public void onEvent(TravellerEditFragment nInstructionEvent) {
        if (nInstructionEvent != null && nInstructionEvent.extras != null) {
            // Replaces the entry in place, so the position must lie inside the list or set throws.
            travellers.set(nInstructionEvent.extras.getInt("position", 0), nInstructionEvent.extras.getParcelable("traveller"));
            mRecTravellers.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Link handler for the terms text; action holds the span number set in onCreateView.
     */
    public class mClickableSpan extends ClickableSpan {
        public int action;

        public mClickableSpan(int act) {
            action = act;
        }

        @Override
        public void onClick(View widget) {
            // Span 1 shows the fare rules, using the cached text when there is some and fetching
            // it otherwise; span 2 opens the booking policy page and span 3 the terms page.
            if (action == 1) {
                if (TextUtils.isEmpty(fareRulesText)) {
                    getFareRules();
                } else {
                    Utils.showStaticContent(getActivity().getResources().getString(R.string.static_content_flight_rules_regulation), getString(R.string.static_content_short_name), getActivity(), fareRulesText);
                }
            } else if (action == 2) {
                Utils.showStaticPage(getActivity(), getActivity().getResources().getString(R.string.static_content_flight_booking_policy), getString(R.string.static_content_short_name));
            } else if (action == 3) {
                Utils.showStaticPage(getActivity(), getActivity().getResources().getString(R.string.static_content_flight_terms_condition_link), getString(R.string.static_content_short_name));
            }
        }
    }

    /**
     * Fare rules text cached from the first fare rules reply, so later taps on span 1 skip the
     * request.
     */
    public String fareRulesText;

    private void getFareRules() {
        try {
            // Requests only while nothing is cached, so a reply with text stops further fetches.
            // The URL carries the request id from reviewResponse.
            if (fareRulesText == null) {
                Request request = new Request();
                request.setmActivityContext(activity);
                request.setBaseUrl("https://flights.api.example/V2/");
                request.setUrl("air/request/" + reviewResponse.getRequestId() + "/FareRules");
                request.setHeaders(ModuleHeaderGenerator.getHeaders());
                request.setResponseType(new FareRulesResponseType());
                NetworkService.getInstance().performSubmit(new FareRulesListener(), request, true);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the fare rules reply and shows the text on the static content screen.
     */
    public class FareRulesListener implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, commonJsonObjModel.toString());
        }

        @Override
        public void onData(Object responseData) {
            CommonJsonArrayModel<FareSearchResponseModel> commonJsonArrayModel =
                    (CommonJsonArrayModel<FareSearchResponseModel>) responseData;
            if (getActivity() != null) {
                if (commonJsonArrayModel != null && commonJsonArrayModel.isSuccess()) {
                    if (commonJsonArrayModel.getData() != null && commonJsonArrayModel.getData().size() > 0) {
                        // Only the text of the first fare section of the first result is kept.
                        ArrayList<FareSectionModel> fareSections = commonJsonArrayModel.getData().get(0).getFareSections();
                        if (fareSections.size() > 0) {
                            fareRulesText = fareSections.get(0).getText();
                        }
                    }
                }
                // Shown even when the reply held no text, in which case fareRulesText keeps its
                // earlier value.
                Utils.showStaticContent(getActivity().getResources().getString(R.string.static_content_flight_rules_regulation), getString(R.string.static_content_short_name), getActivity(), fareRulesText);
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, error.toString());
        }
    }

    /**
     * Passes the trip's dates, cities and adult count along with the screen, step and title to
     * FlightUtils.configureToolbar.
     */
    public void openFlightScreen(int screenId, int stepId, String title) {
        Bundle extras = new Bundle();
        extras.putString("departureDate", departureDate);
        extras.putString("returnDate", returnDate);
        extras.putString("originCity", originCity);
        extras.putString("destinationCity", destinationCity);
        extras.putString("noOfAdults", noOfAdults);
        FlightUtils.configureToolbar(activity, screenId, extras, stepId, title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the review-flight toolbar title when this fragment is destroyed.
        openFlightScreen(4, 3, getString(R.string.txt_review_flight));
    }
}
