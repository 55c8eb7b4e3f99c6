/*
 * Shows a summary of a chosen hotel room, collects the lead guest's title, name, email and mobile
 * number, and starts payment once the server accepts them. onCreateView unpacks the fragment
 * arguments into fields that fill the summary and feed every later request, and it pre-fills the
 * form from session data. Each onResume fetches the cancellation policy into cancelPolicy, which
 * the terms link shows when tapped. Continue runs a fixed chain: local validation, an initiate
 * request whose reply sets bookingId, a contact request carrying that id, and, on a true reply, a
 * payment model handed to PaymentUtil. Each network step starts only from the callback of the one
 * before it.
 */
package com.talletor.comparestay.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.comparestay.activity.HotelActivity;
import com.talletor.comparestay.model.ChildrenDetailsModel;
import com.talletor.comparestay.model.ContactDetailsRequest;
import com.talletor.comparestay.model.HotelCancellationPolicyRequest;
import com.talletor.comparestay.model.HotelCancellationResponse;
import com.talletor.comparestay.model.HotelInitiateRequest;
import com.talletor.comparestay.model.Hotels;
import com.talletor.comparestay.model.RoomRates;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The inner listener classes are non-static, so their callbacks read and write this fragment's
 * fields and views directly.
 */
public class GuestDetailsFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.spinner_title)
    public Spinner spinner_title;
    @BindView(R.id.etGuestFirstName)
    public TextInputEditText etGuestFirstName;
    @BindView(R.id.etGuestLastName)
    public TextInputEditText etGuestLastName;
    @BindView(R.id.etGuestEmail)
    public TextInputEditText etGuestEmail;
    @BindView(R.id.etGuestMobileNumber)
    public TextInputEditText etGuestMobileNumber;
    @BindView(R.id.tilGuestFirstName)
    public TextInputLayout tilGuestFirstName;
    @BindView(R.id.tilGuestLastName)
    public TextInputLayout tilGuestLastName;
    @BindView(R.id.tilGuestEmail)
    public TextInputLayout tilGuestEmail;
    @BindView(R.id.tilGuestMobileNumber)
    public TextInputLayout tilGuestMobileNumber;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;
    @BindView(R.id.guestScrollView)
    public ScrollView guestScrollView;
    @BindView(R.id.ivHotel)
    public CustomImageView ivHotel;
    @BindView(R.id.tvHotelName)
    public CustomTextView tvHotelName;
    @BindView(R.id.tvHotelDate)
    public CustomTextView tvHotelDate;
    @BindView(R.id.tvHotelRoomType)
    public CustomTextView tvHotelRoomType;
    @BindView(R.id.tvHotelTotalAmt)
    public CustomTextView tvHotelTotalAmt;
    @BindView(R.id.tvBaseFare)
    public CustomTextView tvBaseFare;
    @BindView(R.id.tvTaxes)
    public CustomTextView tvTaxes;
    @BindView(R.id.tvDiscount)
    public CustomTextView tvDiscount;
    @BindView(R.id.tvOtherCharges)
    public CustomTextView tvOtherCharges;
    @BindView(R.id.ivViewFareDetail)
    public CustomImageView ivViewFareDetail;
    @BindView(R.id.tvRoomCount)
    public CustomTextView tvRoomCount;
    @BindView(R.id.tvDiscountLabel)
    public CustomTextView tvDiscountLabel;
    @BindView(R.id.fareConstraintLayout)
    public ConstraintLayout fareConstraintLayout;
    /**
     * Set from the HOTEL_DETAIL argument; onCreateView, getCancellationPolicy, the continue
     * handler and getGuestDetails all dereference it without a check, so the fragment needs that
     * argument.
     */
    public Hotels hotel;
    public String checkInDate;
    public String checkOutDate;
    public ArrayList<String> titles = new ArrayList<>();
    public ApplicationDataModel userData;
    public String displayDateList;
    /**
     * Set from ROOM_DETAIL and read unchecked in the same places as hotel; it supplies the fares,
     * the booking code and the room type code sent to the server.
     */
    public RoomRates roomRates;
    public String searchId;
    /**
     * Counts from the arguments; all three shape the summary line, and roomCount is also sent as
     * the room count of the cancellation request.
     */
    public int adultCount, childCount, roomCount;
    /**
     * Both lists are replaced by the argument lists and are passed as they stand to the
     * cancellation request as per-room adults and child details.
     */
    public ArrayList<Integer> adultList = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenList = new ArrayList<>();
    /**
     * Empty until HotelInitiateResponseClass stores the initiate reply; getGuestDetails sends it,
     * and GuestDetailsResponseClass uses it as the payment request id.
     */
    public String bookingId;
    /**
     * Null until a successful cancellation reply arrives, then refreshed after each onResume
     * fetch; the terms span reads it at tap time.
     */
    public String cancelPolicy;


    /**
     * The framework recreates fragments through a public no-argument constructor, so data arrives
     * through the arguments bundle instead of constructor parameters.
     */
    public GuestDetailsFragment() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onPrepareOptionsMenu is not called and the edit item would
        // stay visible.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*Inflate the View for this fragment*/
        View view = inflater.inflate(R.layout.hotel_guest_details, container, false);
        // Every @BindView field is null until this bind, so it must run before any view is touched
        // below.
        ButterKnife.bind(this, view);  /*Integrating Butterknife*/
        // Without arguments the summary views keep their layout defaults, but the form is still
        // pre-filled from session data.
        if (getArguments() != null) {
            hotel = getArguments().getParcelable("HOTEL_DETAIL");
            checkInDate = getArguments().getString("CHECKIN_DATE");
            checkOutDate = getArguments().getString("CHECKOUT_DATE");
            displayDateList = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            roomCount = getArguments().getInt("ROOM_COUNT");
            searchId = getArguments().getString("HOTEL_SEARCH_ID");
            roomRates = getArguments().getParcelable("ROOM_DETAIL");
            adultList = getArguments().getIntegerArrayList("ADULT_LIST");
            childrenList = getArguments().getParcelableArrayList("CHILDREN_LIST");
            String imageUrl = hotel.getBasic_Info().getThumb_Nail_Image();

            // The rewrite runs only when the URL contains the text_http string; then text_http
            // becomes text_https and text__tn_jpg becomes text__w_jpg, and a null URL goes
            // straight to the loader with its placeholder.
            if (imageUrl != null && imageUrl.contains(getString(R.string.text_http))) {
                imageUrl = imageUrl.replace(getString(R.string.text_http), getString(R.string.text_https));
                imageUrl = imageUrl.replace(getString(R.string.text__tn_jpg), getString(R.string.text__w_jpg));
            }

            ivHotel.loadImageWithFallback(getActivity(), R.drawable.hotel_placeholder,
                    imageUrl);
            tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
            tvHotelDate.setText(displayDateList);
            tvHotelRoomType.setText(roomRates.getRoom_Type().getRoom_Description());
            tvHotelTotalAmt.setText(Utils.formatDecimal(roomRates.getTotalAmount()));

            StringBuffer sb = new StringBuffer();
            String label = "";
            // The room word is singular only for exactly one room; a count of zero or less gets no
            // label at all, so the line starts with the bare number.
            if (roomCount == 1) {
                label = new StringBuilder(" ").append(getResources().getString(R.string.text_room)).toString();
            } else if (roomCount > 1) {
                label = new StringBuilder(" ").append(getResources().getString(R.string.text_rooms)).toString();
            }
            // Example: roomCount 2, adultCount 3, childCount 0 gives "2" plus text_rooms, then " |
            // 3" plus text_adults, with no child part because that part is appended only for a
            // positive count.
            sb.append(roomCount).append(label);

            if (adultCount > 0) {
                String adultLabel;
                if (adultCount == 1)
                    adultLabel = new StringBuilder(" ").append(getResources().getString(R.string.text_adult)).toString();
                else
                    adultLabel = new StringBuilder(" ").append(getResources().getString(R.string.text_adults)).toString();

                sb.append(" | ").append(adultCount).append(adultLabel);
            }

            if (childCount > 0) {
                String childLabel;
                if (childCount == 1)
                    childLabel = new StringBuilder(" ").append(getResources().getString(R.string.text_child)).toString();
                else
                    childLabel = new StringBuilder(" ").append(getResources().getString(R.string.text_children)).toString();

                sb.append(" | ").append(childCount).append(childLabel);
            }
            tvRoomCount.setText(sb);

            // Each fare line is the rupee_item string, two spaces, then the amount formatted by
            // Utils.formatDecimal.
            String rupeeItem = getString(R.string.rupee_item) + "  ";
            tvBaseFare.setText(new StringBuilder(rupeeItem).append(Utils.formatDecimal(roomRates.getBaseFare())).toString());
            tvTaxes.setText(new StringBuilder(rupeeItem).append(Utils.formatDecimal(roomRates.getTax())).toString());
            // The discount value and its label are shown together only for a positive discount;
            // zero or negative hides both.
            if (roomRates.getDiscount() > 0) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscountLabel.setVisibility(View.VISIBLE);
                tvDiscount.setText(new StringBuilder(rupeeItem).append(Utils.formatDecimal(roomRates.getDiscount())).toString());
            } else {
                tvDiscount.setVisibility(View.GONE);
                tvDiscountLabel.setVisibility(View.GONE);
            }
            tvOtherCharges.setText(new StringBuilder(rupeeItem).append(Utils.formatDecimal(roomRates.getOtherCharges())).toString());

        }
        // Session data is read on every view creation, so the pre-filled values follow the current
        // session.
        userData = SessionManager.getInstance().getApplicationData();
        // onCreateView can run again on the same instance when its view is recreated; clearing
        // first stops the title list from growing with duplicate entries each time.
        titles.clear();
        titles.addAll(Arrays.asList(getResources().getStringArray(R.array.title))); /*Adding items in titles arraylist*/
        /*Creating  adapter for spinner*/
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, titles);
        spinner_title.setAdapter(spinnerArrayAdapter); /*Setting Data onto spinner*/
        // ArrayAdapter.getPosition returns -1 for an absent item, so the title is selected only
        // when it exists in the title array; otherwise the spinner stays on its first entry.
        if (userData.getProfileInformation() != null
                && userData.getProfileInformation().getTitle() != null &&
                titles.contains(userData.getProfileInformation().getTitle()))
            spinner_title.setSelection(((ArrayAdapter) spinner_title.getAdapter()).
                    getPosition(userData.getProfileInformation().getTitle())); /*Setting Title*/

        // These fields are filled on every view creation, so any edits the user made before the
        // view was recreated are overwritten with session values.
        etGuestFirstName.setText(userData.getFirstName()); /*Setting FirstName*/
        etGuestLastName.setText(userData.getLastName()); /*Setting LastName*/
        etGuestEmail.setText(userData.getEmailId()); /*Setting EmailId*/
        etGuestMobileNumber.setText(userData.getMobileNumber()); /*Setting MobileNumber*/

        String termsText = getString(R.string.hotel_terms_condition);
        SpannableString ss = new SpannableString(termsText);
        // The span reads cancelPolicy when tapped, not when it is built, so a policy that arrives
        // after the view is shown is still used; until then the tap gives a toast.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                if (cancelPolicy != null && !cancelPolicy.isEmpty()) {
                    WebDialogFragment.showDialog(getFragmentManager(), null, cancelPolicy, getString(R.string.cancellation_policy));
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.no_cancellation_policy_found));
                }
            }
        };

        // The offsets are character indexes into the hotel_terms_condition text with an exclusive
        // end: this span covers characters 13 to 31 and termsSpan covers 37 to 54. Changing that
        // string or adding a translation means moving them, and setSpan throws if the text is
        // shorter than 55 characters.
        ss.setSpan(clickableSpan, 13, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                // A tap can arrive after the fragment has left its activity; the activity is
                // needed for its resources and to open the static page.
                if (getActivity() == null)
                    return;
                Utils.showStaticPage(
                        getActivity(),
                        getActivity().getResources().getString(R.string.static_content_hotel_terms_condition_link),
                        getString(R.string.static_content_short_name));
            }
        };

        ss.setSpan(termsSpan, 37, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(ss);
        // ClickableSpan receives taps only through a movement method such as LinkMovementMethod;
        // without it the spans would show but do nothing.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    //get Cancellation Policy
    private void getCancellationPolicy() {
        // Builds the request from the booking code, dates, provider hotel id, room type and
        // occupancy taken from the arguments; the reply goes to CancellationPolicyResponseClass,
        // which stores cancelPolicy.
        HotelCancellationPolicyRequest hotelCancellationPolicyRequest = new HotelCancellationPolicyRequest();
        hotelCancellationPolicyRequest.setmActivityContext((AppCompatActivity) getActivity());
        hotelCancellationPolicyRequest.setBaseUrl("https://hotels.example/V2/");
        hotelCancellationPolicyRequest.setUrl("Hotel/Cancellation/Policy");
        hotelCancellationPolicyRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        hotelCancellationPolicyRequest.setBookingCode(roomRates.getBooking_Code());
        hotelCancellationPolicyRequest.setCheckIn(checkInDate);
        hotelCancellationPolicyRequest.setCheckOut(checkOutDate);
        hotelCancellationPolicyRequest.setProviderHotelID(hotel.getSelectedProvider().getHotelId());
        hotelCancellationPolicyRequest.setRoomTypeCode(roomRates.getRoom_Type().getRoom_Type_Code());
        hotelCancellationPolicyRequest.setAdultsPerRoom(adultList);
        hotelCancellationPolicyRequest.setEChildrenDetails(childrenList);
        hotelCancellationPolicyRequest.setRooms(roomCount);
        // The type token tells the network layer to parse the reply as a CommonJsonObjModel whose
        // data is a HotelCancellationResponse, which is the cast the listener makes.
        hotelCancellationPolicyRequest.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationResponse>>() {
        });
        NetworkService.getInstance().performFetch(new CancellationPolicyResponseClass(), hotelCancellationPolicyRequest, false);

    }


    @Override
    public final void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menuEdit);
        // Hides the menuEdit item for as long as this screen prepares the menu, assuming the host
        // menu contains that item.
        if (item.isVisible()) {
            item.setVisible(false);
        }

    }

    @OnClick(R.id.ivViewFareDetail)
    public void onClickViewFareDetail() {
        // Toggles the fare breakdown and keeps the arrow in step: up while the breakdown is
        // visible, down while it is hidden.
        if (fareConstraintLayout.getVisibility() == View.GONE) {
            fareConstraintLayout.setVisibility(View.VISIBLE);
            ivViewFareDetail.setBackground(getResources().getDrawable(R.drawable.ic_uparrow));
        } else {
            fareConstraintLayout.setVisibility(View.GONE);
            ivViewFareDetail.setBackground(getResources().getDrawable(R.drawable.ic_downarrow));
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // The cast means this fragment must be hosted by HotelActivity; it hides the toolbar
        // subtitle and sets the guest-details title.
        if (getActivity() != null) {
            ((HotelActivity) getActivity()).tvToolbarSubTitle.setVisibility(View.GONE);
            ((HotelActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_guest_details));
        }
        // The fetch runs on every resume, so returning to this screen asks for the policy again
        // and overwrites cancelPolicy on success.
        getCancellationPolicy();

    }

    /*On click of continue button*/
    @OnClick(R.id.btnContinue)
    public void OnClickContinue() {
        /*Hide keyboard*/
        Utils.hideKeyboard(getActivity());

        // The terms checkbox is checked before any field; if it is unchecked, only a toast shows
        // and existing field errors are left as they are.
        if (!cbTnC.isChecked())
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.please_select_t_and_c));
        else {
            // All four error states are cleared first, so after this pass at most one field, the
            // first that fails, shows an error.
            tilGuestFirstName.setErrorEnabled(false);
            tilGuestFirstName.setError(null);

            tilGuestLastName.setErrorEnabled(false);
            tilGuestLastName.setError(null);

            tilGuestEmail.setErrorEnabled(false);
            tilGuestEmail.setError(null);

            tilGuestMobileNumber.setErrorEnabled(false);
            tilGuestMobileNumber.setError(null);

            // Position 0 counts as not selected, so the first entry of the title array serves as a
            // placeholder that cannot be submitted.
            if (spinner_title.getSelectedItemPosition() <= 0) { /*If Spinner Title is not selected*/
                guestScrollView.scrollTo(0, (int) (spinner_title.getY()));
                spinner_title.requestFocus();
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.error_select_title));

            } else if (etGuestFirstName.getText().toString().isEmpty()) {

                // The checks run in screen order and stop at the first failure, scrolling to that
                // field, focusing it and setting its error text.
                guestScrollView.scrollTo(0, (int) (tilGuestFirstName.getY()));
                etGuestFirstName.requestFocus();
                tilGuestFirstName.setErrorEnabled(true);
                tilGuestFirstName.setError(getString(R.string.error_first_name));

            } else if (etGuestLastName.getText().toString().isEmpty()) {

                guestScrollView.scrollTo(0, (int) (tilGuestLastName.getY()));
                etGuestLastName.requestFocus();
                tilGuestLastName.setErrorEnabled(true);
                tilGuestLastName.setError(getString(R.string.error_last_name));

            } else if (etGuestEmail.getText().toString().isEmpty()) {

                // The empty check comes before the format check, so a blank email gets its own
                // message instead of the invalid-email one.
                guestScrollView.scrollTo(0, (int) (tilGuestEmail.getY()));
                etGuestEmail.requestFocus();
                tilGuestEmail.setErrorEnabled(true);
                tilGuestEmail.setError(getString(R.string.error_blank_email));

            } else if (Validation.isValidEmail(etGuestEmail.getText().toString()) == false) { /*If Email is invalid*/
                // Reached only for non-empty text; Validation.isValidEmail alone decides the
                // format.
                guestScrollView.scrollTo(0, (int) (tilGuestEmail.getY()));
                etGuestEmail.requestFocus();
                tilGuestEmail.setErrorEnabled(true);
                tilGuestEmail.setError(getString(R.string.error_invalid_email));

            } else if (etGuestMobileNumber.getText().toString().isEmpty()) { /*If MobileNumber is not entered*/
                guestScrollView.scrollTo(0, (int) (tilGuestMobileNumber.getY()));
                etGuestMobileNumber.requestFocus();
                tilGuestMobileNumber.setErrorEnabled(true);
                tilGuestMobileNumber.setError(getString(R.string.error_blank_mobile_number));

            } else if (etGuestMobileNumber.getText().toString().length() != 10) { /*If MobileNumber is invalid*/
                // Only the character count is tested: "98765" (5) and an 11-character number both
                // fail, and exactly 10 characters pass.
                guestScrollView.scrollTo(0, (int) (tilGuestMobileNumber.getY()));
                etGuestMobileNumber.requestFocus();
                tilGuestMobileNumber.setErrorEnabled(true);
                tilGuestMobileNumber.setError(getString(R.string.error_please_enter_valid_mobile_number));
            }
            //API to get initiate id
            else {
                // First network step of continue; the reply goes to HotelInitiateResponseClass,
                // which continues the chain.
                try {
                    HotelInitiateRequest hotelInitiateRequest = new HotelInitiateRequest();
                    hotelInitiateRequest.setmActivityContext((AppCompatActivity) getActivity());
                    hotelInitiateRequest.setSearchId(searchId);
                    // The hotel id comes from the selected provider, the same source as the
                    // provider id in the cancellation request.
                    hotelInitiateRequest.setHotelId(hotel.getSelectedProvider().getHotelId());
                    hotelInitiateRequest.setBookingCode(roomRates.getBooking_Code());
                    hotelInitiateRequest.setRoomTypeCode(roomRates.getRoom_Type().getRoom_Type_Code());
                    hotelInitiateRequest.setBaseUrl("https://hotels.example/V2/");
                    hotelInitiateRequest.setUrl("Hotel/Initiate");
                    hotelInitiateRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                    hotelInitiateRequest.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
                    });
                    NetworkService.getInstance().performFetch(new HotelInitiateResponseClass(), hotelInitiateRequest, true);
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * Last step of the continue chain: handles the reply to the contact request sent by
     * getGuestDetails and, on acceptance, moves on to payment.
     */
    public class GuestDetailsResponseClass implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel model = (CommonJsonObjModel) data;
            if (getActivity() == null || model == null) {
                return;
            }

            if (model.isSuccess()) {
                // The request declared its data as Boolean, so it is unboxed here; a successful
                // reply whose data is false does nothing and shows no message.
                if ((boolean) model.getData()) {
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                    paymentDetailsModel.setModuleId("e1427d3b-db3f-11e7-960e-00155dc90735");
                    paymentDetailsModel.setEmailId(etGuestEmail.getText().toString());
                    paymentDetailsModel.setMobileNumber(etGuestMobileNumber.getText().toString());
                    // The total is parsed back from the text that onCreateView set from
                    // roomRates.getTotalAmount through Utils.formatDecimal, after trimming.
                    paymentDetailsModel.setTotalAmount(Double.parseDouble(tvHotelTotalAmt.getText().toString().trim()));
                    // The booking id from the initiate reply links the payment to the booking
                    // created on the server.
                    paymentDetailsModel.setRequestId(bookingId);
                    paymentDetailsModel.setDescription(checkInDate + " " + getString(R.string.text_to) +
                            checkOutDate + " " + getString(R.string.text_hotel_boking_in) + " " +
                            hotel.getBasic_Info().getHotel_Name());

                    // Payment continues outside this fragment from here; this screen makes no
                    // further calls.
                    PaymentUtil.proceedPayment(getActivity(), paymentDetailsModel);

                }

            } else {
                // On failure the server's message is shown and the user stays on the form to try
                // continue again.
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, model.getMessage());
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel commonModel) {
            // Shows the message of a CommonJsonObjModel delivered through onResponse rather than
            // onData.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonModel.getMessage());
        }

        @Override
        public final void onError(RetrofitException error) {
            // Network or parse failures surface only as a toast of the exception message.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /*On focus change of first name*/
    @OnFocusChange(R.id.etGuestFirstName)
    public void onFocusChangeFirstName(boolean hasFocus) {
        // The error is cleared when the field gains focus; losing focus leaves the error state
        // unchanged.
        if (hasFocus) {
            tilGuestFirstName.setErrorEnabled(false);
            tilGuestFirstName.setError(null);
        }
    }

    /*On focus change of last name*/
    @OnFocusChange(R.id.etGuestLastName)
    public void onFocusChangeLastName(boolean hasFocus) {
        // Same rule as the first name: gaining focus clears the error.
        if (hasFocus) {
            tilGuestLastName.setErrorEnabled(false);
            tilGuestLastName.setError(null);
        }
    }

    /*On focus change of email*/
    @OnFocusChange(R.id.etGuestEmail)
    public void onFocusChangeEmail(boolean hasFocus) {
        // Same rule for email: gaining focus clears both the blank and the invalid-email errors.
        if (hasFocus) {
            tilGuestEmail.setErrorEnabled(false);
            tilGuestEmail.setError(null);
        }
    }

    /*On focus change of mobile number*/
    @OnFocusChange(R.id.etGuestMobileNumber)
    public void onFocusChangeMobile(boolean hasFocus) {
        // Same rule for the mobile number: gaining focus clears both the blank and the length
        // errors.
        if (hasFocus) {
            tilGuestMobileNumber.setErrorEnabled(false);
            tilGuestMobileNumber.setError(null);
        }
    }

    /**
     * Handles the initiate reply; a usable booking id is the only thing that moves the chain on to
     * getGuestDetails.
     */
    public class HotelInitiateResponseClass implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel commonModel = (CommonJsonObjModel) data;
            if (getActivity() == null) {
                return;
            }

            // Success needs non-null data; the id is stored even when empty, but the contact
            // request is sent only for a non-empty id.
            if (commonModel != null && commonModel.isSuccess() && commonModel.getData() != null) {
                bookingId = (String) commonModel.getData();
                if (bookingId != null && !bookingId.isEmpty()) {
                    getGuestDetails();
                }
                // Returning here means a successful reply never shows a toast, even when an empty
                // id stops the chain.
                return;
            }
            // Failure and null data share this path; only a non-null model has a message to show.
            if (commonModel != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonModel.getMessage());
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel commonModel) {
            // Shows the message of a CommonJsonObjModel delivered through onResponse.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonModel.getMessage());
        }

        @Override
        public final void onError(RetrofitException error) {
            // Shows the exception message; bookingId keeps its previous value.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }


    private void getGuestDetails() {
        // Called only after bookingId has been set from the initiate reply; it reads the form at
        // that moment, and those values passed validation when continue was tapped.
        ContactDetailsRequest guestDetailsRequest = new ContactDetailsRequest();
        guestDetailsRequest.setmActivityContext((AppCompatActivity) getActivity());
        guestDetailsRequest.setBaseUrl("https://hotels.example/V2/");
        guestDetailsRequest.setUrl("Hotel/Contact");
        guestDetailsRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        guestDetailsRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
        });
        guestDetailsRequest.setBookingId(bookingId);

        ArrayList<ContactDetailsRequest.HotelContactDetailsRequest> hotelContactDetailsRequestArrayList = new ArrayList<>();
        ContactDetailsRequest.HotelContactDetailsRequest hotelContactDetailsRequest = new ContactDetailsRequest.HotelContactDetailsRequest();
        // The selected item text is sent as the title; validation has already ruled out position
        // 0.
        hotelContactDetailsRequest.setTitle(spinner_title.getSelectedItem().toString());
        hotelContactDetailsRequest.setFirstName(etGuestFirstName.getText().toString());
        hotelContactDetailsRequest.setLastName(etGuestLastName.getText().toString());
        hotelContactDetailsRequest.setMobile(etGuestMobileNumber.getText().toString());
        hotelContactDetailsRequest.setEmail(etGuestEmail.getText().toString());
        // The request always carries exactly one contact, marked primary, with the country taken
        // from the hotel's basic info.
        hotelContactDetailsRequest.setPrimary(true);
        hotelContactDetailsRequest.setCountry(hotel.getBasic_Info().getCountry());
        hotelContactDetailsRequestArrayList.add(hotelContactDetailsRequest);
        guestDetailsRequest.setDetails(hotelContactDetailsRequestArrayList);
        // The reply goes to GuestDetailsResponseClass, which starts payment when the data is true.
        NetworkService.getInstance().performFetch(new GuestDetailsResponseClass(), guestDetailsRequest, true);
    }

    /**
     * Failures in this listener stay silent, and cancelPolicy keeps its earlier value, which is
     * null if no fetch has yet succeeded.
     */
    public class CancellationPolicyResponseClass implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            // The data is cast before the activity check, but nothing is used until that check
            // passes.
            CommonJsonObjModel commonModel = (CommonJsonObjModel) data;
            if (getActivity() == null) {
                return;
            }

            if (commonModel == null || !commonModel.isSuccess()) {
                return;
            }

            if (commonModel.getData() == null)
                return;

            // Matches the type token set in getCancellationPolicy; a null policy string here leads
            // the terms tap to show the no-policy toast.
            HotelCancellationResponse response = (HotelCancellationResponse) commonModel.getData();
            cancelPolicy = response.getCancelPolicy();
        }

        @Override
        public final void onResponse(CommonJsonObjModel commonModel) {
            // onResponse and onError only return, so a failed policy fetch shows nothing to the
            // user.
            if (getActivity() == null)
                return;
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() == null)
                return;
        }
    }


}
