/*
 * Collects the contact details for a golf booking, submits them to start the booking, then hands
 * off to payment. onCreateView reads the booking arguments, requests a country list for the
 * adapter and sets up the terms link, and onResume seeds the first contact from the session. The
 * add-contacts row grows the shared contacts list up to five. The submit button validates each
 * contact, requires a primary contact and the terms checkbox, and only then posts InitiateBooking.
 * The two inner listener classes return both network results to this fragment, and a successful
 * booking response stores bookingId and calls proceedToPayment.
 */
package com.talletor.egiftcard.golf.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import app.clicks.AdapterItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.golf.activities.GolfActivity;
import com.talletor.egiftcard.golf.adapters.GolfContactDetailsTabAdapter;
import com.talletor.egiftcard.golf.models.GolfContactDetailsModel;
import com.talletor.egiftcard.golf.models.GolfInitiateBookingRequestModel;
import com.talletor.egiftcard.golf.models.GolfInitiateBookingResponseModel;
import com.talletor.flights.model.CountryListModel;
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

/**
 * Implements the adapter's onItemClickListener, so taps on rows in the contact list come back
 * through onItem.
 */
public class GolfContactDetailsFragment extends BaseFragment implements GolfContactDetailsTabAdapter.onItemClickListener {

    @BindView(R.id.rvContactDetails)
    public RecyclerView rvContactDetails;
    @BindView(R.id.linlayAddContacts)
    public LinearLayout linLayAddContacts;
    @BindView(R.id.checkTermsCond)
    public CheckBox checkTermsCond;
    @BindView(R.id.tvTnc)
    public TextView tvTnc;

    /**
     * Backing list for the recycler view, passed to the adapter's constructor and assigned as the
     * booking request's contacts; onClickOfAddContacts caps it at five.
     */
    public ArrayList<GolfContactDetailsModel> contacts = new ArrayList<>();
    public GolfContactDetailsTabAdapter adapter;
    /**
     * Filled by CountryListResponse and passed to the adapter; it stays empty until that response
     * arrives.
     */
    public ArrayList<String> countryNames = new ArrayList<>();
    /**
     * Set only from a successful InitiateBooking response, and used as the payment request id.
     */
    public String bookingId;
    public String bookingType;
    public String cityId;
    public String golfCourseId;
    public String golfCourseName;
    public String timeSlot;
    public String selectedDate;
    /**
     * Built in onCreateView as selectedDate + "T" + timeSlot + "Z"; it stays null if the fragment
     * had no arguments.
     */
    public String bookingDateTime;

    /**
     * Recomputed on each submit; it becomes true once any validated contact has isDefault set.
     */
    public boolean hasPrimaryContact;

    @OnClick(R.id.linlayAddContacts)
    public void onClickOfAddContacts() {
        GolfContactDetailsModel model;
        // Example: with four contacts, a tap adds the fifth and hides the add row, so no sixth can
        // be requested; the toast branch runs only if the row is tapped while five are already
        // present.
        if (contacts.size() < 5) {
            model = new GolfContactDetailsModel();
            contacts.add(model);
            if (contacts.size() == 5) {
                linLayAddContacts.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "maximum 5 person can be added");
    }

    @Override
    public void onItem(int position) {
        // Forwards the tapped position to AdapterItemClickListener, together with the adapter and
        // the recycler view.
        new AdapterItemClickListener(adapter, position, 9).onClick(rvContactDetails);
    }

    @OnClick(R.id.buttonSubmit)
    public void onClickOfSubmit() {
        Utils.hideKeyboard(getActivity());
        // Reset so that a primary contact seen in an earlier attempt does not carry over.
        hasPrimaryContact = false;
        boolean flag = false;
        // 1-based index of the contact being checked, used in the error toasts. It advances only
        // after a contact passes, so a failure on the second contact reports "for 2 " followed by
        // the txt_contact text.
        int contactNumber = 1;

        ArrayList<GolfContactDetailsModel> pendingContacts = new ArrayList<>();
        pendingContacts.clear();
        // Validation runs over a snapshot of the adapter's list, not over contacts directly.
        pendingContacts.addAll(adapter.contacts);

        // Validates each contact in order and stops at the first invalid one
        for (GolfContactDetailsModel contact : pendingContacts) {

            if (contact.isDefault)
                hasPrimaryContact = true;

            // flag ends true only if the last contact processed passed every check, and any break
            // leaves it false. An empty list never enters the loop, so submit then does nothing
            // and shows no message.
            flag = false;

            if (Validation.isNullOrEmpty(contact.salutation)) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_please_select_salutation) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }
            if (Validation.isNullOrEmpty(contact.firstName)) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_please_enter_first_name) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }

            // Names must be letters and spaces only and 3 to 24 characters long: "Al" fails with
            // length 2, and a 25-character name fails the >= 25 test.
            if (!Validation.isAlphaSpace(contact.firstName) || contact.firstName.length() < 3 || contact.firstName.length() >= 25) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_invalid_first_name) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }

            if (Validation.isNullOrEmpty(contact.lastName)) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_please_enter_last_name) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }

            if (!Validation.isAlphaSpace(contact.lastName) || contact.lastName.length() < 3 || contact.lastName.length() >= 25) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_invalid_last_name) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }

            if (!Validation.isValidEmail(contact.email)) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_enter_valid_email) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }

            if (!Validation.isTenDigits(contact.phone)) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_invalid_mobile_number) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }

            // onResume never pre-fills nationality, so even the seeded first contact stops here
            // until one is chosen.
            if (Validation.isNullOrEmpty(contact.nationality)) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_select_nationality) + " for " + contactNumber + " " + getString(R.string.txt_contact));
                break;
            }
            contactNumber++;
            flag = true;
        }

        if (flag) {
            // The primary contact is checked only after all contacts pass, then the terms
            // checkbox, so each submit shows at most one error toast.
            if (hasPrimaryContact) {
                if (checkTermsCond.isChecked()) {
                    GolfInitiateBookingRequestModel request = new GolfInitiateBookingRequestModel();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setBaseUrl("https://golf-booking.example/V1/");
                    request.setUrl("InitiateBooking");
                    request.courseId = golfCourseId;
                    request.slotId = timeSlot;
                    request.cityId = cityId;
                    // The booking date is the combined date-time string from onCreateView, and the
                    // slot id is the TIME_SLOT argument itself.
                    request.bookingDate = bookingDateTime;
                    request.contacts = contacts;
                    request.setHeaders(ModuleHeaderGenerator.getGolfHeaders());
                    request.setResponseType(new TypeToken<CommonJsonObjModel<GolfInitiateBookingResponseModel>>() {
                    });

                    // The result arrives in InitiateBookingResponseClass, which continues to
                    // payment on success.
                    NetworkService.getInstance().performFetch(new InitiateBookingResponseClass(), request, false);
                } else
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.err_checkbox_tnc));
            } else
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getString(R.string.error_select_primary_contact));
        }

    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_golf_contact_details, container, false);
        ButterKnife.bind(this, view);

        // Missing keys fall back to "", so with neither a date nor a slot bookingDateTime becomes
        // "TZ".
        if (getArguments() != null) {
            bookingType = getArguments().getString("BOOKING_TYPE", "");
            cityId = getArguments().getString("CITY_ID", "");
            golfCourseId = getArguments().getString("GOLF_COURSE_ID", "");
            golfCourseName = getArguments().getString("GOLF_COURSE_NAME", "");
            getArguments().getString("GOLF_TOTAL_AMOUNT", "");
            timeSlot = getArguments().getString("TIME_SLOT", "");
            selectedDate = getArguments().getString("SELECTED_DATE", "");
            bookingDateTime = selectedDate + "T" + timeSlot + "Z";
        }

        // Any exception while building or sending the country request is caught and ignored, so
        // the rest of the view is still set up and countryNames stays empty.
        try {
            Request request = new Request();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl("https://flights.example/V2/");
            request.setUrl("air/PassportIssueCountry");
            request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
            request.setResponseType(new TypeToken<CommonJsonArrayModel<CountryListModel>>() {
            });

            NetworkService.getInstance().performSubmit(new CountryListResponse(), request, true);
        } catch (Exception e) {

        }

        // The adapter receives the contacts and countryNames lists this fragment later changes,
        // and it is created only while the fragment is attached to an activity.
        if (getActivity() != null) {
            adapter = new GolfContactDetailsTabAdapter(getActivity(), contacts, countryNames, this);
            rvContactDetails.setAdapter(adapter);
        }

        // golf_tnc must be at least 18 characters long, or the span start below goes negative and
        // setSpan throws.
        String tnc = getString(R.string.golf_tnc);

        SpannableString spannableString = new SpannableString(tnc);

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public final void onClick(@NonNull View widget) {
                String title = getString(R.string.static_content_golf);
                String shortName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), title, shortName);
            }
        };

        // The last 18 characters of the text act as the terms link
        spannableString.setSpan(clickableSpan, tnc.length() - 18, tnc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnc.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvTnc.setMovementMethod(LinkMovementMethod.getInstance());


        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Assumes the host is GolfActivity; its toolbar title is replaced each time the fragment
        // resumes.
        GolfActivity activity = (GolfActivity) getActivity();
        String toolbarTitle = getResources().getString(R.string.txt_golf_contact);
        activity.tvToolbarTitle.setText(toolbarTitle);

        // Pre-fills the first contact with the logged-in member's details
        if (contacts.size() == 0) {
            contacts.clear();
            // onResume runs on every return to the fragment, so the empty-list check stops a
            // duplicate member row. Nationality and isDefault are not assigned here.
            GolfContactDetailsModel details = new GolfContactDetailsModel();
            details.salutation = SessionManager.getInstance().getApplicationData().getPrefix();
            details.firstName = SessionManager.getInstance().getApplicationData().getFirstName();
            details.lastName = SessionManager.getInstance().getApplicationData().getLastName();
            details.email = SessionManager.getInstance().getApplicationData().getEmailId();
            details.phone = SessionManager.getInstance().getApplicationData().getMobileNumber();

            contacts.add(details);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Handles the InitiateBooking result, and skips every toast while the fragment is detached.
     */
    public class InitiateBookingResponseClass implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel responseModel = (CommonJsonObjModel) data;

            if (getActivity() != null && responseModel.getData() != null) {

                // Both the success flag and a non-null bookingId are required; a successful
                // response without bookingId shows no_data_found instead of going to payment.
                if (responseModel.isSuccess() && ((GolfInitiateBookingResponseModel) responseModel.getData()).bookingId != null) {
                    bookingId = ((GolfInitiateBookingResponseModel) responseModel.getData()).bookingId;
                    proceedToPayment();

                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.no_data_found));
                }
            } else if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() != null)
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }

        @Override
        public final void onResponse(CommonJsonObjModel data) {
            if (getActivity() != null)
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, data.getMessage());
        }
    }

    /**
     * Builds the payment details from the session's email and mobile number, a fixed total of
     * 1000.0, the module id below and bookingId as the request id. The description is
     * txt_golf_booking followed by the course name.
     */
    private void proceedToPayment() {
        PaymentDetailsModel model = new PaymentDetailsModel();
        model.setEmailId(SessionManager.getInstance().getApplicationData().getEmailId());
        model.setMobileNumber(SessionManager.getInstance().getApplicationData().getMobileNumber());
        model.setTotalAmount(1000.0);
        model.setModuleId("50a13466-babe-11ea-8475-0050569320c1");
        model.setRequestId(bookingId);
        model.setDescription(getString(R.string.txt_golf_booking)+" " + golfCourseName);
        PaymentUtil.proceedPayment(getActivity(), model);
    }


    /**
     * Fills countryNames for the adapter by casting each item of a CommonJsonArrayModel to
     * CountryListModel.
     */
    public class CountryListResponse implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonArrayModel responseModel = (CommonJsonArrayModel) data;

            if (getActivity() == null || responseModel == null) {
                return;
            }

            // Names are appended in response order, after the list is cleared.
            if (responseModel.isSuccess() && responseModel.getData() != null) {
                countryNames.clear();
                for (int i = 0; i < responseModel.getData().size(); i++) {
                    countryNames.add(((CountryListModel) responseModel.getData().get(i)).getName());
                }

                adapter.notifyDataSetChanged();
            } else {
                // A response that is unsuccessful or has null data shows the server's message
                // instead.
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, responseModel.getMessage());
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() != null)
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.toString());
        }

        @Override
        public final void onResponse(CommonJsonObjModel data) {
            if (getActivity() != null)
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, data.toString());
        }

    }

}
