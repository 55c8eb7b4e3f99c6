/*
 * Edits one flight traveller received through the fragment arguments. onCreateView reads the
 * traveller and trip dates, shows or hides the passport, nationality, birth-country and ID-card
 * inputs according to the traveller's required flags, fills them from the model, and requests a
 * country list that feeds three autocomplete fields. Both the date-of-birth picker and the save
 * path run applyDateOfBirth, which sets isDobValid by checking the age against the traveller type.
 * On save, onClick runs isValid, copies country codes and ID details into the traveller, and then
 * walks a chain of field checks and passport-date checks. Only if all pass does saveTraveller post
 * the traveller and its position on the EventBus and pop this fragment. Fields such as prefix, the
 * three country code and name pairs, countries and isDobValid carry state between the listeners
 * and the save path.
 */
package com.talletor.flights.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.TextAndViewHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.garrario.model.ItineraryMetaDataModel;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.model.CountryListModel;
import com.talletor.flights.model.PoiDetailListModel;
import com.talletor.flights.model.TravellerModel;
import com.talletor.member.interfaces.DatePickerListener;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own view click listener, date-picked listener and dialog button listener.
 * The dialog role only dismisses the message dialogs that validation opens with this as the
 * callback.
 */
public class TravellerEditFragment extends BaseFragment implements View.OnClickListener, DatePickerListener, DialogInterface.OnClickListener {

    @BindView(R.id.userFirstName)
    public TextInputEditText mEdtFirstName;

    @BindView(R.id.userLastName)
    public TextInputEditText mEdtLastName;

    @BindView(R.id.userPassportNumber)
    public TextInputEditText mEdtPassportNumber;

    @BindView(R.id.userDob)
    public TextInputEditText mEdtDob;

    @BindView(R.id.userExpiryDate)
    public TextInputEditText mEdtExpiryDate;

    @BindView(R.id.inputFirstName)
    public TextInputLayout mInputFirstName;

    @BindView(R.id.inputLastName)
    public TextInputLayout mInputLastName;

    @BindView(R.id.inputPassportNumber)
    public TextInputLayout mInputPassportNumber;

    @BindView(R.id.inputDob)
    public TextInputLayout mInputDob;

    @BindView(R.id.inputExpiryDate)
    public TextInputLayout mInputExpiryDate;

    @BindView(R.id.btnSave)
    public CustomButton mBtnSave;

    @BindView(R.id.radioButton1)
    public RadioButton mRadioMr;

    @BindView(R.id.radioButton2)
    public RadioButton mRadioMrs;

    @BindView(R.id.radioButton3)
    public RadioButton mRadioMs;

    @BindView(R.id.radioButton4)
    public RadioButton mRadioMstr;

    @BindView(R.id.radioButton5)
    public RadioButton mRadioMiss;

    @BindView(R.id.radio_prefix)
    public RadioGroup mRadioPrefix;

    @BindView(R.id.txt_Nationality)
    public AppCompatAutoCompleteTextView mTxtNationality;

    @BindView(R.id.txt_birth_country)
    public AppCompatAutoCompleteTextView mTxtBirthCountry;

    @BindView(R.id.spnPoiDetails)
    public CustomSpinner mSpinIdCard;

    @BindView(R.id.edt_id_card)
    public TextInputEditText mEdtIdCard;

    @BindView(R.id.inputIdCard)
    public TextInputLayout mInputIdCard;

    @BindView(R.id.issueCountry)
    public AppCompatAutoCompleteTextView mTxtIssueCountry;

    @BindView(R.id.issueDate)
    public TextInputEditText mEdtIssueDate;

    @BindView(R.id.inputissueDate)
    public TextInputLayout mInputIssueDate;

    @BindView(R.id.txtPassportNote)
    public CustomTextView mTxtPassportNote;

    /**
     * Built in onCreateView with the pattern dd-MM-yyyy. It formats and parses every date shown in
     * the form, while dates stored in the model go through FlightUtils.dateTimeFormat instead.
     */
    public SimpleDateFormat dateFormat;
    public AppCompatActivity activity;
    /**
     * This is the same object passed in the arguments. Save writes the form values into it before
     * it is posted back.
     */
    public TravellerModel traveller;
    /**
     * Created only when the country list response arrives, so it stays null until then and is
     * never set if the request fails.
     */
    public MyAutoCompleteAdapter adapter;
    /**
     * Empty until the country response replaces it. containsCountryCode and containsCountryName
     * search this list, so while it is empty every from-list check on save fails.
     */
    public ArrayList<CountryListModel> countries = new ArrayList<>();
    public Bundle extras;
    /**
     * prefix holds the text of the checked title radio button. While it is null or empty, isValid
     * stops the save.
     */
    public String prefix, returnDate, departureDate;
    /**
     * Each code and name pair is set when a suggestion is picked. When the code is still null at
     * save, it is parsed from the typed text instead.
     */
    public String nationalityCode, nationalityName;
    public String birthCountryCode, birthCountryName;
    public String passportIssueCode, passportIssueName;
    public String travellerType;
    /**
     * Written only by applyDateOfBirth. The save path reads it right after calling that method on
     * the current date-of-birth text.
     */
    public boolean isDobValid = false;
    /**
     * Defaults to 3 and is replaced by the itinerary metadata value only when that value is
     * positive.
     */
    public int minLastNameLength = 3;
    public int age;
    /**
     * Passed back unchanged in saveTraveller, so whoever receives the event can tell which
     * traveller was edited.
     */
    public int position;
    /**
     * The spinner entries come from the IDCardType resource array. Index 0 is a hint and cannot be
     * chosen, and save reads the card code from between the parentheses of the selected entry.
     */
    public String[] idCardTypes;
    public ArrayList idCardTypeList;
    /**
     * poiDetails points at the traveller's own list during save. poiDetailsToSave is rebuilt on
     * each save and then set on the traveller.
     */
    public ArrayList<PoiDetailListModel> poiDetails = new ArrayList<>(), poiDetailsToSave = new ArrayList<>();
    public String idCardType;
    public String itineraryMetaDataJson;
    public ItineraryMetaDataModel itineraryMetaData;
    /**
     * The return date if it is non-empty, otherwise the departure date, rewritten to dd-MM-20yy.
     * For example, a parsed two-digit year of 24 is printed after a literal 20 as 2024. It stays
     * null when parsing fails, and a null value skips the travel-date check on save.
     */
    public String travelDate;

    /**
     * Set by the one-bundle constructor, or filled from getArguments in onCreate, so an instance
     * the system recreates still finds its data.
     */
    public Bundle arguments;

    /** Used by the system to restore the fragment; onCreate reads the bundle from the arguments. */
    public TravellerEditFragment() {
    }

    /**
     * The bundle must hold traveller, position, returnDate, departureDate and traveller_type.
     * ItineraryMetaData is optional. The bundle is kept as the arguments.
     */
    public TravellerEditFragment(Bundle arguments) {
        this.arguments = arguments;
        // setArguments keeps the bundle across recreation. After recreation the no-argument
        // constructor runs and onCreate reads the bundle back from getArguments.
        setArguments(arguments);
    }

    /**
     * Fills only extras and ignores the int. onCreateView reads arguments, so an instance made by
     * this constructor cannot be displayed.
     */
    public TravellerEditFragment(Bundle extras, int ignored) {
        // saveTraveller builds an instance this way only to carry the traveller and position as an
        // EventBus event.
        this.extras = extras;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments field is null only when the no-argument constructor was used, so only then
        // is it read back from the fragment's arguments.
        if (arguments == null) {
            arguments = getArguments();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_traveller_edit, container, false);
        activity = (AppCompatActivity) getActivity();
        // The ButterKnife binding must happen before any bound view field is touched, because
        // every field annotated with BindView stays null until then.
        ButterKnife.bind(this, view);

        // This assumes arguments is non-null and holds a traveller, since later lines call
        // traveller methods without a null check.
        traveller = (TravellerModel) arguments.getParcelable("traveller");
        position = arguments.getInt("position");
        returnDate = arguments.getString("returnDate");
        departureDate = arguments.getString("departureDate");
        travellerType = arguments.getString("traveller_type"); // must be Adult, Child, or Infant
        itineraryMetaDataJson = arguments.getString("ItineraryMetaData");

        // The metadata JSON is optional. Without it, itineraryMetaData stays null and the maximum
        // passenger-name check on save is skipped.
        if (itineraryMetaDataJson != null) {
            itineraryMetaData = new Gson().fromJson(itineraryMetaDataJson,
                    ItineraryMetaDataModel.class);

            // A zero or negative minimum from the metadata keeps the default of 3.
            if (itineraryMetaData.getMin_last_name_length() > 0)
                minLastNameLength = itineraryMetaData.getMin_last_name_length();
        }


        DateFormat travelFormat = new SimpleDateFormat("dd MMM yy");
        DateFormat newFormat = new SimpleDateFormat("dd-MM-20yy");
        // An empty returnDate selects departureDate. Any parse or null failure is caught and
        // leaves travelDate null, which disables the travel-date comparison later.
        try {
            if (!returnDate.isEmpty()) {
                Date date = travelFormat.parse(returnDate);
                travelDate = newFormat.format(date);
            } else {
                Date date = travelFormat.parse(departureDate);
                travelDate = newFormat.format(date);
            }
        } catch (Exception e) {
        }

        // Each optional section is hidden when the traveller does not require it. The save checks
        // use the same flags, so hidden fields are never validated.
        if (!traveller.isNationalityRequired())
            mTxtNationality.setVisibility(View.GONE);

        if (!traveller.isBirthCountryRequired())
            mTxtBirthCountry.setVisibility(View.GONE);

        if (!traveller.isPoiDetailListRequired()) {
            mSpinIdCard.setVisibility(View.GONE);
            mInputIdCard.setVisibility(View.GONE);
        }

        if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() != 0)
            mInputIdCard.setVisibility(View.VISIBLE);

        // The ID spinner uses this resource array. The order of its entries must match the indexes
        // 1 to 5 that onCreateView selects for the stored card types.
        idCardTypes = getResources().getStringArray(R.array.IDCardType);
        idCardTypeList = new ArrayList<>(Arrays.asList(idCardTypes));

        // Position 0 is the hint row. It is disabled so it cannot be picked from the dropdown, and
        // it is drawn gray while the real entries are drawn black.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, R.layout.traveller_details_spinner_layout, idCardTypeList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        arrayAdapter.setDropDownViewResource(R.layout.traveller_details_spinner_layout);
        mSpinIdCard.setAdapter(arrayAdapter);

        // Picking a real entry shows the ID number input with a hint built from the entry text,
        // "Please Enter" plus the entry plus "Number". Going back to position 0 hides the input
        // again.
        mSpinIdCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (mSpinIdCard.getSelectedItemPosition() != 0) {
                    mInputIdCard.setVisibility(View.VISIBLE);
                    mEdtIdCard.setHint(new StringBuilder().append("Please Enter ").append(mSpinIdCard.getSelectedItem().toString()).append(" Number").toString());
                } else {
                    mInputIdCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The same pattern is used by applyDateOfBirth and by the date fields' save parsing, so
        // all displayed dates must stay in dd-MM-yyyy.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // The expiry, number, issue date, issue country and passport note inputs are all hidden
        // together when no passport is needed.
        if (!traveller.isPassportRequired()) {
            mInputExpiryDate.setVisibility(View.GONE);
            mInputPassportNumber.setVisibility(View.GONE);
            mInputIssueDate.setVisibility(View.GONE);
            mTxtIssueCountry.setVisibility(View.GONE);
            mTxtPassportNote.setVisibility(View.GONE);
        }

        // The country list feeds all three autocomplete fields and the from-list checks on save.
        // It is requested only when nationality, birth country or passport is required.
        if (traveller.isNationalityRequired() || traveller.isPassportRequired() || traveller.isBirthCountryRequired()) {
            try {
                // The request is handed to NetworkService.performSubmit, and the result comes back
                // through CountryListResponse. If building or submitting the request throws, the
                // exception is ignored and the screen works without suggestions.
                Request request = new Request<>();
                request.setmActivityContext(activity);
                request.setBaseUrl("https://flights.example/V2/");
                request.setUrl("air/PassportIssueCountry");
                request.setHeaders(ModuleHeaderGenerator.getHeaders());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<CountryListModel>>() {
                });

                NetworkService.getInstance().performSubmit(new CountryListResponse(), request, true);
            } catch (Exception ignored) {

            }
        }

        // The names are shown exactly as stored. Trimming and length checks happen only on save.
        mEdtFirstName.setText(traveller.getFirstName());
        mEdtLastName.setText(traveller.getLastName());

        // Only the first ID entry is read to pre-fill the form. Its card code maps to a spinner
        // position: DRLC 1, PSPT 2, VOTE 3, PANC 4, GOVT 5, and any other code 0. Selecting a
        // non-zero position fires the spinner listener, which shows the number input.
        try {
            if (traveller.getPoiDetailList() != null) {
                if (traveller.isPoiDetailListRequired()) {
                    if (traveller.getPoiDetailList().size() > 0) {
                        mEdtIdCard.setText(traveller.getPoiDetailList().get(0).getIdCardNumber());

                        String cardType = traveller.getPoiDetailList().get(0).getIdCardType().toString();
                        if (cardType.equalsIgnoreCase("DRLC")) {
                            mSpinIdCard.setSelection(1);
                        } else if (cardType.equalsIgnoreCase("PSPT")) {
                            mSpinIdCard.setSelection(2);
                        } else if (cardType.equalsIgnoreCase("VOTE")) {
                            mSpinIdCard.setSelection(3);
                        } else if (cardType.equalsIgnoreCase("PANC")) {
                            mSpinIdCard.setSelection(4);
                        } else if (cardType.equalsIgnoreCase("GOVT")) {
                            mSpinIdCard.setSelection(5);
                        } else {
                            mSpinIdCard.setSelection(0);
                        }

                    }
                }
            }

            // Stored dates are parsed with FlightUtils.dateTimeFormat and shown as dd-MM-yyyy. A
            // ParseException in this block leaves the date-of-birth field empty.
            if (traveller.getDateOfBirth() != null && !traveller.getDateOfBirth().isEmpty()) {
                mEdtDob.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getDateOfBirth())));
            }
        } catch (ParseException ignored) {
        }

        // The issue date is converted the same way, and a parse failure leaves the field empty.
        if (traveller.getPassportIssueDate() != null && !traveller.getPassportIssueDate().isEmpty()) {
            try {
                mEdtIssueDate.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getPassportIssueDate())));
            } catch (ParseException ignored) {
            }
        }

        // The stored place of issue is shown as raw text. Since passportIssueCode is still null,
        // save derives the code from this text unless a suggestion is picked first.
        if (traveller.getPassportPlaceOfIssue() != null && !traveller.getPassportPlaceOfIssue().isEmpty()) {
            mTxtIssueCountry.setText(traveller.getPassportPlaceOfIssue());
        }

        // The stored nationality is likewise shown as text and parsed into a code on save if no
        // suggestion is picked.
        if (traveller.getNationality() != null && !traveller.getNationality().isEmpty()) {
            mTxtNationality.setText(traveller.getNationality());
        }

        mEdtPassportNumber.setText(traveller.getPassportNumber());

        try {
            // The expiry date is converted from the model format to dd-MM-yyyy, and a parse
            // failure leaves the field empty.
            if (traveller.getPassportExpiryDate() != null && !traveller.getPassportExpiryDate().isEmpty()) {
                mEdtExpiryDate.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getPassportExpiryDate())));
            }
        } catch (ParseException ignored) {
        }

        if (traveller != null) {
            // Child and infant travellers get only the Mstr and Miss buttons, and adults get Mr,
            // Mrs and Ms. The getChildAt indexes assume the group holds the buttons in the order
            // Mr, Mrs, Ms, Mstr, Miss.
            if (travellerType.equalsIgnoreCase(getString(R.string.flight_child)) || travellerType.equalsIgnoreCase(getString(R.string.flight_infant))) {
                mRadioMr.setVisibility(View.GONE);
                mRadioMrs.setVisibility(View.GONE);
                mRadioMs.setVisibility(View.GONE);
                mRadioMstr.setVisibility(View.VISIBLE);
                mRadioMiss.setVisibility(View.VISIBLE);

                // These buttons are checked before the change listener is attached, so prefix is
                // copied from the button text here. A null stored prefix leaves prefix null, which
                // makes isValid ask for a title.
                if (traveller.getPrefix() != null) {
                    // check prefix
                    if (traveller.getPrefix().equalsIgnoreCase("Mstr")) {
                        ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(3)).getText().toString();

                    } else if (traveller.getPrefix().equalsIgnoreCase("Miss")) {
                        ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(4)).getText().toString();
                    } else {
                        ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(false);
                        ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(false);
                        // A stored prefix that does not fit this traveller type clears the
                        // selection and sets prefix to an empty string, so the user must pick a
                        // title before saving.
                        prefix = "";
                    }
                }
            } else {
                mRadioMr.setVisibility(View.VISIBLE);
                mRadioMrs.setVisibility(View.VISIBLE);
                mRadioMs.setVisibility(View.VISIBLE);
                mRadioMstr.setVisibility(View.GONE);
                mRadioMiss.setVisibility(View.GONE);

                if (traveller.getPrefix() != null) {
                    // check prefix
                    if (traveller.getPrefix().equalsIgnoreCase("Mr")) {
                        ((RadioButton) mRadioPrefix.getChildAt(0)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(0)).getText().toString();
                    } else if (traveller.getPrefix().equalsIgnoreCase("Mrs")) {
                        ((RadioButton) mRadioPrefix.getChildAt(1)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(1)).getText().toString();
                    } else if (traveller.getPrefix().equalsIgnoreCase("Ms")) {
                        ((RadioButton) mRadioPrefix.getChildAt(2)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(2)).getText().toString();
                    } else {
                        ((RadioButton) mRadioPrefix.getChildAt(0)).setChecked(false);
                        ((RadioButton) mRadioPrefix.getChildAt(1)).setChecked(false);
                        ((RadioButton) mRadioPrefix.getChildAt(2)).setChecked(false);
                        prefix = "";
                    }
                }
            }
        }

        // From here on, every title change keeps prefix in step with the checked button's trimmed
        // text.
        mRadioPrefix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRadioMr.getId()) {
                    prefix = mRadioMr.getText().toString().trim();
                } else if (checkedId == mRadioMrs.getId()) {
                    prefix = mRadioMrs.getText().toString().trim();
                } else if (checkedId == mRadioMs.getId()) {
                    prefix = mRadioMs.getText().toString().trim();
                } else if (checkedId == mRadioMstr.getId()) {
                    prefix = mRadioMstr.getText().toString().trim();
                } else if (checkedId == mRadioMiss.getId()) {
                    prefix = mRadioMiss.getText().toString().trim();
                }
            }
        });

        // Save and the three date fields all route into onClick(View), which decides what to do by
        // comparing the view to each field.
        mBtnSave.setOnClickListener(v -> onClick(v));

        mEdtDob.setOnClickListener(v -> onClick(v));

        mEdtIssueDate.setOnClickListener(v -> onClick(v));

        mEdtExpiryDate.setOnClickListener(v -> onClick(v));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The soft keyboard is hidden when the fragment is destroyed, so it does not stay open
        // over the screen underneath.
        Utils.hideKeyboard(activity);
    }

    @Override
    public void onResume() {
        super.onResume();

        final String toolbarTitle = getString(R.string.txt_traveller);
        // The toolbar is set up on every resume, so it is restored when the user comes back to
        // this fragment.
        FlightUtils.configureToolbar(activity, 5, null, 4, toolbarTitle);
    }

    /**
     * calendar is shared by the date-of-birth dialog and its listener. Each pick moves it, so the
     * next time the dialog opens it starts at the last picked date.
     */
    public Calendar calendar = Calendar.getInstance();
    public Date selectedDate;
    /**
     * A picked date is copied into calendar and then checked by applyDateOfBirth, which writes it
     * into the field only if the age fits the traveller type.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDate = calendar.getTime();
            applyDateOfBirth(selectedDate);
        }
    };

    /**
     * The date is rejected with a dialog if it lies after now, and in that case isDobValid keeps
     * its previous value. The field text changes only when the age fits. A traveller type that
     * matches none of the three strings leaves both the field and isDobValid unchanged.
     */
    public final void applyDateOfBirth(Date selectedDate) {
        Calendar today;
        Calendar selectedCalendar;
        try {
            today = Calendar.getInstance();
            selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(selectedDate);
            if (selectedCalendar.after(today)) {
                Utils.showMessageDialog(activity,
                        getString(R.string.error_traveller_future_date),
                        this);
            } else {
                // age starts as the difference in calendar years and is reduced by one when the
                // birthday looks later in the year than today. For example, a birth date twelve
                // years back whose day of year is ten days after today's gives 12 and then 11.
                age = today.get(Calendar.YEAR) - selectedCalendar.get(Calendar.YEAR);
                if (selectedCalendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) > 3 || selectedCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                    age--;
                } else if (selectedCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && selectedCalendar.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
                    age--;
                }
                DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                // The accepted ranges are an age of at least 12 for adults, 2 to 11 for children,
                // and under 2 for infants. The type strings are compared exactly here, with case
                // mattering.
                if (travellerType.equals(getString(R.string.flight_adult))) {
                    if (age >= 12) {
                        mEdtDob.setText(formatter.format(selectedDate));
                        isDobValid = true;
                    } else {
                        isDobValid = false;
                        Utils.showMessageDialog(activity,
                                getString(R.string.error_adult_age_validation),
                                this);
                    }
                } else if (travellerType.equals(getString(R.string.flight_child))) {
                    if (age < 12 && age >= 2) {
                        isDobValid = true;
                        mEdtDob.setText(formatter.format(selectedDate));
                    } else {
                        isDobValid = false;
                        Utils.showMessageDialog(activity,
                                getString(R.string.error_child_age_validation),
                                this);
                    }
                } else if (travellerType.equals(getString(R.string.flight_infant))) {
                    if (age < 2) {
                        isDobValid = true;
                        mEdtDob.setText(formatter.format(selectedDate));
                    } else {
                        isDobValid = false;
                        Utils.showMessageDialog(activity,
                                getString(R.string.error_infant_age_validation),
                                this);
                    }
                }
            }
        } catch (Exception ignored) {
            // Any exception, including a null date, marks the date of birth invalid.
            isDobValid = false;
        }
    }

    /**
     * Matches ignore case and surrounding spaces. A null code throws inside the try and returns
     * false, and so does an empty country list.
     */
    public final boolean containsCountryCode(String code) {
        try {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCode().trim().equalsIgnoreCase(code.trim())) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Works the same way on country names: a null name or an empty list returns false.
     */
    public final boolean containsCountryName(String name) {
        try {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getName().trim().equalsIgnoreCase(name.trim())) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }


    @Override
    public void onDatePicked(Integer id, String date) {
        // Only the issue-date and expiry-date ids are handled, and any other id is ignored. Save
        // parses these texts with dateFormat, so they need to be in dd-MM-yyyy to be stored and
        // compared.
        switch (id) {
            case R.id.issueDate:
                mEdtIssueDate.setText(date);
                break;

            case R.id.userExpiryDate:
                mEdtExpiryDate.setText(date);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Save first runs isValid's emptiness checks and then applyDateOfBirth on the current
        // text, so isDobValid matches the traveller type now in force. An invalid age shows that
        // method's dialog and saves nothing.
        if (v == mBtnSave) {
            if (isValid()) {
                final String dobDate = TextAndViewHelpers.getText(mEdtDob);
                if (!dobDate.equalsIgnoreCase("")) {
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        applyDateOfBirth(formatter.parse(dobDate));
                    } catch (ParseException ignored) {
                    }
                    if (isDobValid) {

                        // From here on the traveller object is changed before the later field
                        // checks run. A check that fails further down still leaves the new
                        // passport, country and ID values in the model.
                        if (traveller.isPassportRequired() && traveller.isPassportRequired()) {
                            traveller.setPassportNumber(mEdtPassportNumber.getText().toString().trim());

                            // A code is parsed from the text only when no suggestion has set it.
                            // Text such as Kenya (KE) splits at the parenthesis into code KE and
                            // name Kenya. Text with no parenthesis becomes the code as a whole and
                            // leaves the name null.
                            if (passportIssueCode == null) {
                                if (!mTxtIssueCountry.getText().toString().isEmpty()) {
                                    String text = mTxtIssueCountry.getText().toString().trim();
                                    if (text.contains("(")) {
                                        String[] issueCountryArray = text.split("\\(");
                                        passportIssueCode = issueCountryArray[1].replace(")", "");
                                        passportIssueName = issueCountryArray[0].trim();
                                    } else {
                                        passportIssueCode = text.trim();
                                    }
                                }
                            }
                            traveller.setPassportPlaceOfIssue(passportIssueCode); //set passport Issue Code
                        }

                        if (traveller.isBirthCountryRequired() && traveller.isBirthCountryRequired()) {
                            // This first stores the raw text, which is then replaced by the
                            // derived birth country code.
                            traveller.setBirthCountry(mTxtBirthCountry.getText().toString().trim());

                            // The code is derived the same way as for the issue country. Once set,
                            // it is not parsed again from later edits to the text.
                            if (birthCountryCode == null) {
                                if (!mTxtBirthCountry.getText().toString().isEmpty()) {
                                    String text = mTxtBirthCountry.getText().toString().trim();
                                    if (text.contains("(")) {
                                        String[] birthPlaceArray = text.split("\\(");
                                        birthCountryCode = birthPlaceArray[1].replace(")", "");
                                        birthCountryName = birthPlaceArray[0].trim();
                                    } else {
                                        birthCountryCode = text;
                                    }
                                }
                            }
                            traveller.setBirthCountry(birthCountryCode); //set birthCountry Code
                        }

                        if (traveller.isNationalityRequired() && traveller.isNationalityRequired()) {
                            // The raw text is likewise overwritten by the nationality code derived
                            // below.
                            traveller.setNationality(mTxtNationality.getText().toString().trim());

                            if (nationalityCode == null) {
                                if (!mTxtNationality.getText().toString().isEmpty()) {
                                    String text = mTxtNationality.getText().toString().trim();
                                    if (text.contains("(")) {
                                        String[] nationalityArray = text.split("\\(");
                                        nationalityCode = nationalityArray[1].replace(")", "");
                                        nationalityName = nationalityArray[0].trim();
                                    } else {
                                        nationalityCode = text;
                                    }
                                }
                            }
                            traveller.setNationality(nationalityCode); //set nationality Code
                        }

                        // ID details are copied only when a number is typed and a real entry is
                        // selected. Each selectable entry must carry its code in parentheses,
                        // which becomes idCardType.
                        if (traveller.isPoiDetailListRequired() && traveller.isPoiDetailListRequired())
                            if (!mEdtIdCard.getText().toString().isEmpty() && mSpinIdCard.getSelectedItemPosition() != 0) {

                                idCardType = mSpinIdCard.getSelectedItem().toString().split("\\(")[1].replace(")", "").trim();

                                // A fresh list, since the traveller may already hold the one
                                // filled by an earlier save.
                                poiDetailsToSave = new ArrayList<>();
                                // This is the traveller's own list, so its entries are changed in
                                // place before being gathered into poiDetailsToSave.
                                poiDetails = traveller.getPoiDetailList();
                                // A traveller without entries gets one, so the entered ID is kept.
                                if (poiDetails == null || poiDetails.isEmpty())
                                    poiDetails = new ArrayList<>(Collections.singletonList(new PoiDetailListModel()));
                                // Every entry gets the selected type and the typed number, and its
                                // visa type is set to an empty string.
                                for (int i = 0; i < poiDetails.size(); i++) {
                                    poiDetails.get(i).setIdCardType(idCardType);
                                    poiDetails.get(i).setIdCardNumber(mEdtIdCard.getText().toString().trim());
                                    poiDetails.get(i).setVisaType("");
                                    poiDetailsToSave.add(poiDetails.get(i));

                                    traveller.setPoiDetailList(poiDetailsToSave);
                                }

                            }

                        // Each condition in this chain shows its own error and ends the save, and
                        // the first one that fails wins. First names must have a trimmed length of
                        // 3 to 25, and last names from minLastNameLength to 25.
                        if (org.spongycastle.crypto.engines.FormFieldHelpers.trimmedLength(mEdtFirstName) < 3 || org.spongycastle.crypto.engines.FormFieldHelpers.trimmedLength(mEdtFirstName) > 25) {
                            mInputFirstName.setError(getString(R.string.error_first_name_length_validation));
                        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.trimmedLength(mEdtLastName) < minLastNameLength) {
                            mInputLastName.setError(getString(R.string.error_min_last_name_length_validation) + " " + minLastNameLength + " " + getString(R.string.text_characters));
                        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.trimmedLength(mEdtLastName) > 25) {
                            mInputLastName.setError(getString(R.string.error_max_last_name_length_validation));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtPassportNumber.getText().toString())) {
                            mInputPassportNumber.setError(getString(R.string.error_select_passport_number));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtExpiryDate.getText().toString())) {
                            mInputExpiryDate.setError(getString(R.string.error_select_passport_expiry_date));
                        }
                        else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtIssueDate.getText().toString())) {
                            mInputIssueDate.setError(getString(R.string.error_select_passport_issue_date));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mTxtIssueCountry.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_passport_issue_place), this);
                        } else if (traveller.isNationalityRequired() && TextUtils.isEmpty(mTxtNationality.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_nationality), this);
                        } else if (traveller.isBirthCountryRequired() && TextUtils.isEmpty(mTxtBirthCountry.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_birth_country), this);
                        } else if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() == 0) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_poi), this);
                        } else if (traveller.isPoiDetailListRequired() && org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(mEdtIdCard)) {
                            mInputIdCard.setError(getString(R.string.error_select_traveller_poi_number));
                        } else if ((traveller.isPoiDetailListRequired() && !org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(mEdtIdCard) && org.spongycastle.crypto.engines.FormFieldHelpers.textLength(mEdtIdCard) < 3) ||
                                (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(mEdtIdCard) > 15)) {
                            mInputIdCard.setError(getString(R.string.error_poi_card_detail_length_error));
                        } else if (traveller.isBirthCountryRequired() && traveller.isNationalityRequired() && !birthCountryCode.equalsIgnoreCase(nationalityCode)) {
                            Utils.showMessageDialog(activity, getString(R.string.error_birth_country_and_nationality_should_be_same), this);
                        } else if (traveller.isPassportRequired() && !containsCountryCode(passportIssueCode) && !containsCountryName(passportIssueName)) { //issue country must from available list
                            Utils.showMessageDialog(activity, getString(R.string.error_select_passport_issue_place_from_list), this);
                        } else if (traveller.isNationalityRequired() && !containsCountryCode(nationalityCode) && !containsCountryName(nationalityName)) { //nationality must from available list
                            Utils.showMessageDialog(activity, getString(R.string.error_select_nationality_from_available_list_only), this);
                        } else if (traveller.isBirthCountryRequired() && !containsCountryCode(birthCountryCode) && !containsCountryName(birthCountryName)) { //birth place must from available list
                            Utils.showMessageDialog(activity, getString(R.string.error_select_birth_place_from_list), this);
                        } else if ((itineraryMetaData != null && itineraryMetaData.getMax_pax_name_length() > 0) && (mEdtFirstName.getText().toString() + " " + mEdtLastName.getText().toString()).length() > itineraryMetaData.getMax_pax_name_length()) {
                            Utils.showMessageDialog(activity, getString(R.string.error_pax_name_length_validation1) + " " + itineraryMetaData.getMax_pax_name_length() + " " + getString(R.string.error_pax_name_length_validation2), this);
                        } else {
                            // The names are stored as typed, without trimming.
                            traveller.setFirstName(mEdtFirstName.getText().toString());
                            traveller.setLastName(mEdtLastName.getText().toString());
                            try {
                                // The dates entered as dd-MM-yyyy are converted back to the
                                // FlightUtils.dateTimeFormat form the model uses. A parse failure
                                // leaves the stored value unchanged.
                                if (!mEdtExpiryDate.getText().toString().isEmpty()) {
                                    traveller.setPassportExpiryDate(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtExpiryDate.getText().toString())));
                                }

                                if (!mEdtIssueDate.getText().toString().isEmpty()) {
                                    traveller.setPassportIssueDate(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtIssueDate.getText().toString())));
                                }

                            } catch (ParseException ignored) {
                            }
                            try {
                                traveller.setDateOfBirth(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtDob.getText().toString())));
                            } catch (ParseException ignored) {
                            }
                            traveller.setPrefix(prefix);
                            // The title is checked again here because prefix could have been
                            // cleared after isValid ran.
                            if (TextUtils.isEmpty(prefix)) {
                                Utils.showMessageDialog(activity, getString(R.string.error_please_select_title), this);
                            } else {
                                try {
                                    // issueDate and expiryDate default to now and are replaced
                                    // only when their fields hold text. A ParseException in this
                                    // block silently ends the save.
                                    Date dob = dateFormat.parse(mEdtDob.getText().toString());

                                    Date issueDate = new Date();
                                    Date expiryDate = new Date();

                                    if (traveller.isPassportRequired()) {
                                        if (!mEdtIssueDate.getText().toString().isEmpty()) {
                                            issueDate = dateFormat.parse(mEdtIssueDate.getText().toString().trim());
                                        }

                                        if (!mEdtExpiryDate.getText().toString().trim().isEmpty()) {
                                            expiryDate = dateFormat.parse(mEdtExpiryDate.getText().toString().trim());
                                        }

                                        // The passport dates must satisfy, in order: issue after
                                        // birth, issue before now, expiry after birth, expiry
                                        // after now, and expiry after travelDate when it is
                                        // known. All comparisons are strict, so an expiry on the
                                        // travel day itself is refused.
                                        if (issueDate.compareTo(dob) > 0) {
                                            if (issueDate.compareTo(Calendar.getInstance().getTime()) < 0) {
                                                if (expiryDate.compareTo(dob) > 0) {
                                                    if (expiryDate.compareTo(Calendar.getInstance().getTime()) > 0) {
                                                        // travelDate is parsed with dd-MM-yyyy, which reads
                                                        // the dd-MM-20yy text built in onCreateView as a
                                                        // full four-digit year.
                                                        if (travelDate == null || expiryDate.compareTo(dateFormat.parse(travelDate)) > 0) {
                                                            saveTraveller();
                                                        } else {
                                                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_Passport_Expiry_date_should_be_greater_than_travelling_date));
                                                        }
                                                    } else {
                                                        Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_Passport_Expiry_Date_should_be_greater_than_Today));
                                                    }

                                                } else {
                                                    Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_Passport_Expiry_Date_should_be_Greater_than_Date_of_Birth));
                                                }
                                            } else {
                                                Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_Passport_issue_Date_should_be_today_or_greater));
                                            }
                                        } else {
                                            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.error_Passport_Issue_Date_should_be_greater_than_Date_of_Birth));
                                        }
                                    } else {
                                        // When no passport is needed, none of the passport date
                                        // checks apply and the traveller is saved straight away.
                                        saveTraveller();
                                    }

                                } catch (ParseException ignored) {
                                }
                            }
                        }
                    }
                }
            }
        } else if (v == mEdtDob) {
            // The dialog opens at calendar's current date and cannot go past now, and its result
            // goes to dateSetListener.
            final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar
                    .MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            datePickerDialog.show();
        } else if (v == mEdtIssueDate) {
            // The field id passed here comes back to onDatePicked, which uses it to pick the field
            // to fill.
            Utils.showDatePicker(activity, this, mEdtIssueDate.getId(), 0);
        } else if (v == mEdtExpiryDate) {
            Utils.showDatePicker(activity, this, mEdtExpiryDate.getId(), 1);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every validation dialog uses this fragment as its button listener, so any button just
        // closes the dialog.
        dialog.dismiss();

    }


    /**
     * One instance backs all three country fields. It shows country names and swaps
     * filteredCountries each time the filter publishes results.
     */
    public class MyAutoCompleteAdapter extends ArrayAdapter {

        public ArrayList<CountryListModel> allCountries;
        public ArrayList<CountryListModel> filteredCountries;
        public int layoutResId;

        /**
         * Both lists start as the same list object. Filtering replaces only filteredCountries with
         * a new list, so allCountries keeps the full set.
         */
        public MyAutoCompleteAdapter(AppCompatActivity context, ArrayList countries) {
            super(context, R.layout.row_dropdown, countries);
            this.filteredCountries = countries;
            this.allCountries = countries;
            this.layoutResId = R.layout.row_dropdown;
        }

        /**
         * Reuses convertView when one is given and shows only the country name. The code appears
         * in the field text only after an item is clicked.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(layoutResId, null);
            }

            CountryListModel country = filteredCountries.get(position);
            if (country != null) {
                TextView textView = (TextView) view.findViewById(R.id.textView);
                if (textView != null) {
                    textView.setText(country.getName());
                }
            }
            return view;
        }

        @Override
        public int getCount() {
            // The count and items come from the filtered list, so the dropdown shows only the
            // current matches.
            return filteredCountries.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredCountries.get(position);
        }

        @Override
        @NonNull
        public Filter getFilter() {
            return filter;
        }

        /**
         * A non-empty constraint is lowercased and keeps every country whose lowercased name
         * contains it, sorted by name ignoring case. For example, "an" keeps each name containing
         * those two letters. A null or empty constraint returns the full list unsorted.
         */
        public Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                if (constraint != null) {
                    constraint = constraint.toString().toLowerCase();
                }
                FilterResults result = new FilterResults();
                if (constraint != null && constraint.toString().length() > 0) {
                    ArrayList<CountryListModel> countries = new ArrayList<CountryListModel>();
                    CountryListModel tempCountry;
                    for (int i = 0, l = allCountries.size(); i < l; i++) {
                        tempCountry = allCountries.get(i);
                        if (constraint.length() == 0 ||
                                tempCountry.getName().toLowerCase().contains(constraint.toString())) {

                            countries.add(tempCountry);

                            Collections.sort(countries, new Comparator() {
                                public int compare(final Object first, final Object second) {
                                    CountryListModel o1 = (CountryListModel) first;
                                    CountryListModel o2 = (CountryListModel) second;
                                    return o1.getName().compareToIgnoreCase(o2.getName());
                                }
                            });
                        }
                    }
                    result.count = countries.size();
                    result.values = countries;

                } else {
                    synchronized (this) {
                        result.values = allCountries;
                        result.count = allCountries.size();
                    }
                }

                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list that getCount, getItem and getView read, then refreshes the
                // dropdown.
                filteredCountries = (ArrayList<CountryListModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The name alone is put into the field when an item is chosen. The item click
                // listener then replaces it with Name (CODE).
                return ((CountryListModel) resultValue).getName();
            }
        };


    }

    /*
     * Posts the edited traveller and closes this screen.
     */
    public final void saveTraveller() {
        // The bundle carries the edited traveller and its position. It is wrapped in a new
        // instance of this fragment built by the two-argument constructor, and subscribers read
        // that instance's extras. The hosting activity must be a BaseActivity, since it is cast to
        // pop this screen off the stack.
        extras = new Bundle();
        extras.putParcelable("traveller", traveller);
        extras.putInt("position", position);

        EventBus.getDefault().post(new TravellerEditFragment(extras, 0));
        ((BaseActivity) getActivity()).popFragments(1);
    }

    /**
     * Checks only for emptiness, in the order title, first name, last name, date of birth. The
     * first empty one shows its error and returns false. Length and format rules are applied later
     * in onClick.
     */
    private boolean isValid() {
        boolean flag = false;

        if (TextUtils.isEmpty(prefix)) {
            Utils.showMessageDialog(activity,
                    getString(R.string.error_please_select_title),
                    this);
        } else if (TextUtils.isEmpty(mEdtFirstName.getText().toString())) {
            mInputFirstName.setError(getString(R.string.error_please_enter_first_name));
        } else if (TextUtils.isEmpty(mEdtLastName.getText().toString())) {
            mInputLastName.setError(getString(R.string.error_please_enter_last_name));
        } else if (TextUtils.isEmpty(mEdtDob.getText().toString())) {
            mInputDob.setError(getString(R.string.error_enter_dob));
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * Handles the country list request. Only onData and onError act, and onResponse does nothing.
     */
    public class CountryListResponse implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel response) {

        }

        @Override
        public void onData(Object response) {
            CommonJsonArrayModel<CountryListModel> retroModel = (CommonJsonArrayModel<CountryListModel>) response;
            // The response is dropped if the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                if (retroModel != null) {
                    if (retroModel.isSuccess() && retroModel.getData() != null) {
                        // On success the list replaces countries and gets a single adapter that is
                        // set on all three autocomplete fields.
                        countries = (ArrayList) retroModel.getData(); // will return a list
                        adapter = new MyAutoCompleteAdapter(activity,
                                countries);


                        try {
                            if (adapter != null) {

                                mTxtIssueCountry.setAdapter(adapter);
                                mTxtIssueCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        // Picking a suggestion stores both its code and name and
                                        // rewrites the field as Name (CODE). For the issue
                                        // country, the code is also written to the traveller at
                                        // once.
                                        Object item = parent.getItemAtPosition(position);
                                        if (item instanceof CountryListModel) {
                                            CountryListModel countryListModel = (CountryListModel) item;
                                            passportIssueCode = countryListModel.getCode();
                                            traveller.setPassportPlaceOfIssue(passportIssueCode);

                                            passportIssueName = countryListModel.getName();

                                            final String text = passportIssueName + " (" + passportIssueCode + ")";
                                            mTxtIssueCountry.setText(text);
                                        }
                                    }
                                });


                                mTxtBirthCountry.setAdapter(adapter);
                                mTxtBirthCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        Object item = parent.getItemAtPosition(position);
                                        if (item instanceof CountryListModel) {
                                            CountryListModel countryListModel = (CountryListModel) item;
                                            // The picked birth country's code and name are stored
                                            // for save, so save does not need to parse the field
                                            // text.
                                            birthCountryCode = countryListModel.getCode();
                                            birthCountryName = countryListModel.getName();

                                            final String text = birthCountryName + " (" + birthCountryCode + ")";
                                            mTxtBirthCountry.setText(text);

                                        }
                                    }
                                });


                                mTxtNationality.setAdapter(adapter);
                                mTxtNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        Object item = parent.getItemAtPosition(position);
                                        if (item instanceof CountryListModel) {
                                            CountryListModel countryListModel = (CountryListModel) item;
                                            // The picked nationality's code and name are stored
                                            // the same way and are checked later against the birth
                                            // country code and the country list.
                                            nationalityCode = countryListModel.getCode();
                                            nationalityName = countryListModel.getName();

                                            final String text = nationalityName + " (" + nationalityCode + ")";
                                            mTxtNationality.setText(text);
                                        }
                                    }
                                });
                            }
                        } catch (Exception ignored) {
                        }

                    } else {
                        // error
                        Utils.showToast(activity, Toast.LENGTH_SHORT, retroModel.getMessage());
                    }
                }
            }


        }

        @Override
        public void onError(RetrofitException e) {
            // A network failure shows the exception text as a toast and leaves countries empty.
            Utils.showToast(activity, Toast.LENGTH_SHORT, e.toString());
        }
    }
}
