/*
 * Collects guest contact details for a chosen hotel room and drives the booking toward payment.
 * onCreateView reads the hotel, room rate and occupancy from the fragment arguments, fills the
 * summary and fare views, and prefills the form from the session's application data. Each onResume
 * requests the room's cancellation policy, which CancellationPolicyResponseClass stores in a field
 * that a link in the terms text later shows. The continue button validates the form and sends an
 * initiate request. Its listener keeps the returned booking id and posts the contact details, and
 * that second listener's success builds a payment model for PaymentUtil.
 */
package com.talletor.hotel.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.ChildrenDetailsModel;
import com.talletor.hotel.model.ContactDetailsRequest;
import com.talletor.hotel.model.HotelCancellationPolicyRequest;
import com.talletor.hotel.model.HotelCancellationResponse;
import com.talletor.hotel.model.HotelInitiateRequest;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.RoomRates;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import org.spongycastle.crypto.engines.FormFieldHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen for guest details. onResume and both booking listeners dereference hotel and roomRate
 * without checks, so the fragment expects its HOTEL_DETAIL and ROOM_DETAIL arguments to be set
 * before it is shown.
 */
public class GuestDetailsFragment extends BaseFragment {

    @BindView(R.id.spinner_title)
    public Spinner spinner_title;
    @BindView(R.id.tvHotelName)
    public CustomTextView tvHotelName;
    @BindView(R.id.tvHotelRoomType)
    public CustomTextView tvHotelRoomType;
    @BindView(R.id.tvHotelTotalAmt)
    public CustomTextView tvHotelTotalAmt;
    @BindView(R.id.tvHotelDate)
    public CustomTextView tvHotelDate;
    @BindView(R.id.tvRoomCount)
    public CustomTextView tvRoomCount;
    @BindView(R.id.tvBaseFare)
    public CustomTextView tvBaseFare;
    @BindView(R.id.tvTaxes)
    public CustomTextView tvTaxes;
    @BindView(R.id.tvDiscount)
    public CustomTextView tvDiscount;
    @BindView(R.id.tvDiscountLabel)
    public CustomTextView tvDiscountLabel;
    @BindView(R.id.tvOtherCharges)
    public CustomTextView tvOtherCharges;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.etGuestEmail)
    public TextInputEditText etGuestEmail;
    @BindView(R.id.etGuestFirstName)
    public TextInputEditText etGuestFirstName;
    @BindView(R.id.etGuestLastName)
    public TextInputEditText etGuestLastName;
    @BindView(R.id.etGuestMobileNumber)
    public TextInputEditText etGuestMobileNumber;
    @BindView(R.id.etGuestPanCardNumber)
    public EditText etGuestPanCardNumber;
    @BindView(R.id.tilGuestEmail)
    public TextInputLayout tilGuestEmail;
    @BindView(R.id.tilGuestFirstName)
    public TextInputLayout tilGuestFirstName;
    @BindView(R.id.tilGuestLastName)
    public TextInputLayout tilGuestLastName;
    @BindView(R.id.tilGuestMobileNumber)
    public TextInputLayout tilGuestMobileNumber;
    @BindView(R.id.tilGuestPanCardNumber)
    public TextInputLayout tilGuestPanCardNumber;
    @BindView(R.id.guestScrollView)
    public ScrollView guestScrollView;
    @BindView(R.id.ivHotel)
    public CustomImageView ivHotel;
    @BindView(R.id.fareConstraintLayout)
    public ConstraintLayout fareConstraintLayout;
    @BindView(R.id.ivViewFareDetail)
    public CustomImageView ivViewFareDetail;

    /**
     * Spinner entries, refilled from R.array.title every time the view is created. They are
     * cleared first so a recreated view does not list the titles twice.
     */
    public ArrayList<String> titleList = new ArrayList<>();
    public String checkInDate;
    public String checkOutDate;
    public String displayDates;
    /**
     * adultCount, childCount and roomCount only drive the summary line. The per-room breakdown
     * sent to the server comes from adultList and childrenList.
     */
    public int adultCount;
    public int childCount;
    public int roomCount;
    public String searchId;
    /**
     * The selected rate supplies every fare figure shown and the booking code and room type code
     * that both the initiate and the cancellation-policy requests send.
     */
    public RoomRates roomRate;
    /**
     * Session data used only to prefill the title and contact fields.
     */
    public ApplicationDataModel appData;
    public String countryCode;

    public Hotels hotel;
    /**
     * Occupancy lists passed unchanged into the cancellation-policy request. The initializers are
     * replaced by whatever the arguments hold, including null if a key is absent.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();
    /**
     * Null until the first cancellation-policy response succeeds. The cancellation link in the
     * terms text reads it at click time.
     */
    public String cancellationPolicy;
    /**
     * Set by HotelInitiateResponseClass, then read by GuestDetailsResponseClass as the payment
     * request id and in its tracking label.
     */
    public String bookingId;

    public GuestDetailsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_guest_details, container, false);
        ButterKnife.bind(this, view);

        // Without arguments, the summary and fare views stay empty and every parsed field keeps
        // its default, but the form prefill below still runs.
        if (getArguments() != null) {
            hotel = getArguments().getParcelable("HOTEL_DETAIL");
            checkInDate = getArguments().getString("CHECKIN_DATE");
            checkOutDate = getArguments().getString("CHECKOUT_DATE");
            displayDates = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            roomCount = getArguments().getInt("ROOM_COUNT");
            searchId = getArguments().getString("HOTEL_SEARCH_ID");
            roomRate = getArguments().getParcelable("ROOM_DETAIL");
            adultList = getArguments().getIntegerArrayList("ADULT_LIST");
            childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");
            countryCode = getArguments().getString("COUNTRY_CODE");

            String imageUrl = hotel.getBasic_Info().getThumb_Nail_Image();

            // The thumbnail URL is rewritten only when it contains the text_http string. That
            // prefix becomes text_https and the text__tn_jpg suffix becomes text__w_jpg. Other
            // URLs, and null, go to the loader unchanged, which then falls back to the placeholder
            // drawable.
            if (imageUrl != null && imageUrl.contains(getString(R.string.text_http)))
                imageUrl = imageUrl.replace(getString(R.string.text_http), getString(R.string.text_https)).replace(getString(R.string.text__tn_jpg),getString(R.string.text__w_jpg));

            ivHotel.loadImageWithFallback(getActivity(), R.drawable.hotel_placeholder, imageUrl);
            tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
            tvHotelDate.setText(displayDates);
            tvHotelRoomType.setText(roomRate.getRoom_Type().getRoom_Description());

            // The total is written without the currency prefix used for the fare rows.
            // GuestDetailsResponseClass parses this text back with Double.parseDouble as the
            // payment amount.
            tvHotelTotalAmt.setText(Utils.formatDecimal(roomRate.getTotalAmount()));

            StringBuffer buffer = new StringBuffer();

            // The match ignores case, so "IN" or "in" hides the PAN field. A null or any other
            // country code shows it, and a visible field becomes mandatory in OnClickContinue.
            if (countryCode != null && countryCode.equalsIgnoreCase("IN")) {
                tilGuestPanCardNumber.setVisibility(View.GONE);
            } else {
                tilGuestPanCardNumber.setVisibility(View.VISIBLE);
            }
            // The summary reads rooms, then adults, then children, with the noun chosen by count.
            // For example, roomCount 2, adultCount 3 and childCount 1 give "2 <text_rooms> | 3
            // <text_adults> | 1 <text_child>". A roomCount of 0 prints just "0", and zero adults
            // or children add no segment.
            StringBuilder stringBuilderRoom = new StringBuilder();
            String strRoom = "";
            if (roomCount == 1) {
                stringBuilderRoom.append(" ").append(getResources().getString(R.string.text_room));
                strRoom = stringBuilderRoom.toString();
            } else if (roomCount > 1) {
                stringBuilderRoom.append(" ").append(getResources().getString(R.string.text_rooms));
                strRoom = stringBuilderRoom.toString();
            }

            buffer.append(roomCount).append(strRoom);

            StringBuilder stringBuilderAdult = new StringBuilder();
            String strAdult = "";
            if (adultCount > 0) {
                if (adultCount == 1) {
                    stringBuilderAdult.append(" ").append(getResources().getString(R.string.text_adult));
                    strAdult = stringBuilderAdult.toString();
                } else {
                    stringBuilderAdult.append(" ").append(getResources().getString(R.string.text_adults));
                    strAdult = stringBuilderAdult.toString();
                }

                buffer.append(" | ").append(adultCount).append(strAdult);
            }

            StringBuilder stringBuilderChild = new StringBuilder();
            String strChild = "";
            if (childCount > 0) {
                if (childCount == 1) {
                    stringBuilderChild.append(" ").append(getResources().getString(R.string.text_child));
                    strChild = stringBuilderChild.toString();
                } else {
                    stringBuilderChild.append(" ").append(getResources().getString(R.string.text_children));
                    strChild = stringBuilderChild.toString();
                }

                buffer.append(" | ").append(childCount).append(strChild);
            }

            tvRoomCount.setText(buffer);

            // Each fare row gets the rupee_item string plus two spaces in front of the formatted
            // amount.
            String rupeeSign = getString(R.string.rupee_item) + "  ";
            tvBaseFare.setText(new StringBuilder(rupeeSign).append(Utils.formatDecimal(roomRate.getBaseFare())).toString());
            tvTaxes.setText(new StringBuilder(rupeeSign).append(Utils.formatDecimal(roomRate.getTax())).toString());
            // Only a positive discount is shown. Zero or a negative value hides both the label and
            // the amount.
            if (roomRate.getDiscount() > 0) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscountLabel.setVisibility(View.VISIBLE);
                tvDiscount.setText(new StringBuilder(rupeeSign).append(Utils.formatDecimal(roomRate.getDiscount())).toString());
            } else {
                tvDiscount.setVisibility(View.GONE);
                tvDiscountLabel.setVisibility(View.GONE);
            }
            tvOtherCharges.setText(new StringBuilder(rupeeSign).append(Utils.formatDecimal(roomRate.getOtherCharges())).toString());
        }

        appData = SessionManager.getInstance().getApplicationData();
        this.titleList.clear();
        this.titleList.addAll(Arrays.asList(getResources().getStringArray(R.array.title)));
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, titleList);
        spinner_title.setAdapter(adapter);
        // The profile title is preselected only when it matches an entry in R.array.title exactly.
        // Otherwise the spinner stays at position 0, which OnClickContinue treats as no title
        // chosen.
        if (appData.getProfileInformation() != null
                && appData.getProfileInformation().getTitle() != null
                && titleList.contains(appData.getProfileInformation().getTitle()))
            spinner_title.setSelection(((ArrayAdapter<String>) spinner_title.getAdapter()).getPosition(appData.getProfileInformation().getTitle()));
        etGuestFirstName.setText(appData.getFirstName());
        etGuestLastName.setText(appData.getLastName());
        etGuestEmail.setText(appData.getEmailId());
        etGuestMobileNumber.setText(appData.getMobileNumber());

        customClickableDescription();

        return view;
    }


    /**
     * Each of these focus handlers clears its field's error as soon as the field gains focus.
     * Losing focus does nothing, so errors only reappear on the next continue click.
     */
    @OnFocusChange(R.id.etGuestFirstName)
    public void onFocusChangeFirstName(boolean isFocused) {
        if (isFocused) {
            tilGuestFirstName.setErrorEnabled(false);
            tilGuestFirstName.setError(null);
        }
    }

    @OnFocusChange(R.id.etGuestLastName)
    public void onFocusChangeLastName(boolean isFocused) {
        if (isFocused) {
            tilGuestLastName.setErrorEnabled(false);
            tilGuestLastName.setError(null);
        }
    }

    @OnFocusChange(R.id.etGuestEmail)
    public void onFocusChangeEmail(boolean isFocused) {
        if (isFocused) {
            tilGuestEmail.setErrorEnabled(false);
            tilGuestEmail.setError(null);
        }
    }

    @OnFocusChange(R.id.etGuestMobileNumber)
    public void onFocusChangeMobile(boolean isFocused) {
        if (isFocused) {
            tilGuestMobileNumber.setErrorEnabled(false);
            tilGuestMobileNumber.setError(null);
        }

    }

    /**
     * Turns two fixed character ranges of the hotel_terms_condition string into links inside
     * tvTnC.
     */
    private void customClickableDescription() {
        String mString = getString(R.string.hotel_terms_condition);
        SpannableString ss = new SpannableString(mString);
        // Opens the static terms page. It does nothing if the fragment has been detached by the
        // time the link is tapped.
        ClickableSpan cspan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (getActivity() == null)
                    return;

                String weblink = getActivity().getResources().getString(R.string.static_content_hotel_terms_condition_link);
                String header_title = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), weblink, header_title);
            }

        };
        // Characters 13 to 32 of the terms string open the fetched cancellation policy in a web
        // dialog. If no policy text has arrived yet, or it is empty, a toast is shown instead.
        // Both spans need the string to be at least 55 characters long, or setSpan throws.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (cancellationPolicy != null && !cancellationPolicy.isEmpty()) {
                    WebDialogFragment.showDialog(getFragmentManager(), null, cancellationPolicy, getString(R.string.cancellation_policy));
                }else {
                    Utils.showToast(getActivity(),Toast.LENGTH_SHORT,getString(R.string.no_cancellation_policy_found));
                }

            }
        }, 13, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 37 to 55 link to the terms page handled by cspan.
        ss.setSpan(cspan, 37, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(ss);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs the whole booking start. Nothing is validated or sent until the terms checkbox is
     * ticked.
     */
    @OnClick(R.id.btnContinueGuestDetail)
    public void OnClickContinue() {
        Utils.hideKeyboard(getActivity());

        if (cbTnC.isChecked()) {
            // Every field's error is cleared up front, so only the first failing check below
            // leaves an error on screen.
            tilGuestFirstName.setErrorEnabled(false);
            tilGuestFirstName.setError(null);

            tilGuestLastName.setErrorEnabled(false);
            tilGuestLastName.setError(null);

            tilGuestEmail.setErrorEnabled(false);
            tilGuestEmail.setError(null);

            tilGuestMobileNumber.setErrorEnabled(false);
            tilGuestMobileNumber.setError(null);

            if (tilGuestPanCardNumber.getVisibility() == View.VISIBLE) {
                tilGuestPanCardNumber.setErrorEnabled(false);
                tilGuestPanCardNumber.setError(null);
            }

            // Checks run in a fixed order: title, first name, last name, email presence, email
            // format, mobile presence, mobile length, then PAN when visible. The first failure
            // scrolls to its field, focuses it, reports, and returns without sending anything.
            // Position 0 of the spinner counts as no selection.
            if (spinner_title.getSelectedItemPosition() <= 0) {
                guestScrollView.scrollTo(0, (int) spinner_title.getY());
                spinner_title.requestFocus();
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.error_select_title));
                return;
            } else if (etGuestFirstName.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestFirstName.getY());
                etGuestFirstName.requestFocus();
                tilGuestFirstName.setErrorEnabled(true);
                tilGuestFirstName.setError(getString(R.string.error_first_name));
                return;
            } else if (etGuestLastName.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestLastName.getY());
                etGuestLastName.requestFocus();
                tilGuestLastName.setErrorEnabled(true);
                tilGuestLastName.setError(getString(R.string.error_last_name));
                return;
            } else if (etGuestEmail.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestEmail.getY());
                etGuestEmail.requestFocus();
                tilGuestEmail.setErrorEnabled(true);
                tilGuestEmail.setError(getString(R.string.error_blank_email));
                return;
            } else if (!Validation.isValidEmail(etGuestEmail.getText().toString())) {
                guestScrollView.scrollTo(0, (int) tilGuestEmail.getY());
                etGuestEmail.requestFocus();
                tilGuestEmail.setErrorEnabled(true);
                tilGuestEmail.setError(getString(R.string.error_invalid_email));
                return;
            } else if (etGuestMobileNumber.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestMobileNumber.getY());
                etGuestMobileNumber.requestFocus();
                tilGuestMobileNumber.setErrorEnabled(true);
                tilGuestMobileNumber.setError(getString(R.string.error_blank_mobile_number));
                return;
            } else if (FormFieldHelpers.trimmedLength(etGuestMobileNumber) != 10) {
                guestScrollView.scrollTo(0, (int) tilGuestMobileNumber.getY());
                etGuestMobileNumber.requestFocus();
                tilGuestMobileNumber.setErrorEnabled(true);
                tilGuestMobileNumber.setError(getString(R.string.error_please_enter_valid_mobile_number));
                return;
            } else if (tilGuestPanCardNumber.getVisibility() == View.VISIBLE) {
                if (etGuestPanCardNumber.getText().toString().isEmpty()) {
                    guestScrollView.scrollTo(0, (int) tilGuestPanCardNumber.getY());
                    etGuestPanCardNumber.requestFocus();
                    tilGuestPanCardNumber.setErrorEnabled(true);
                    tilGuestPanCardNumber.setError(getString(R.string.error_please_enter_pan_card_number));
                    return;
                } else if (!etGuestPanCardNumber.getText().toString().trim().matches("[A-Z]{5}[0-9]{4}[A-Z]{1}")) {
                    guestScrollView.scrollTo(0, (int) tilGuestPanCardNumber.getY());
                    etGuestPanCardNumber.requestFocus();
                    tilGuestPanCardNumber.setErrorEnabled(true);
                    tilGuestPanCardNumber.setError(getString(R.string.error_please_enter_valid_pan_card_number));
                    return;
                }
            }

            // Only ids and the PAN go in the initiate request. The name, email and mobile are sent
            // later by HotelInitiateResponseClass once a booking id exists.
            try {
                HotelInitiateRequest request = new HotelInitiateRequest();
                request.setmActivityContext((AppCompatActivity) getActivity());
                request.setSearchId(searchId);
                request.setHotelId(hotel.getHotel_id());
                request.setBookingCode(roomRate.getBooking_Code());
                request.setRoomTypeCode(roomRate.getRoom_Type().getRoom_Type_Code());
                request.setBaseUrl("https://hotel-api.example/V2/");
                request.setUrl("Hotel/Initiate");
                // The PAN text is sent even when its field is hidden for Indian hotels.
                request.setPanCardNumber(etGuestPanCardNumber.getText().toString().trim());
                request.setHeaders(ModuleHeaderGenerator.generateHeaders());
                request.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
                });
                // The initiate and contact calls pass true as the third argument, while the
                // cancellation-policy fetch in onResume passes false.
                NetworkService.getInstance().performFetch(new HotelInitiateResponseClass(), request, true);
            } catch (Exception ex) {

            }
        } else {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.please_select_t_and_c));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for the framework to call onPrepareOptionsMenu on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Hides the host's edit action while guest details are being entered.
        MenuItem menuEdit = menu.findItem(R.id.menuEdit);
        if (menuEdit.isVisible()) {
            menuEdit.setVisible(false);
        }
    }

    /**
     * Besides setting the toolbar title, this fetches the cancellation policy again on every
     * resume, so cancellationPolicy follows the latest successful response.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((HotelActivity) getActivity()).tvToolbarSubTitle.setVisibility(View.GONE);
            ((HotelActivity) getActivity()).showTitle(getString(R.string.toolbar_guest_details));
        }

        /*Fetch the cancellation policy of the selected room rate*/
        HotelCancellationPolicyRequest request = new HotelCancellationPolicyRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://hotel-api.example/V2/");
        request.setUrl("Hotel/Cancellation/Policy");
        request.setHeaders(ModuleHeaderGenerator.generateHeaders());
        request.setBookingCode(roomRate.getBooking_Code());
        request.setCheckIn(checkInDate);
        request.setCheckOut(checkOutDate);
        request.setProviderHotelID(hotel.getHotel_id());
        request.setRoomTypeCode(roomRate.getRoom_Type().getRoom_Type_Code());
        // The occupancy lists and room count from the arguments describe the stay to the policy
        // endpoint, alongside the dates and the hotel and room codes.
        request.setAdultsPerRoom(adultList);
        request.setEChildrenDetails(childrenList);
        request.setRooms(roomCount);
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationResponse>>() {
        });
        NetworkService.getInstance().performFetch(new CancellationPolicyResponseClass(), request, false);
    }

    /**
     * Toggles the fare breakdown and swaps the arrow to match. The breakdown's starting visibility
     * comes from the layout.
     */
    @OnClick(R.id.ivViewFareDetail)
    public void onClickViewFareDetail() {
        if (fareConstraintLayout.getVisibility() == View.GONE) {
            fareConstraintLayout.setVisibility(View.VISIBLE);
            ivViewFareDetail.setBackground(getResources().getDrawable(R.drawable.ic_uparrow));
        } else {
            fareConstraintLayout.setVisibility(View.GONE);
            ivViewFareDetail.setBackground(getResources().getDrawable(R.drawable.ic_downarrow));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the initiate response, the first of the two booking calls.
     */
    public class HotelInitiateResponseClass implements RetrofitListener {

        @Override
        public void onData(Object object) {
            CommonJsonObjModel<String> response = ((CommonJsonObjModel<String>) object);
            // A detached fragment ignores the response, since the next step reads views and needs
            // an activity.
            if (getActivity() == null)
                return;

            // On success with non-null data, the string data is the booking id. An unsuccessful
            // response shows the server message, and a null response does nothing.
            if (response != null && response.isSuccess() && response.getData() != null) {
                bookingId = response.getData();
                // An empty booking id stops the sequence silently, with no contact request and no
                // message.
                if (bookingId != null && !bookingId.isEmpty()) {
                    ContactDetailsRequest request = new ContactDetailsRequest();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setBaseUrl("https://hotel-api.example/V2/");
                    request.setUrl("Hotel/Contact");
                    request.setHeaders(ModuleHeaderGenerator.generateHeaders());
                    request.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                    });

                    request.setBookingId(bookingId);
                    ArrayList<ContactDetailsRequest.HotelContactDetailsRequest> details = new ArrayList<>();
                    ContactDetailsRequest.HotelContactDetailsRequest contactRequest =
                            new ContactDetailsRequest.HotelContactDetailsRequest();
                    // Contact values are read from the views when this response arrives, not when
                    // continue was pressed, so edits made in between are what gets sent.
                    contactRequest.setTitle(spinner_title.getSelectedItem().toString());
                    contactRequest.setFirstName(etGuestFirstName.getText().toString());
                    contactRequest.setLastName(etGuestLastName.getText().toString());
                    contactRequest.setMobile(etGuestMobileNumber.getText().toString());
                    contactRequest.setEmail(etGuestEmail.getText().toString());
                    // Exactly one contact is sent, marked primary, with the country taken from the
                    // hotel's basic info rather than from the guest.
                    contactRequest.setPrimary(true);
                    contactRequest.setCountry(hotel.getBasic_Info().getCountry());
                    details.add(contactRequest);

                    request.setDetails(details);
                    NetworkService.getInstance().performFetch(new GuestDetailsResponseClass(), request, true);

                }

            } else if (response != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // Reports the message of a response the networking layer passed here instead of to
            // onData.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Handles the contact-details response, the last network step before payment. Each of its
     * three failure paths goes through trackFailure.
     */
    public class GuestDetailsResponseClass implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            trackFailure(commonJsonObjModel.getMessage());
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onData(Object object) {
            CommonJsonObjModel<Boolean> response = (CommonJsonObjModel) object;
            if (getActivity() == null) {
                return;
            }
            if (response != null && response.isSuccess()) {
                // Only a true data flag proceeds. A successful response whose flag is false
                // neither pays nor reports anything.
                if (response.getData()) {
                    // The event label joins the booking id and the displayed total, for example
                    // "$requestId:<bookingId>$TOTAL_AMOUNT:<total>".
                    MatomoUtils.trackEvent((BaseActivity) getActivity(),
                            "", "$requestId:" + bookingId + "$TOTAL_AMOUNT" + ":" + tvHotelTotalAmt.getText().toString().trim(), "SUCCESS",
                            "HOTEL", "CONFIRM");
                    PaymentDetailsModel model = new PaymentDetailsModel();
                    model.setModuleId("e1427d3b-db3f-11e7-960e-00155dc90735");
                    model.setEmailId(etGuestEmail.getText().toString());
                    model.setMobileNumber(etGuestMobileNumber.getText().toString());
                    // The amount is parsed from tvHotelTotalAmt, which onCreateView filled with
                    // Utils.formatDecimal of the rate total, so the payment uses the text as
                    // displayed.
                    model.setTotalAmount(Double.parseDouble(tvHotelTotalAmt.getText().toString().trim()));
                    model.setRequestId(bookingId);
                    // For example, with check-in A and check-out B this reads "A <text_to>B
                    // <text_hotel_boking_in> <hotel name>". There is no space between text_to and
                    // the check-out date unless the resource supplies one.
                    model.setDescription(checkInDate + " " + getString(R.string.text_to) + checkOutDate + " " + getString(R.string.text_hotel_boking_in) + " " + hotel.getBasic_Info().getHotel_Name());
                    PaymentUtil.proceedPayment(getActivity(), model);
                }
            } else if (response != null) {
                // The tracked message falls back to generic_api_error when the server gives none.
                // The toast still shows the raw message.
                trackFailure(response.getMessage() != null? response.getMessage() : getString(R.string.generic_api_error));
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException error) {
            trackFailure(error.getMessage());
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }

        /**
         * send failure data to tracker if saving the guest details fails
         */
        public void trackFailure(String message) {

            // Logs a FAILURE event under HOTEL and CONFIRM, with the message appended after
            // "$message:".
            MatomoUtils.trackEvent((BaseActivity) getActivity(),
                    "", "$message:" + message, "FAILURE",
                    "HOTEL", "CONFIRM");
        }
    }

    /**
     * Stores the cancellation-policy text for the terms link. onResponse and onError do nothing,
     * so a failed fetch leaves any earlier value in place, or null if none arrived.
     */
    public class CancellationPolicyResponseClass implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            if (getActivity() == null)
                return;
        }

        @Override
        public void onData(Object object) {

            if (getActivity() == null)
                return;
            CommonJsonObjModel<HotelCancellationResponse> response = (CommonJsonObjModel<HotelCancellationResponse>) object;
            if (response != null && response.isSuccess() && response.getData() != null) {
                // Overwrites the previous policy only on success with data. Whatever
                // getCancelPolicy returns, including null, replaces the stored text.
                cancellationPolicy = response.getData().getCancelPolicy();
            }
        }

        @Override
        public void onError(RetrofitException error) {

        }

    }

}
