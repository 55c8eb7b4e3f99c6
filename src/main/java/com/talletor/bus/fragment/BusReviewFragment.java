/*
 * Shows a bus booking for review before payment: seats, bus, journey times, masked contact details
 * and fares, with itinerary, traveller and fare sections that can be collapsed. onCreateView fills
 * the screen from the CommonBusDataModel in the arguments, then requests the server's review of
 * that booking request. The inner BusReviewResponse listener stores the reply and fills the fare
 * rows. Boarding and drop changes go through BusDropPickupManager dialogs, whose choices come back
 * through the BusPointsSelectListener callbacks and rerun updateJourneyTimes. Payment starts only
 * after the terms box is ticked and the review reply has arrived.
 */
package com.talletor.bus.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.BusDropPickupManager;
import com.talletor.bus.BusUtils;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.BusReviewResponseModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.ContactInfoModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.bus.listeners.BusReviewClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click handler and as the listener for the pickup and drop dialogs, so both kinds
 * of event update the same fields.
 */
public class BusReviewFragment extends BaseFragment implements View.OnClickListener, BusPointsSelectListener{

    @BindView(R.id.layout_review)
    public ConstraintLayout mLayoutReview;
    @BindView(R.id.itinerary_details)
    public ConstraintLayout mLayoutItinerary;
    @BindView(R.id.txt_departure_time)
    public CustomTextView mTxtDepartureTime;
    @BindView(R.id.txt_policy)
    public CustomTextView mTxtPolicy;
    @BindView(R.id.layout_traveller)
    public ConstraintLayout mLayoutTraveller;
    @BindView(R.id.traveller_values)
    public ConstraintLayout mLayoutTravellerDetails;
    @BindView(R.id.imgDown4)
    public CustomImageView mImgDownFare;
    @BindView(R.id.imgDown)
    public CustomImageView mImgDownItinerary;
    @BindView(R.id.btnProceedPayment)
    public CustomButton mBtnProceed;
    @BindView(R.id.txt_boarding_change)
    public CustomTextView mTxtBoardingChange;
    @BindView(R.id.txt_drop_change)
    public CustomTextView mTxtDropChange;
    @BindView(R.id.txt_boarding_value)
    public CustomTextView mTxtBoardingValue;
    @BindView(R.id.txt_drop_value)
    public CustomTextView mTxtDropValue;
    @BindView(R.id.txt_bus_name)
    public CustomTextView mTxtBusName;
    @BindView(R.id.txt_departure_city)
    public CustomTextView mTxtDepartureCity;
    @BindView(R.id.txt_arrivalCity)
    public CustomTextView mTxtArrivalCity;
    @BindView(R.id.txt_name)
    public CustomTextView mTxtName;
    @BindView(R.id.txt_email_id)
    public CustomTextView mTxtEmailId;
    @BindView(R.id.txt_mobile_no)
    public CustomTextView mTxtMobileNum;
    @BindView(R.id.txt_seat_value)
    public CustomTextView mTxtSeatValue;
    @BindView(R.id.txt_value_base_fare)
    public CustomTextView mTxtBaseFare;
    @BindView(R.id.txt_value_onward)
    public CustomTextView mTxtOnward;
    @BindView(R.id.txt_value_discount)
    public CustomTextView mTxtDiscount;
    @BindView(R.id.txt_value_other_charges)
    public CustomTextView mTxtOtherCharges;
    @BindView(R.id.txt_value_total_fare)
    public CustomTextView mTxtTotalFare;
    @BindView(R.id.txt_total_duration)
    public CustomTextView mTxtTotalDuration;
    @BindView(R.id.fare_layout)
    public ConstraintLayout mLayoutFareDetails;
    @BindView(R.id.layout_main_fare)
    public ConstraintLayout mLayoutMainFare;
    @BindView(R.id.imgDown2)
    public CustomImageView mImgDownTraveller;
    @BindView(R.id.bus_view)
    public View mViewDivider;
    @BindView(R.id.txt_arrival_time)
    public CustomTextView mTxtArrrivalTime;
    @BindView(R.id.check_terms_cond)
    public AppCompatCheckBox mCheckTermsnCond;
    @BindView(R.id.txt_title_discount)
    public CustomTextView mTitleDiscount;
    @BindView(R.id.tvTravellingInfo)
    public CustomTextView mTxtTravellingInfo;


    /**
     * Booking data read from the "common_bus_data" parcelable; every screen method reads it, so it
     * must be set before onCreateView runs.
     */
    public CommonBusDataModel busData;
    public ContactInfoModel contactInfo;
    /**
     * Stays null until a successful review reply arrives; the proceed button checks it before
     * starting payment.
     */
    public BusReviewResponseModel reviewResponse;
    /**
     * Holds the HH:mm part of the current pickup time, as cut out by updateJourneyTimes.
     */
    public String departureTime;
    /**
     * Holds a "dd MMM yy" text that updateJourneyTimes writes and createRequestBundle reads as the
     * departure date.
     */
    public String travelDate;
    public AppCompatActivity activity;
    /**
     * Fare from the review reply, sent as the payment amount; it stays 0 until the reply arrives.
     */
    public double totalFare;
    public ArrayList<DropoffModel> dropOffList;
    /**
     * Full pickup and drop time strings; each dialog selection replaces them.
     */
    public String pickupTime, dropTime;
    public Bundle requestParams;

    /**
     * Only fills the two time fields and leaves busData null, so an instance built this way
     * carries times but can't show the screen.
     */
    public BusReviewFragment(String pickupTime, String dropTime) {
        this.pickupTime = pickupTime;
        this.dropTime = dropTime;
    }

    /** Used by the system to restore the fragment; onCreate reads busData from the arguments. */
    public BusReviewFragment() {
    }

    /** The bundle is kept as the arguments. */
    public BusReviewFragment(Bundle data) {
        // Setting busData here lets onCreate skip reading the arguments a second time.
        busData = data.getParcelable("common_bus_data");
        setArguments(data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the no-argument constructor was used, the arguments must hold "common_bus_data", or
        // busData stays null and onCreateView fails.
        if (busData == null) {
            busData = getArguments().getParcelable("common_bus_data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_review, container, false);
        ButterKnife.bind(this, view);
        // Kept in a field because the dialogs, toasts, payment tracking and onDestroy all need an
        // AppCompatActivity.
        activity = (AppCompatActivity) getActivity();

        // Needs busData, which the Bundle constructor or onCreate sets.
        dropOffList = busData.getmBusDropOffList();
        String seatValue = busData.getSeatList().trim();
        mTxtSeatValue.setText(seatValue);
        mTxtBusName.setText(busData.getBusName().trim());
        // The selected pickup and drop times must have the "date time" form that
        // updateJourneyTimes splits on a space.
        pickupTime = busData.getmSelectedPickupModel().getTime().trim();
        dropTime = busData.getmSelectedDropModel().getTime().trim();
        updateJourneyTimes(pickupTime, dropTime);
        // Must follow updateJourneyTimes, because the bundle reads travelDate, which that call
        // sets.
        requestParams = createRequestBundle();
        FlightUtils.configureToolbar(activity, 5, requestParams, 4, getString(R.string.txt_review));

        contactInfo = busData.getContactInfoModel();
        mTxtName.setText(contactInfo.getFirstName().trim());
        // Email and mobile are passed through the masking helpers before display, while the
        // payment step later reads the unmasked values from busData.
        mTxtEmailId.setText(Utils.maskEmail(contactInfo.getEmail().trim()));
        mTxtMobileNum.setText(Utils.maskDigits(contactInfo.getMobile().trim()));
        mTxtTotalDuration.setText(busData.getDuration());

        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.travel.example/V2/");
        request.setUrl("Bus/Request/" + busData.getRequestID());
        request.setHeaders(ModuleHeaderGenerator.createHeaders());
        // The anonymous TypeToken subclass keeps the generic type
        // CommonJsonObjModel<BusReviewResponseModel> at runtime, which a plain Class could not;
        // onData casts the reply to that type.
        request.setResponseType(new TypeToken<CommonJsonObjModel<BusReviewResponseModel>>() {
        });
        // The reply comes back later through BusReviewResponse, so the fare fields and
        // reviewResponse stay empty until then.
        NetworkService.getInstance().performSubmit(new BusReviewResponse(), request, true);

        String termsNConditions = getString(R.string.bus_terms_condition);
        SpannableString spannableString = new SpannableString(termsNConditions);
        ClickableSpan termsCondSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The span can be clicked after the fragment has left its activity, and the
                // resource lookups below need one.
                if (getActivity() == null) {
                    return;
                }
                String url = getActivity().getResources().getString(R.string.static_content_bus_terms_condition_link);
                String shortName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), url, shortName);
            }
        };
        // Makes the terms-and-conditions part of the text clickable
        spannableString.setSpan(termsCondSpan, 13, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPolicy.setText(spannableString);
        mTxtPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // Each section and button gets its own BusReviewClickListener with a distinct index.
        mLayoutReview.setOnClickListener(new BusReviewClickListener(this, 0));
        mLayoutTraveller.setOnClickListener(new BusReviewClickListener(this, 1));
        mLayoutMainFare.setOnClickListener(new BusReviewClickListener(this, 2));
        mTxtBoardingChange.setOnClickListener(new BusReviewClickListener(this, 3));
        mTxtDropChange.setOnClickListener(new BusReviewClickListener(this, 4));
        mBtnProceed.setOnClickListener(new BusReviewClickListener(this, 5));

        return view;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields, so a view that isn't among them
        // does nothing.
        if (view == mLayoutReview) {
            if (mLayoutItinerary.getVisibility() == View.GONE) {
                mLayoutItinerary.setVisibility(View.VISIBLE);
            } else {
                mLayoutItinerary.setVisibility(View.GONE);
            }
            // Adding 180 degrees on each toggle keeps the arrow in step with the section: the
            // rotation goes 0, 180, 360 and so on, pointing one way when open and the other when
            // closed.
            mImgDownItinerary.setRotation(mImgDownItinerary.getRotation() + 180);
        } else if (view == mLayoutTraveller) {
            if (mLayoutTravellerDetails.getVisibility() == View.GONE) {
                mLayoutTravellerDetails.setVisibility(View.VISIBLE);
            } else {
                mLayoutTravellerDetails.setVisibility(View.GONE);
            }
            mImgDownTraveller.setRotation(mImgDownTraveller.getRotation() + 180);
        } else if (view == mLayoutMainFare) {
            if (mLayoutFareDetails.getVisibility() == View.GONE) {
                mLayoutFareDetails.setVisibility(View.VISIBLE);
            } else {
                mLayoutFareDetails.setVisibility(View.GONE);
            }
            mImgDownFare.setRotation(mImgDownFare.getRotation() + 180);
        } else if (view == mTxtBoardingChange) {
            // Passing this as the listener routes the chosen point back to onPickupSelected.
            BusDropPickupManager.showPickupPointDialog(activity, busData.getmBusPickupList(), this);
        } else if (view == mTxtDropChange) {
            // The drop dialog gets the list taken from busData in onCreateView, and its choice
            // comes back through onPointsSelected.
            BusDropPickupManager.showDropPointDialog(activity, dropOffList, this);
        } else if (view == mBtnProceed) {
            if (mCheckTermsnCond.isChecked()) {
                // The fare comes only with the review reply, so no payment starts before it has
                // arrived, or after it failed.
                if (reviewResponse == null) {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
                    return;
                }

                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                paymentDetailsModel.setModuleId("df7691da-282f-11e8-931f-00155dc905b9");
                paymentDetailsModel.setRequestId(busData.getRequestID());
                paymentDetailsModel.setMobileNumber(busData.getContactInfoModel().getMobile());
                paymentDetailsModel.setEmailId(busData.getContactInfoModel().getEmail());
                // totalFare is assigned in BusReviewResponse.onData, together with reviewResponse.
                paymentDetailsModel.setTotalAmount(totalFare);
                // Stays empty when the travel date can't be parsed, so the payment description
                // then ends after the city pair.
                String formattedDate = "";
                try {
                    formattedDate = BusUtils.dayMonthYearFormat.format(BusUtils.isoDateFormat.parse(busData.getTravelDate()));
                } catch (ParseException ignored) {
                }
                // Builds a description of the form "<bus name> <from city>-<to city> <date>".
                paymentDetailsModel.setDescription(busData.getBusName() + " " + busData.getFromCity()
                        + "-" + busData.getToCity() + " " + formattedDate);

                MatomoUtils.trackEvent((BaseActivity) activity, "PROCEED_PAYMENT", "$requestId:" + busData.getRequestID()
                        , "SUCCESS", "BUS", "CONFIRM");

                PaymentUtil.proceedPayment(getActivity(), paymentDetailsModel);

            } else {
                // Asks the parent to bring the unticked checkbox into focus so the user sees what
                // is missing.
                mCheckTermsnCond.getParent().requestChildFocus(mCheckTermsnCond, mCheckTermsnCond);
                Toast.makeText(getContext(), getString(R.string.please_select_t_and_c), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPickupSelected(int index, PickupModel value) {
        // The adapter may not exist yet, so it is refreshed only when the dialog has created it.
        if (BusDropPickupManager.boardingPointAdapter != null) {
            BusDropPickupManager.boardingPointAdapter.notifyDataSetChanged();
        }
        // The static bottomSheetDialog must already have been shown; this callback dismisses it
        // once a point is picked.
        BusDropPickupManager.bottomSheetDialog.dismiss();
        mTxtBoardingValue.setText(value.getName());
        pickupTime = value.getTime();
        dropTime = dropTime;
        // Only the pickup side changes here, so the drop time already held is passed along
        // unchanged.
        updateJourneyTimes(value.getTime(), dropTime);
    }

    @Override
    public void onPointsSelected(int index, DropoffModel dropoffModel, PickupModel pickupModel) {

        // A selection missing either point is ignored, so no label, time or dialog state changes.
        if (pickupModel != null && dropoffModel != null) {
            if (BusDropPickupManager.droppingPointAdapter != null) {
                BusDropPickupManager.droppingPointAdapter.notifyDataSetChanged();
            }
            BusDropPickupManager.bottomSheetDialog.dismiss();
            // Only the drop label is updated, but both times are rerun because a dropping choice
            // carries its own pickup time.
            mTxtDropValue.setText(dropoffModel.getName());
            pickupTime = pickupModel.getTime();
            dropTime = dropoffModel.getTime();
            updateJourneyTimes(pickupModel.getTime(), dropoffModel.getTime());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A local bundle, so the requestParams field is left untouched; it still reads the latest
        // travelDate.
        Bundle requestParams = createRequestBundle();
        // Same toolbar call as in onCreateView except for the first argument and the passenger
        // title.
        FlightUtils.configureToolbar(activity, 4, requestParams, 4, getString(R.string.txt_passenger));
        // Hands the selected pickup and drop times back to the previous screen
        EventBus.getDefault().post(new BusReviewFragment(pickupTime, dropTime));
    }

    /**
     * Both times must hold a space with at least five characters after it, since the HH:mm part is
     * taken from the second space-separated piece; for example, "x 07:05:00" gives "07:05".
     */
    public void updateJourneyTimes(String Departuretime, String ArrivalTime) {
        // Date part of the first pickup point's time
        String dummyTime = busData.getmBusPickupList().get(0).getTime().split(" ")[0];
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(dummyTime);
        } catch (ParseException ignored) {
        }
        departureTime = Departuretime.split(" ")[1].substring(0, 5);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yy");
        // Formats the parsed date as day, short month name and two-digit year.
        travelDate = outputFormat.format(date);
        mTxtTravellingInfo.setText(travelDate + " | " + busData.getFromCity().trim() + " - " + busData.getToCity().trim() + " | " + departureTime);
        mTxtDepartureTime.setText(departureTime);
        ArrivalTime = ArrivalTime.split(" ")[1].substring(0, 5);
        mTxtArrrivalTime.setText(ArrivalTime);
    }

    /**
     * Replaces the requestParams field with a fresh bundle each call and returns it; the return
     * and noOfAdults entries are always empty strings.
     */
    public Bundle createRequestBundle() {
        requestParams = new Bundle();
        requestParams.putString("departureDate", travelDate);
        requestParams.putString("returnDate", "");
        requestParams.putString("originCity", busData.getFromCity());
        requestParams.putString("destinationCity", busData.getToCity());
        requestParams.putString("noOfAdults", "");
        return requestParams;
    }

    /**
     * Listener for the review request; every callback shows its result on the stored activity.
     */
    public class BusReviewResponse implements RetrofitListener {

        @Override
        public void onData(Object data) {
            CommonJsonObjModel mData = (CommonJsonObjModel) data;
            // The activity check guards the getString calls below, which need the fragment to be
            // attached.
            if (mData != null && mData.isSuccess() && getActivity() != null) {
                if (mData.getData() != null) {
                    reviewResponse = (BusReviewResponseModel) mData.getData();
                    // Overwrites the bus name set from busData with the company name from the
                    // reply.
                    mTxtBusName.setText(reviewResponse.getDepBookingDetails().getCompanyName().trim());
                    mTxtDepartureCity.setText(reviewResponse.getDepBookingDetails().getFromCityName().trim());
                    mTxtArrivalCity.setText(reviewResponse.getDepBookingDetails().getToCityName().trim());
                    mTxtBoardingValue.setText(reviewResponse.getDepBookingDetails().getPickup().getName().trim());
                    // The drop label uses the locally selected drop model, while the boarding
                    // label comes from the reply's pickup.
                    mTxtDropValue.setText(busData.getmSelectedDropModel().getName().trim());
                    totalFare = reviewResponse.getDepBookingDetails().getTotalFare();
                    // Base fare and total both show totalFare with two decimals and no space after
                    // the currency text; for example, 1234.5 shows as "1234.50".
                    mTxtBaseFare.setText(getString(R.string.rs) + String.format("%.2f", totalFare));
                    mTxtOnward.setText(getString(R.string.rs) + " " + busData.getSingleFare().trim());
                    // The discount row, its title and the divider are always hidden once a reply
                    // with data arrives.
                    mTxtDiscount.setVisibility(View.GONE);
                    mViewDivider.setVisibility(View.GONE);
                    mTitleDiscount.setVisibility(View.GONE);
                    mTxtOtherCharges.setText(getString(R.string.rs) + " " + busData.getTax().trim());
                    mTxtTotalFare.setText(getString(R.string.rs) + String.format("%.2f", totalFare));
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            // Shows the exception's text as a short toast, and reviewResponse stays null, so
            // payment stays blocked.
            Utils.showToast(activity, Toast.LENGTH_SHORT, error.toString());
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            // Shows the server message from the response as a short toast.
            Utils.showToast(activity, Toast.LENGTH_SHORT, response.getMessage());
        }

    }
}
