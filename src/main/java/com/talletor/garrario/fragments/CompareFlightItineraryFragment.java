/*
 * Runs the last review step of a flight booking and hands the booking to payment. onCreateView
 * reads the trip, traveller and fare data from the arguments and fills the itinerary list,
 * traveller list and fare breakdown. Proceed then takes a fixed chain of calls: passenger submit,
 * contact details from the session or a dialog, price check, an optional price-change
 * confirmation, and finally payment. The contact-detail string fields and totalAmount are state
 * shared along that chain. Edited travellers come back through EventBus, which is only registered
 * between onStart and onStop.
 */
package com.talletor.garrario.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.garrario.adapters.CompareFlightReviewItineraryAdapter;
import com.talletor.garrario.adapters.CompareTravellerListAdapter;
import com.talletor.garrario.model.CompareContactDetails;
import com.talletor.garrario.model.CompareFareSearchResponseModel;
import com.talletor.garrario.model.CompareFareSectionModel;
import com.talletor.garrario.model.CompareFareSummary;
import com.talletor.garrario.model.CompareFlightItineraryModel;
import com.talletor.garrario.model.CompareFlightPriceCheckRequestModel;
import com.talletor.garrario.model.CompareFlightPriceCheckResponseModel;
import com.talletor.garrario.model.ComparePassengerRequestModel;
import com.talletor.garrario.model.CompareReviewFlightResponseModel;
import com.talletor.garrario.model.CompareReviewRouteModel;
import com.talletor.garrario.model.CompareTravellerModel;
import com.talletor.garrario.utils.GarraRioUtils;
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
import com.talletor.utility.Validation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.spongycastle.crypto.engines.FormFieldHelpers;

/**
 * Acts as the click handler for the collapsible sections and the proceed button, and as the
 * traveller-list callback passed to CompareTravellerListAdapter.
 */
public class CompareFlightItineraryFragment extends BaseFragment implements View.OnClickListener, CompareTravellerListAdapter.OnTravellerClickListener {
    @BindView(R.id.layout_review)
    public ConstraintLayout mItineraryLayout;
    @BindView(R.id.layout_main_fare)
    public ConstraintLayout mFareLayout;
    @BindView(R.id.check_terms_cond)
    public AppCompatCheckBox mCheckTermsCond;
    @BindView(R.id.rec_traveller)
    public RecyclerView mRecTravellers;
    @BindView(R.id.rec_review)
    public RecyclerView mRecReviewFlights;
    @BindView(R.id.btnProceedPayment)
    public CustomButton mBtnProceedPayment;
    @BindView(R.id.txt_policy)
    public CustomTextView mTxtPolicy;
    @BindView(R.id.imgDown)
    public CustomImageView mImgDownReview;
    @BindView(R.id.imgDown3)
    public CustomImageView mImgMiniFare;
    @BindView(R.id.imgDown4)
    public CustomImageView mImgDownFare;
    @BindView(R.id.layout_mini_fare)
    public ConstraintLayout mMiniFareLayout;
    @BindView(R.id.rec_mini_fare)
    public RecyclerView mRecMiniFare;
    @BindView(R.id.txt_value_base_fare)
    public CustomTextView mTxtBaseFare;
    @BindView(R.id.txt_value_discount)
    public CustomTextView mTxtDiscount;
    @BindView(R.id.txt_value_taxes)
    public CustomTextView mTxtTaxes;
    @BindView(R.id.txt_value_other_charges)
    public CustomTextView mTxtOtherCharges;
    @BindView(R.id.txt_title_discount)
    public CustomTextView mTitleDiscount;
    @BindView(R.id.view3)
    public CustomImageView mViewDivider;
    @BindView(R.id.fare_layout)
    public View mFareView;
    @BindView(R.id.txt_title_fare)
    public CustomTextView mTxtTitleFare;
    @BindView(R.id.txt_fare_detail_title)
    public CustomTextView mTxtFareDetailTitle;
    @BindView(R.id.txt_value_total_fare)
    public CustomTextView mTxtTotalFare;

    /**
     * Host activity cast in onCreateView; the network listeners and dialogs use it for toasts and
     * as their context.
     */
    public AppCompatActivity activity;
    /**
     * Set by the one-argument constructor, or read back from getArguments in onCreate when the
     * system recreates the fragment.
     */
    public Bundle arguments;
    public ArrayList<CompareTravellerModel> travellers = new ArrayList<>();
    public Spinner salutationSpinner;
    /**
     * The first entry is a placeholder: the dialog's save button refuses to continue while it is
     * selected.
     */
    public String[] salutations = {"Select", "Mr", "Mrs", "Ms"};
    public TextInputEditText firstNameInput, middleNameInput, lastNameInput, mobileInput, emailInput;
    /**
     * Contact details sent in the price check, filled from the session user or the dialog.
     * programId and providerDetailsCode are only ever set to the empty string in the shown code.
     */
    public String prefix, firstName, middleName, lastName, mobile, email, nationality, requestId,
            itineraryId, programId, providerDetailsCode;
    public CompareFareSummary fareSummary;
    public String originCity, destinationCity, departureFlightName, arrivalFlightName, returnDate, departureDate,
            noOfAdults, flightClass, originFormatTime, destinationFormatTime, fareRulesText, itineraryMetaData;
    /**
     * Prices from a price-check response whose price changed; the dialog buttons read them later
     * to set totalAmount.
     */
    public float oldPrice, updatedPrice;
    public ApplicationDataModel userModel;
    public CompareReviewFlightResponseModel reviewFlightResponse;

    /** Used by the system to restore the fragment; onCreate reads the arguments back. */
    public CompareFlightItineraryFragment() {
    }

    /** The bundle is kept as the arguments. */
    public CompareFlightItineraryFragment(Bundle arguments) {
        // Kept in the field as well as in setArguments, so onCreate only needs the getArguments
        // fallback when this constructor was not used.
        this.arguments = arguments;
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null when the one-argument constructor ran; after a restore through the no-argument
        // constructor, the bundle is only reachable through getArguments.
        if (arguments == null) {
            arguments = getArguments();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itinerary, container, false);
        // Must run before ButterKnife.bind and before any code below that uses activity as a
        // context.
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);

        userModel = SessionManager.getInstance().getApplicationData();

        // Reset to empty strings on every new view so the TextUtils.isEmpty checks in
        // PassengerResponseListener see empty values rather than values left from an earlier view.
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
        prefix = "";
        mTxtFareDetailTitle.setVisibility(View.GONE);
        Bundle extras = arguments;
        // Any exception while reading the bundle, such as a null bundle, is swallowed, and the
        // trip fields keep their earlier values (null on a fresh instance).
        try {
            originCity = extras.getString("originCity");
            destinationCity = extras.getString("destinationCity");
            departureFlightName = extras.getString("departure_flight_name");
            arrivalFlightName = extras.getString("arrival_flight_name");

            reviewFlightResponse = extras.getParcelable("review_flight_response");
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

        mRecMiniFare.setVisibility(View.GONE);

        // The three spans cover fixed character ranges of the terms string, with the third running
        // to its end, so rewording that string means moving these offsets too. The numbers passed
        // to mClickableSpan choose the fare-rules, booking-policy and terms actions.
        SpannableString ss = new SpannableString(getString(R.string.flight_terms_condition));
        ss.setSpan(new mClickableSpan(1), 32, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new mClickableSpan(2), 70, 84, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new mClickableSpan(3), 86, getString(R.string.flight_terms_condition).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPolicy.setText(ss);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // instances.
        mTxtPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // Cleared first so a recreated view does not append the traveller list a second time.
        travellers.clear();

        if(reviewFlightResponse != null) {
            travellers.addAll(reviewFlightResponse.getTraveller());
            mRecTravellers.setAdapter(new CompareTravellerListAdapter(activity, travellers, this));
        }

        //******Set Flights*********//
        ArrayList<CompareFlightItineraryModel> flightList = new ArrayList<>();
        // Flattens every flight of every route into one list, one CompareFlightItineraryModel for
        // each flight.
        ArrayList routes = reviewFlightResponse.getRoutes();
        for (int routeIndex = 0; routeIndex < routes.size(); routeIndex++) {
            for (int flightIndex = 0; flightIndex < ((CompareReviewRouteModel) routes.get(routeIndex)).getFlights().size(); flightIndex++) {
                CompareFlightItineraryModel itineraryModel = new CompareFlightItineraryModel();
                itineraryModel.setFlights(((CompareReviewRouteModel) routes.get(routeIndex)).getFlights().get(flightIndex));
                // Only the first flight of the onward route is shown without a return date
                if (routeIndex != 1 && flightIndex <= 0) {
                    itineraryModel.setmFlightClass(flightClass);
                    itineraryModel.setmAirlineName(departureFlightName);
                    itineraryModel.setmOriginCity(originCity);
                    itineraryModel.setmDepartureCity(destinationCity);
                    itineraryModel.setmReturnDate("");
                    itineraryModel.setmDepartureDate(departureDate);
                } else {
                    itineraryModel.setmFlightClass(flightClass);
                    itineraryModel.setmAirlineName(arrivalFlightName);
                    itineraryModel.setmOriginCity(originCity);
                    itineraryModel.setmDepartureCity(destinationCity);
                    itineraryModel.setmDepartureDate(departureDate);
                    itineraryModel.setmReturnDate(returnDate);
                }
                flightList.add(itineraryModel);
            }
        }
        mRecReviewFlights.setAdapter(new CompareFlightReviewItineraryAdapter(activity, flightList));

        //*******Set Fare*******//
        mTxtBaseFare.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getBaseFare()));
        // Each amount is formatted with two decimals after the currency string, e.g. 1234.5
        // becomes "1234.50". String.format uses the default locale, so the decimal separator can
        // differ by device.
        mTxtTaxes.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getTaxes()));

        // A zero discount hides the value, its title and the divider, so no empty discount row is
        // shown.
        if (fareSummary.getDiscount() != 0) {
            mTxtDiscount.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getDiscount()));
        } else {
            mTxtDiscount.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
            mTitleDiscount.setVisibility(View.GONE);
        }

        mTxtOtherCharges.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getMarkup()));
        mTxtTotalFare.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getTotalFare()));

        // The starting amount passed to proceedToPayment; a price-check dialog replaces it when
        // the server reports a changed price.
        totalAmount = Utils.roundToTwoDecimals(
                fareSummary.getTotalFare()
        );

        mItineraryLayout.setOnClickListener(v -> onClick(v));
        mMiniFareLayout.setOnClickListener(v -> onClick(v));
        mFareLayout.setOnClickListener(v -> onClick(v));
        mTxtTitleFare.setOnClickListener(v -> onClick(v));
        mBtnProceedPayment.setOnClickListener(v -> onClick(v));
        return view;
    }

   @Override
    public final void onClick(View v) {
        // Each section toggle flips GONE and VISIBLE and turns its arrow by 180 degrees. The arrow
        // therefore matches the open state only if the layout's starting visibility matches the
        // arrow's starting rotation.
        if (v == mItineraryLayout) {
            if (mRecReviewFlights.getVisibility() == View.GONE) {
                mRecReviewFlights.setVisibility(View.VISIBLE);
            } else {
                mRecReviewFlights.setVisibility(View.GONE);
            }
            mImgDownReview.setRotation(mImgDownReview.getRotation() + 180);

        } else if (v == mMiniFareLayout) {
            if (mRecMiniFare.getVisibility() == View.GONE) {
                mRecMiniFare.setVisibility(View.VISIBLE);
            } else {
                mRecMiniFare.setVisibility(View.GONE);
            }
            mImgMiniFare.setRotation(mImgMiniFare.getRotation() + 180);
        } else if (v == mFareLayout) {
            if (mFareView.getVisibility() == View.GONE) {
                mFareView.setVisibility(View.VISIBLE);
            } else {
                mFareView.setVisibility(View.GONE);
            }
            mImgDownFare.setRotation(mImgDownFare.getRotation() + 180);

        } else if (v == mBtnProceedPayment) {

            // Terms acceptance is checked first. Then the travellers are scanned in list order,
            // and the scan stops at the first one with a null or empty first name, so only one
            // toast is shown.
            boolean allGood = true;

            if (mCheckTermsCond.isChecked()) {
                for (CompareTravellerModel traveller : travellers) {
                    if (traveller.getFirstName() == null || traveller.getFirstName().isEmpty()) {
                        allGood = false;
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_fill_traveller_details));
                        break;
                    }
                }
            } else {
                allGood = false;
                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_accept_tnc));
            }

            if (allGood && mCheckTermsCond.isChecked()) {
                // Sends the request id and the full traveller list. The typed response is a
                // Boolean wrapped in CommonJsonObjModel, which PassengerResponseListener.onData
                // reads.
                ComparePassengerRequestModel request = new ComparePassengerRequestModel();
                request.setRequestId(reviewFlightResponse.getRequestId());
                request.setPaxDetail(travellers);
                request.setmActivityContext((AppCompatActivity) getActivity());
                request.setBaseUrl("https://api.example/V2/");
                request.setUrl("air/Itinerary/Passenger");
                request.setHeaders(ModuleHeaderGenerator.generate());
                request.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                });
                NetworkService.getInstance().performFetch(new PassengerResponseListener(), request, true);
            }
        }
    }

    /**
     * Handles the passenger submit. A true data value starts the contact-detail step, which ends
     * in requestPriceCheck either at once or from the dialog's save button.
     */
    public class PassengerResponseListener implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, response.getMessage());
        }

        @Override
        public void onData(Object response) {
            CommonJsonObjModel result = (CommonJsonObjModel) response;
            // Skips all UI work once the fragment is detached, since getString and the dialog need
            // an attached fragment.
            if (getActivity() != null) {
                if (result != null && result.isSuccess()) {
                    if (((Boolean) result.getData()) == true) {
                        // Contact details are taken first from the logged-in user in the session.
                        // requestId and itineraryId come from the review response.
                        firstName = userModel.getFirstName();
                        middleName = "";
                        lastName = userModel.getLastName();
                        mobile = userModel.getMobileNumber();
                        email = userModel.getEmailId();
                        requestId = reviewFlightResponse.getRequestId();
                        itineraryId = reviewFlightResponse.getItineraryId();

                        // Goes straight to the price check only when none of these eight values is
                        // empty. Otherwise the dialog below lets the user complete them.
                        if (!((TextUtils.isEmpty(prefix)) || TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(middleName) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(email) || TextUtils.isEmpty(requestId) || TextUtils.isEmpty(itineraryId))) {
                            requestPriceCheck();
                        } else {
                            try {
                                // custom dialog
                                final Dialog dialog = new Dialog(activity);
                                dialog.setContentView(R.layout.add_user_details_popup);
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                salutationSpinner = dialog.findViewById(R.id.salutation);
                                // The spinner lists the salutations array, so index 0 is the
                                // "Select" placeholder.
                                ArrayAdapter ad = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, salutations);
                                ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                salutationSpinner.setAdapter(ad);
                                firstNameInput = dialog.findViewById(R.id.userFirstName);
                                // Each input is prefilled only with a non-empty value from the
                                // session, so the user edits known details instead of retyping
                                // them.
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
                                // Warns as soon as the dialog opens if the session last name is
                                // under three characters, because the save button rejects such a
                                // name.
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

                                Button dialogButton = (Button) dialog.findViewById(R.id.btn_save);
                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Checks run in order: salutation, first name, last name,
                                        // email, mobile. Each failure shows a toast and returns,
                                        // leaving the dialog open. Fields assigned before the
                                        // failing check keep their new values for the next
                                        // attempt.
                                        if (!salutationSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                                            prefix = salutationSpinner.getSelectedItem().toString().trim();
                                        } else {
                                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_select_salutation));
                                            return;
                                        }
                                        if (!firstNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                                            // The name is accepted only when FormFieldHelpers.trimmedLength returns between
                                            // 3 and 25 inclusive. The last name uses the same
                                            // bounds.
                                            if (FormFieldHelpers.trimmedLength(firstNameInput) >= 3 && FormFieldHelpers.trimmedLength(firstNameInput) <= 25) {
                                                firstName = android.support.v4.media.TextAndViewHelpers.getText(firstNameInput);
                                            } else {
                                                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_first_name_length_validation));
                                                return;
                                            }
                                        } else {
                                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_first_name));
                                            return;
                                        }

                                        if (!lastNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                                            // Uses the same 3 to 25 bound as the first name; an
                                            // empty input gets its own message below.
                                            if (FormFieldHelpers.trimmedLength(lastNameInput) >= 3 && FormFieldHelpers.trimmedLength(lastNameInput) <= 25) {
                                                lastName = android.support.v4.media.TextAndViewHelpers.getText(lastNameInput);
                                            } else {
                                                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_last_name_length_validation));
                                                return;
                                            }
                                        } else {
                                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_last_name));
                                            return;
                                        }

                                        // The email is stored in the field before it is validated,
                                        // so a rejected address still replaces the earlier value.
                                        if (!emailInput.getText().toString().trim().equalsIgnoreCase("")) {
                                            email = android.support.v4.media.TextAndViewHelpers.getText(emailInput);
                                            if (!Validation.isValidEmail(email)) {
                                                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_invalid_email));
                                                return;
                                            }
                                        } else {
                                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_email));
                                            return;
                                        }

                                        if (!mobileInput.getText().toString().trim().equalsIgnoreCase("")) {
                                            // The mobile number passes only when
                                            // FormFieldHelpers.textLength returns exactly 10; any
                                            // other length shows the same message as an empty
                                            // field.
                                            if (FormFieldHelpers.textLength(mobileInput) == 10) {
                                            } else {
                                                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_valid_mobile_number));
                                                return;
                                            }
                                        } else {
                                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_please_enter_valid_mobile_number));
                                            return;
                                        }
                                        // Read only after every check has passed. The dialog is
                                        // then closed before the price check starts, so the user
                                        // cannot press save twice from it.
                                        mobile = android.support.v4.media.TextAndViewHelpers.getText(mobileInput);
                                        dialog.dismiss();
                                        requestPriceCheck();
                                    }
                                });
                                dialog.show();
                            } catch (Exception e1) {
                            }
                        }
                    } else {
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_text));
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
     * Builds the contact block from the shared fields and asks the server to confirm the itinerary
     * price. flightPriceCheckResponse then decides whether to pay, ask about a changed price, or
     * report a failure.
     */
    public final void requestPriceCheck() {
        try {
            CompareContactDetails contactDetails = new CompareContactDetails();
            contactDetails.setPrefix(prefix);
            contactDetails.setFirstName(firstName);
            contactDetails.setMiddleName(middleName);
            contactDetails.setLastName(lastName);
            // Joins the four parts with single spaces. An empty middle name therefore leaves two
            // spaces, e.g. "Mr" "A" "" "B" gives "Mr A  B".
            contactDetails.setFullName(prefix + " " + firstName + " " + middleName + " " + lastName);
            contactDetails.setEmail(email);
            contactDetails.setMobile(mobile);
            // The same mobile value fills both the mobile and the telephone fields.
            contactDetails.setTelephone(mobile);
            contactDetails.setNationality(nationality);

            CompareFlightPriceCheckRequestModel request = new CompareFlightPriceCheckRequestModel();

            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setRequestId(requestId);
            request.setItineraryId(itineraryId);
            request.setProgramId(programId);
            request.setProviderDetailsCode(providerDetailsCode);
            request.setContactDetails(contactDetails);

            // The email and mobile are saved into the session data for the receipt before the
            // request is sent, so they are stored even if the price check then fails.
            ApplicationDataModel model = SessionManager.getInstance().getApplicationData();
            model.setUserEmailNoForReceipt(email);
            model.setUserMobileNoForReceipt(mobile);
            SessionManager.getInstance().saveApplicationData(model);

            request.setHeaders(ModuleHeaderGenerator.generate());
            request.setBaseUrl("https://api.example/V2/");
            request.setUrl("air/Itinerary/PriceCheck");
            request.setResponseType(new TypeToken<CommonJsonObjModel<CompareFlightPriceCheckResponseModel>>() {
            });
            NetworkService.getInstance().performFetch(new flightPriceCheckResponse(), request, true);
        } catch (Exception e1) {
        }
    }

    /**
     * The amount charged in proceedToPayment, rounded to two decimals. It is the fare summary
     * total unless a price-change dialog replaced it with updatedPrice.
     */
    public double totalAmount = 0;

    /**
     * Also serves as the dismiss listener for the failure message dialog through its own onClick.
     */
    public class flightPriceCheckResponse implements RetrofitListener, DialogInterface.OnClickListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, response.getMessage());
            // Non-data responses are recorded as a failure event as well as shown to the user.
            logFailure(response.getMessage());
        }

        @Override
        public void onData(Object response) {
            CommonJsonObjModel result = (CommonJsonObjModel) response;
            if (getActivity() != null) {
                try {
                    // The branch is chosen from the two response flags. Continue without a price
                    // change pays at once. Continue with a changed price asks the user first.
                    // Neither flag set shows the failure message.
                    if (result.isSuccess()) {
                        if ((((CompareFlightPriceCheckResponseModel) result.getData()).isBookingContinue() && !((CompareFlightPriceCheckResponseModel) result.getData()).isPriceChanged())) {
                            proceedToPayment();
                        } else if (((CompareFlightPriceCheckResponseModel) result.getData()).isPriceChanged() && ((CompareFlightPriceCheckResponseModel) result.getData()).isBookingContinue()) {
                            // Read into fields so the dialog button listeners can use them after
                            // this method returns.
                            oldPrice = ((CompareFlightPriceCheckResponseModel) result.getData()).getOldPrice();
                            updatedPrice = ((CompareFlightPriceCheckResponseModel) result.getData()).getUpdatedPrice();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            // Worked case: old 5000 and updated 4800 shows the lower-price message
                            // with "5000.00" and "4800.00" and a single Okay button. Pressing it
                            // sets totalAmount to 4800.0 and pays.
                            if (updatedPrice < oldPrice) {
                                alertDialog.setMessage(getString(R.string.txt_congrats_price) + String.format("%.2f", oldPrice) + "' to 'Rs." + String.format("%.2f", updatedPrice) + getString(R.string.txt_grab_seat));
                                alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        totalAmount = Utils.roundToTwoDecimals(
                                                updatedPrice
                                        );
                                        proceedToPayment();
                                    }
                                });
                                alertDialog.create().show();
                            } else if (updatedPrice > oldPrice) {
                                // The higher-price message appends the floats as they are, so 5200
                                // appears as "5200.0" rather than with two fixed decimals. The
                                // user can accept the new price or go back one fragment to search
                                // again.
                                alertDialog.setMessage(getString(R.string.txt_no_price_change) + oldPrice + "' to 'Rs." + updatedPrice + "'.\n" + getString(R.string.txt_book_price));
                                alertDialog.setPositiveButton(getString(R.string.txt_proceed), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        totalAmount = Utils.roundToTwoDecimals(
                                                updatedPrice
                                        );
                                        proceedToPayment();
                                    }
                                });
                                alertDialog.setNegativeButton(getString(R.string.txt_redo_search), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        logFailure(result.getMessage());
                                        ((BaseActivity) getActivity()).popFragments(1);
                                    }
                                });
                                alertDialog.create().show();
                            }
                        } else if ((!((CompareFlightPriceCheckResponseModel) result.getData()).isPriceChanged() && !((CompareFlightPriceCheckResponseModel) result.getData()).isBookingContinue())) {
                            // The server message is preferred; the provider message from the data
                            // is used only when the server message is empty.
                            String message;
                            if (!result.getMessage().equalsIgnoreCase("")) {
                                message = result.getMessage();
                            } else {
                                message = ((CompareFlightPriceCheckResponseModel) result.getData()).getProviderMessage();
                            }
                            logFailure(message);
                            Utils.showMessageDialog(activity, message, this);
                        }
                    } else {
                        // An unsuccessful result gets a generic message. Exceptions from the casts
                        // or dialogs in this method are swallowed.
                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
                    }
                } catch (Exception ignored) {

                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, error.getMessage());
            logFailure(error.getMessage());
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Records a success event and starts payment with totalAmount and the request id from the
     * review response.
     */
    public final void proceedToPayment() {
        // Worked shape: "$requestId:<request id>$ITINERARY_ID:<itinerary
        // id>$ITINERARY_PRICE:<price>$", built from the review response.
        String label = "$requestId:"
                + reviewFlightResponse.getRequestId()
                + "$"
                + "ITINERARY_ID"
                + ":"
                + reviewFlightResponse.getItineraryId()
                + "$"
                + "ITINERARY_PRICE"
                + ":"
                + reviewFlightResponse.getItineraryPrice()
                + "$";

        MatomoUtils.trackEvent((BaseActivity) activity, "", label, "SUCCESS", "FLIGHT", "CONFIRM");

        PaymentDetailsModel model = new PaymentDetailsModel();
        model.setModuleId("ba28f740-da29-11e7-960e-00155dc90735");
        model.setTotalAmount(totalAmount);
        model.setRequestId(reviewFlightResponse.getRequestId());
        // The session user's email and mobile win, and the values collected in the dialog are used
        // only when the session ones are empty.
        model.setEmailId(TextUtils.isEmpty(userModel.getEmailId()) ? email : userModel.getEmailId());
        model.setMobileNumber(TextUtils.isEmpty(userModel.getMobileNumber()) ? mobile : userModel.getMobileNumber());

        // A non-empty returnDate adds a second leg to the description. Otherwise the result reads,
        // e.g., "<origin> to <destination> Flight for <departureDate>".
        if (!TextUtils.isEmpty(returnDate)) {
            model.setDescription(originCity + " to " + destinationCity + " Flight for " + departureDate + " and " + originCity + " to " + destinationCity + " Flight for " + returnDate);
        } else {
            model.setDescription(originCity + " to " + destinationCity + " Flight for " + departureDate);
        }

        PaymentUtil.proceedPayment(getActivity(), model);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only while started, so onEvent is delivered only while the fragment is
        // visible. onStop must unregister in the same cycle, since EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Receives the edit fragment itself and reads its resultBundle. The entry at "position" is
     * replaced with the edited "traveller". The position must be inside the traveller list or set
     * throws, and the list adapter must have been set in onCreateView.
     */
    @Subscribe
    public void onEvent(CompareTravellerEditFragment compareTravellerEditFragment) {
        if(compareTravellerEditFragment != null) {
            Bundle resultBundle = compareTravellerEditFragment.resultBundle;
            if(resultBundle != null) {
                travellers.set(resultBundle.getInt("position"), resultBundle.getParcelable("traveller"));

                mRecTravellers.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the fare-rules fetch and caches the first section's text in fareRulesText, so later
     * taps on the fare-rules link show it without another request.
     */
    public class FareRulesListener implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, response.toString());
        }

        @Override
        public void onData(Object response) {
            CommonJsonArrayModel result = (CommonJsonArrayModel) response;
            if (getActivity() != null) {
                if (result != null && result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
                    // Only the first result and its first fare section are used; any other
                    // sections are ignored.
                    ArrayList<CompareFareSectionModel> sections = ((CompareFareSearchResponseModel) result.getData().get(0)).getFareSections();
                    if (sections.size() > 0) {
                        fareRulesText = sections.get(0).getText();
                    }
                }

                // Runs even when no text was found, so the page is opened with whatever
                // fareRulesText holds at that point.
                Utils.showStaticContent(getActivity().getResources().getString(R.string.static_content_flight_rules_regulation),
                        getString(R.string.static_content_short_name), getActivity(), fareRulesText);
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, error.toString());
        }
    }

    /**
     * One span per link in the policy text; action 1 opens fare rules, 2 the booking policy and 3
     * the terms page.
     */
    public class mClickableSpan extends ClickableSpan {
        public int action;

        public mClickableSpan(int action) {
            this.action = action;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (action == 1) {
                // Fetches the fare rules only when nothing is cached; otherwise it shows the
                // cached text straight away.
                if (TextUtils.isEmpty(fareRulesText)) {
                    callFareRulesAPI();
                } else {
                    Utils.showStaticContent(getActivity().getResources().getString(R.string.static_content_flight_rules_regulation),
                            getString(R.string.static_content_short_name), getActivity(), fareRulesText);
                }

            } else if (action == 2) {
                Utils.showStaticPage(getActivity(), getActivity().getResources().getString(R.string.static_content_flight_booking_policy),
                        getString(R.string.static_content_short_name));
            } else if (action == 3) {
                Utils.showStaticPage(getActivity(), getActivity().getResources().getString(R.string.static_content_flight_terms_condition_link),
                        getString(R.string.static_content_short_name));
            }
        }
    }

    /**
     * Requests the fare rules for this review's request id. It does nothing once fareRulesText is
     * non-null, so repeated taps after a response do not send more requests. Exceptions are
     * swallowed.
     */
    private void callFareRulesAPI() {
        try {
            if (fareRulesText == null) {
                Request request = new Request<>();
                request.setmActivityContext((AppCompatActivity) getActivity());
                request.setBaseUrl("https://api.example/V2/");
                request.setUrl("air/request/" + reviewFlightResponse.getRequestId() + "/FareRules");
                request.setHeaders(ModuleHeaderGenerator.generate());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<CompareFareSearchResponseModel>>() {
                });
                NetworkService.getInstance().performSubmit(new FareRulesListener(), request, true);
            }
        } catch (Exception e1) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume puts the toolbar on this screen's step and summary title.
        navigateToFlow(5, 3, getString(R.string.txt_summary_flight));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // On destroy the toolbar is switched to the review-flight title and step, with the same
        // trip arguments.
        navigateToFlow(4, 3, getString(R.string.txt_review_flight));
    }

    /**
     * Packs the trip fields into a bundle for GarraRioUtils.setupFlightToolbar; any field that is
     * still null is passed as null.
     */
    public final void navigateToFlow(int currentStep, int totalStep, String toolbarTitle) {
        Bundle args = new Bundle();
        args.putString("departureDate", departureDate);
        args.putString("returnDate", returnDate);
        args.putString("originCity", originCity);
        args.putString("destinationCity", destinationCity);
        args.putString("noOfAdults", noOfAdults);

        GarraRioUtils.setupFlightToolbar(activity, currentStep, args, totalStep, toolbarTitle);
    }

    /**
     * Counterpart to the success event in proceedToPayment: the same category and action with
     * "FAILURE" and the label "$message:<message>".
     */
    public final void logFailure(String message){
        String label = "$message:" + message;
        MatomoUtils.trackEvent((BaseActivity) activity, "", label, "FAILURE", "FLIGHT", "CONFIRM");
    }
}
