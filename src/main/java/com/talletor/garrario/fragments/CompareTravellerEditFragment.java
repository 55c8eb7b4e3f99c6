/*
 * Edits one traveller of a booking. Arguments supply the traveller, its list position, the trip
 * dates, the traveller type and optional itinerary metadata JSON; onCreateView fills the form from
 * them and hides each field group the traveller model does not require. When nationality, birth
 * country or passport is required, a country list is requested, and its response attaches one
 * filtering adapter to three autocomplete fields. The field and picker listeners fill shared
 * state: prefix, country codes and names, dobValid and calendar. Save reads that state, checks
 * every rule and writes the values back into the traveller. On success it posts a new instance of
 * this class carrying a result bundle on EventBus, then pops itself.
 */
package com.talletor.garrario.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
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
import com.talletor.flights.model.CountryListModel;
import com.talletor.garrario.model.ComparePoiDetailListModel;
import com.talletor.garrario.model.CompareTravellerModel;
import com.talletor.garrario.model.ItineraryMetaDataModel;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.member.interfaces.DatePickerListener;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import app.garrario.listeners.CompareTravellerEditClickListener;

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
 * Serves as its own view click handler, its own date-picker callback and its own dialog button
 * listener. onClick(View) chooses its branch by comparing the clicked view with the bound fields.
 */
public class CompareTravellerEditFragment extends BaseFragment implements View.OnClickListener, DatePickerListener, DialogInterface.OnClickListener {

    /**
     * ButterKnife fills these in onCreateView, so they are null before that call. Each
     * TextInputLayout wrapper shows errors through setError, and the inner edit text holds the
     * value.
     */
    @BindView(R.id.inputFirstName)
    public TextInputLayout mInputFirstName;
    @BindView(R.id.inputLastName)
    public TextInputLayout mInputLastName;
    @BindView(R.id.inputDob)
    public TextInputLayout mInputDob;
    @BindView(R.id.inputIdCard)
    public TextInputLayout mInputIdCard;
    @BindView(R.id.inputPassportNumber)
    public TextInputLayout mInputPassportNumber;
    @BindView(R.id.inputExpiryDate)
    public TextInputLayout mInputExpiryDate;
    @BindView(R.id.inputissueDate)
    public TextInputLayout mInputIssueDate;
    @BindView(R.id.userFirstName)
    public TextInputEditText mEdtFirstName;
    @BindView(R.id.userLastName)
    public TextInputEditText mEdtLastName;
    /**
     * onCreateView checks these through the RadioGroup by child index 0 to 4, so the layout must
     * keep the children in the order Mr, Mrs, Ms, Mstr, Miss.
     */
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
    /**
     * Spinner of ID card types. Row 0 is a hint that cannot be chosen.
     */
    @BindView(R.id.spnPoiDetails)
    public CustomSpinner mSpinIdCard;
    @BindView(R.id.edt_id_card)
    public TextInputEditText mEdtIdCard;
    @BindView(R.id.userDob)
    public TextInputEditText mEdtDob;
    @BindView(R.id.userPassportNumber)
    public TextInputEditText mEdtPassportNumber;
    @BindView(R.id.userExpiryDate)
    public TextInputEditText mEdtExpiryDate;
    @BindView(R.id.issueDate)
    public TextInputEditText mEdtIssueDate;
    @BindView(R.id.issueCountry)
    public AppCompatAutoCompleteTextView mTxtIssueCountry;
    @BindView(R.id.txt_Nationality)
    public AppCompatAutoCompleteTextView mTxtNationality;
    @BindView(R.id.txt_birth_country)
    public AppCompatAutoCompleteTextView mTxtBirthCountry;
    @BindView(R.id.btnSave)
    public CustomButton mBtnSave;
    @BindView(R.id.txtPassportNote)
    public CustomTextView mTxtPassportNote;

    public AppCompatActivity activity;
    /**
     * args is read in onCreateView. resultBundle is filled only on the instance that
     * submitTraveller posts as an event.
     */
    public Bundle args, resultBundle;
    public CompareTravellerModel traveller;
    /**
     * Echoed back in the result bundle so the receiver knows which traveller entry to replace.
     */
    public int position;
    /**
     * Save takes the text inside the parentheses of the chosen entry as the type code, so every
     * entry after row 0 must contain "(code)".
     */
    public String[] idCardTypes;
    public ArrayList idCardTypeList;
    public ArrayList<CountryListModel> countries = new ArrayList<>();
    /**
     * The country codes and names are set when the user picks a dropdown item. Save derives them
     * from "Name (CODE)" text only while the code is still null. departureDate and returnDate
     * arrive as "dd MMM yy" strings.
     */
    public String issueCountryCode, nationalityCode, birthCountryCode, issueCountryName, nationalityName, birthCountryName, departureDate, returnDate;
    public String idCardType;
    public String travellerType, prefix;

    /**
     * Set by validateDateOfBirth. Save goes on only while this is true, and it keeps its last
     * value between validations.
     */
    public boolean dobValid = false;
    public int ageYears;
    public Date selectedDate;
    /**
     * Travel date in dd-MM-yyyy form, parsed later with dateFormat. It stays null when the trip
     * dates cannot be parsed, and the expiry check then skips the travel-date comparison.
     */
    public String travelDate;
    public MyAutoCompleteAdapter countryAdapter;
    public SimpleDateFormat dateFormat;
    public ItineraryMetaDataModel itineraryMetaData;
    public String itineraryMetaDataJson;
    /**
     * Default minimum length of the last name. A positive value from the itinerary metadata
     * replaces it.
     */
    public int minLastNameLength = 3;
    public ArrayList<ComparePoiDetailListModel> poiDetails = new ArrayList<>();
    public ArrayList<ComparePoiDetailListModel> filteredPoiDetails = new ArrayList<>();
    /**
     * Holds the last date picked for the date of birth, so the picker reopens on it. Before any
     * pick it holds the current time.
     */
    public Calendar calendar = Calendar.getInstance();

    /** Used by the system to restore the fragment; onCreate reads the arguments back. */
    public CompareTravellerEditFragment() {
    }

    /** The bundle is kept as the arguments. */
    public CompareTravellerEditFragment(Bundle args) {
        // Also kept in the field, so onCreate does not need to call getArguments.
        this.args = args;
        setArguments(args);
    }

    // Used as the event that carries the edited traveller and its position back
    public CompareTravellerEditFragment(Bundle resultBundle, int variant) {
        // No arguments are set on this instance. Receivers read resultBundle, which holds the keys
        // "traveller" and "position".
        this.resultBundle = resultBundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // args is null when the system recreated the fragment through the no-argument constructor.
        // getArguments restores it from the saved arguments.
        if (args == null) {
            args = getArguments();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_traveller_edit, container, false);
        activity = (AppCompatActivity) getActivity();
        // Binding must come before any bound view is touched below.
        ButterKnife.bind(this, v);

        // The rest of this method dereferences traveller and travellerType without checks, so both
        // keys must be present.
        traveller = args.getParcelable("traveller");
        position = args.getInt("position");

        returnDate = args.getString("returnDate");
        departureDate = args.getString("departureDate");

        travellerType = args.getString("traveller_type");

        // The metadata is optional. When it is present, Gson parses it, and only a positive
        // min_last_name_length overrides the default of 3.
        itineraryMetaDataJson = args.getString("ItineraryMetaData");
        if (itineraryMetaDataJson != null) {
            Gson gson = new Gson();
            itineraryMetaData = gson.fromJson(itineraryMetaDataJson, ItineraryMetaDataModel.class);
            if (itineraryMetaData.getMin_last_name_length() > 0)
                minLastNameLength = itineraryMetaData.getMin_last_name_length();

        }

        // The trip dates are parsed as "dd MMM yy" and rewritten as "dd-MM-20yy", where "20" is
        // literal text. For example, "05 Mar 24" becomes "05-03-2024", which dateFormat can parse
        // at save.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-20yy");
        try {

            // A non-empty return date takes priority, and an empty one falls back to the departure
            // date. Any exception here, including a null date, is swallowed and leaves travelDate
            // null.
            if (!returnDate.isEmpty()) {
                travelDate = sdf2.format(sdf.parse(returnDate));
            } else {
                travelDate = sdf2.format(sdf.parse(departureDate));
            }

        } catch (Exception e) {
        }



        if (!traveller.isNationalityRequired()) {
            mTxtNationality.setVisibility(View.GONE);
        }
        if (!traveller.isBirthCountryRequired()) {
            mTxtBirthCountry.setVisibility(View.GONE);
        }

        if (!traveller.isPoiDetailListRequired()) {
            mSpinIdCard.setVisibility(View.GONE);
            mInputIdCard.setVisibility(View.GONE);
        }

        // This runs before the spinner has an adapter. Once an item is selected, the listener
        // attached below shows or hides the ID field.
        if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() != 0) {
            mInputIdCard.setVisibility(View.VISIBLE);
        }

        idCardTypes = getResources().getStringArray(R.array.IDCardType);
        idCardTypeList = new ArrayList(Arrays.asList(idCardTypes));
        // isEnabled returning false for row 0 keeps the hint from being picked. getDropDownView
        // greys the hint row and shows the real types in black.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, R.layout.traveller_details_spinner_layout, idCardTypeList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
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
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.traveller_details_spinner_layout);
        mSpinIdCard.setAdapter(spinnerArrayAdapter);
        // When a real type is chosen, the ID input appears with a hint built from the entry text:
        // "X (Y)" becomes "Please Enter X (Y) Number". Choosing the hint row hides the input
        // again.
        mSpinIdCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (mSpinIdCard.getSelectedItemPosition() != 0) {
                    mInputIdCard.setVisibility(View.VISIBLE);
                    mEdtIdCard.setHint("Please Enter " + mSpinIdCard.getSelectedItem().toString() + " Number");
                } else {
                    mInputIdCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The single display and entry format for the date of birth, issue date and expiry date on
        // screen, and for travelDate.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        if (!traveller.isPassportRequired()) {
            mInputExpiryDate.setVisibility(View.GONE);
            mInputPassportNumber.setVisibility(View.GONE);
            mInputIssueDate.setVisibility(View.GONE);
            mTxtIssueCountry.setVisibility(View.GONE);
            mTxtPassportNote.setVisibility(View.GONE);
        }

        // The country list is fetched only when nationality, birth country or passport is needed.
        // The three country fields get their dropdowns only after it arrives.
        if (traveller.isNationalityRequired() || traveller.isPassportRequired() || traveller.isBirthCountryRequired()) {
            try {
                // The response arrives in CountryListResponse.onData. An exception while the
                // request is built is swallowed and leaves countries empty, so the from-list
                // checks in onClick then find no match.
                Request request = new Request<CommonJsonArrayModel<CountryListModel>>();
                request.setmActivityContext(activity);
                request.setBaseUrl("https://flights-api.example/V2/");
                request.setUrl("air/PassportIssueCountry");
                request.setHeaders(ModuleHeaderGenerator.getHeaders());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<CountryListModel>>() {
                });
                NetworkService.getInstance().performSubmit(new CountryListResponse(), request, true);
            } catch (Exception e) {
            }
        }

        mEdtFirstName.setText(traveller.getFirstName());
        mEdtLastName.setText(traveller.getLastName());

        try {

            // Only the first ID entry is restored. Its type code picks the spinner row: DRLC is 1,
            // PSPT 2, VOTE 3, PANC 4 and GOVT 5, and any other code selects the hint at 0. These
            // indexes must follow the order of R.array.IDCardType.
            if (traveller.getPoiDetailList() != null && traveller.isPoiDetailListRequired() && traveller.getPoiDetailList().size() > 0) {
                mEdtIdCard.setText(traveller.getPoiDetailList().get(0).getIdCardNumber());
                String idCardType = traveller.getPoiDetailList().get(0).getIdCardType().toString();
                if (idCardType.equalsIgnoreCase("DRLC")) {
                    mSpinIdCard.setSelection(1);
                } else if (idCardType.equalsIgnoreCase("PSPT")) {
                    mSpinIdCard.setSelection(2);
                } else if (idCardType.equalsIgnoreCase("VOTE")) {
                    mSpinIdCard.setSelection(3);
                } else if (idCardType.equalsIgnoreCase("PANC")) {
                    mSpinIdCard.setSelection(4);
                } else if (idCardType.equalsIgnoreCase("GOVT")) {
                    mSpinIdCard.setSelection(5);
                } else {
                    mSpinIdCard.setSelection(0);
                }
            }

            // Stored dates use GarraRioUtils.dateTimeFormat and are shown as dd-MM-yyyy; save
            // converts them back. A date that fails to parse leaves the field empty.
            if (traveller.getDateOfBirth() != null && !traveller.getDateOfBirth().isEmpty())
                mEdtDob.setText(dateFormat.format(GarraRioUtils.dateTimeFormat.parse(traveller.getDateOfBirth())));

        } catch (ParseException pe) {
        }

        // Same conversion as the date of birth. An issue date that cannot be parsed leaves the
        // field empty.
        if (traveller.getPassportIssueDate() != null && !traveller.getPassportIssueDate().isEmpty()) {
            try {
                mEdtIssueDate.setText(dateFormat.format(GarraRioUtils.dateTimeFormat.parse(traveller.getPassportIssueDate())));
            } catch (ParseException pe) {
            }
        }

        // The stored value goes in as plain text. At save, text without parentheses is taken whole
        // as the code, so a stored code such as XY keeps its value when saved again.
        if (traveller.getPassportPlaceOfIssue() != null && !traveller.getPassportPlaceOfIssue().isEmpty()) {
            mTxtIssueCountry.setText(traveller.getPassportPlaceOfIssue());

        }

        if (traveller.getNationality() != null && !traveller.getNationality().isEmpty()) {
            mTxtNationality.setText(traveller.getNationality());
        }

        mEdtPassportNumber.setText(traveller.getPassportNumber());
        try {
            if (traveller.getPassportExpiryDate() != null && !traveller.getPassportExpiryDate().isEmpty())
                mEdtExpiryDate.setText(dateFormat.format(GarraRioUtils.dateTimeFormat.parse(traveller.getPassportExpiryDate())));

        } catch (ParseException pe) {
        }

        // Child and infant travellers see only Mstr and Miss, and all others see Mr, Mrs and Ms. A
        // stored prefix outside the visible set leaves prefix empty, so save asks for a title. A
        // null stored prefix leaves prefix null, which TextUtils.isEmpty also treats as empty.
        if (traveller != null) {
            if (travellerType.equalsIgnoreCase(getString(R.string.flight_child)) ||
                    travellerType.equalsIgnoreCase(getString(R.string.flight_infant))) {
                mRadioMr.setVisibility(View.GONE);
                mRadioMrs.setVisibility(View.GONE);
                mRadioMs.setVisibility(View.GONE);
                mRadioMstr.setVisibility(View.VISIBLE);
                mRadioMiss.setVisibility(View.VISIBLE);

                if (traveller.getPrefix() != null) {
                    if (traveller.getPrefix().equalsIgnoreCase("Mstr")) {
                        ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(3)).getText().toString();
                    } else if (traveller.getPrefix().equalsIgnoreCase("Miss")) {
                        ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(true);
                        prefix = ((RadioButton) mRadioPrefix.getChildAt(4)).getText().toString();
                    } else {
                        ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(false);
                        ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(false);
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

        // From here on, every check change copies the trimmed button text into prefix, which save
        // reads.
        mRadioPrefix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.radioButton1) {
                    prefix = mRadioMr.getText().toString().trim();
                } else if (id == R.id.radioButton2) {
                    prefix = mRadioMrs.getText().toString().trim();
                } else if (id == R.id.radioButton3) {
                    prefix = mRadioMs.getText().toString().trim();
                } else if (id == R.id.radioButton4) {
                    prefix = mRadioMstr.getText().toString().trim();
                } else if (id == R.id.radioButton5) {
                    prefix = mRadioMiss.getText().toString().trim();
                }
            }
        });

        // Each of the four views gets its own listener instance, tagged 0 to 3, in the same order
        // as the branches of onClick(View).
        mBtnSave.setOnClickListener(new CompareTravellerEditClickListener(this, 0));
        mEdtDob.setOnClickListener(new CompareTravellerEditClickListener(this, 1));
        mEdtIssueDate.setOnClickListener(new CompareTravellerEditClickListener(this, 2));
        mEdtExpiryDate.setOnClickListener(new CompareTravellerEditClickListener(this, 3));


        return v;
    }

    @Override
    public final void onClick(View view) {
        // Save runs in stages. First come four required-field checks, where only the first failure
        // is shown. Next the date of birth is checked again. Then the country and ID values are
        // copied into traveller, followed by a chain of rules where the first failure wins, and
        // finally the passport date order. Values copied in the third stage stay in traveller even
        // if a later rule fails.
        boolean isValid = true;

        if (view == mBtnSave) {

            if (TextUtils.isEmpty(prefix)) {
                Utils.showMessageDialog(activity, getString(R.string.error_please_select_title), this);
                isValid = false;
            } else if (TextUtils.isEmpty(mEdtFirstName.getText().toString())) {
                mInputFirstName.setError(getString(R.string.error_please_enter_first_name));
                isValid = false;
            } else if (TextUtils.isEmpty(mEdtLastName.getText().toString())) {
                mInputLastName.setError(getString(R.string.error_please_enter_last_name));
                isValid = false;
            } else if (TextUtils.isEmpty(mEdtDob.getText().toString())) {
                mInputDob.setError(getString(R.string.error_enter_dob));
                isValid = false;
            }

            if (isValid) {

                // The date of birth is validated again on every save, because the field can hold a
                // date filled in from the model. If the text cannot be parsed, dobValid keeps its
                // earlier value.
                String dobToCheck = mEdtDob.getText().toString();
                if (!dobToCheck.equalsIgnoreCase("")) {

                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        Date dob = sdf.parse(dobToCheck);
                        validateDateOfBirth(dob);

                    } catch (ParseException pe) {
                    }

                    if (dobValid) {

                        // When no dropdown item was picked, the code is derived from the typed
                        // text. "Kenya (KE)" splits on "(" into "Kenya " and "KE)", giving code KE
                        // and name Kenya. Text without "(" is taken whole as the code, and the
                        // name stays null.
                        if (traveller.isPassportRequired() && traveller.isPassportRequired()) {
                            traveller.setPassportNumber(mEdtPassportNumber.getText().toString().trim());
                            if (issueCountryCode == null && !mTxtIssueCountry.getText().toString().isEmpty()) {
                                String temp = mTxtIssueCountry.getText().toString().trim();
                                if (temp.contains("(")) {
                                    temp = temp.split("\\(")[1];
                                    temp = temp.replace(")", "");
                                    issueCountryCode = temp;
                                    issueCountryName = mTxtIssueCountry.getText().toString().split("\\(")[0].trim();
                                } else {
                                    issueCountryCode = temp.trim();
                                }
                            }
                            traveller.setPassportPlaceOfIssue(issueCountryCode);
                        }
                        // The raw text is stored first and then replaced by the code. If the code
                        // is still null because the field is empty, the stored birth country
                        // becomes null.
                        if (traveller.isBirthCountryRequired() && traveller.isBirthCountryRequired()) {
                            traveller.setBirthCountry(mTxtBirthCountry.getText().toString().trim());
                            if (birthCountryCode == null && !mTxtBirthCountry.getText().toString().isEmpty()) {
                                String temp = mTxtBirthCountry.getText().toString().trim();
                                if (temp.contains("(")) {
                                    temp = temp.split("\\(")[1];
                                    temp = temp.replace(")", "");
                                    birthCountryCode = temp;
                                    birthCountryName = mTxtBirthCountry.getText().toString().split("\\(")[0].trim();
                                } else {
                                    birthCountryCode = temp;
                                }
                            }
                            traveller.setBirthCountry(birthCountryCode);
                        }

                        if (traveller.isNationalityRequired() && traveller.isNationalityRequired()) {
                            traveller.setNationality(mTxtNationality.getText().toString().trim());
                            if (nationalityCode == null && !mTxtNationality.getText().toString().isEmpty()) {
                                String temp = mTxtNationality.getText().toString().trim();
                                if (temp.contains("(")) {
                                    temp = temp.split("\\(")[1];
                                    temp = temp.replace(")", "");
                                    nationalityCode = temp;
                                    nationalityName = mTxtNationality.getText().toString().split("\\(")[0].trim();
                                } else {
                                    nationalityCode = temp;
                                }
                            }
                            traveller.setNationality(nationalityCode);
                        }

                        // Runs only when an ID number is typed and a real type is chosen. Every
                        // existing entry gets the same type code and number plus an empty visa
                        // type, and the traveller's list is replaced by the rebuilt copy.
                        if (traveller.isPoiDetailListRequired() && traveller.isPoiDetailListRequired()) {
                            if (!mEdtIdCard.getText().toString().isEmpty() && mSpinIdCard.getSelectedItemPosition() != 0) {
                                idCardType = mSpinIdCard.getSelectedItem().toString().split("\\(")[1].replace(")", "").trim();
                                filteredPoiDetails = new ArrayList<>();
                                poiDetails = traveller.getPoiDetailList();
                                // A traveller without entries gets one, so the entered ID is kept.
                                if (poiDetails == null || poiDetails.isEmpty())
                                    poiDetails = new ArrayList<>(Collections.singletonList(new ComparePoiDetailListModel()));
                                for (ComparePoiDetailListModel model : poiDetails) {
                                    model.setIdCardType(idCardType);
                                    model.setIdCardNumber(mEdtIdCard.getText().toString().trim());
                                    model.setVisaType("");
                                    filteredPoiDetails.add(model);
                                    traveller.setPoiDetailList(filteredPoiDetails);
                                }
                            }
                        }
                        // The first name must be 3 to 25 characters long, and the last name from
                        // minLastNameLength to 25. With a metadata minimum of 2, the last name
                        // "Li" passes. Only the first failing rule in this chain shows an error.
                        if (mEdtFirstName.getText().toString().length() < 3 || mEdtFirstName.getText().toString().length() > 25) {
                            mInputFirstName.setError(getString(R.string.error_first_name_length_validation));
                        } else if (mEdtLastName.getText().toString().length() < minLastNameLength) {
                            mInputLastName.setError(getString(R.string.error_min_last_name_length_validation) + " " + minLastNameLength + " " + getString(R.string.text_characters));
                        } else if (mEdtLastName.getText().toString().length() > 25) {
                            mInputLastName.setError(getString(R.string.error_max_last_name_length_validation));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtPassportNumber.getText().toString())) {
                            mInputPassportNumber.setError(getString(R.string.error_select_passport_number));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtExpiryDate.getText().toString())) {
                            mInputExpiryDate.setError(getString(R.string.error_select_passport_expiry_date));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtIssueDate.getText().toString())) {
                            mInputIssueDate.setError(getString(R.string.error_select_passport_issue_date));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mTxtIssueCountry.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_passport_issue_place), this);
                        } else if (traveller.isNationalityRequired() && TextUtils.isEmpty(mTxtNationality.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_nationality), this);
                        } else if (traveller.isBirthCountryRequired() && TextUtils.isEmpty(mTxtBirthCountry.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_birth_country), this);
                        } else if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() == 0) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_poi), this);
                        } else if (traveller.isPoiDetailListRequired() && (mEdtIdCard.getText().toString().isEmpty())) {
                            mInputIdCard.setError(getString(R.string.error_select_traveller_poi_number));
                        } else if ((traveller.isPoiDetailListRequired() && !mEdtIdCard.getText().toString().isEmpty() && mEdtIdCard.getText().toString().trim().length() < 3) || mEdtIdCard.getText().toString().trim().length() > 15) {
                            mInputIdCard.setError(getString(R.string.error_poi_card_detail_length_error));
                        } else if (traveller.isBirthCountryRequired() && traveller.isNationalityRequired() &&
                                !birthCountryCode.equalsIgnoreCase(nationalityCode)) {
                            Utils.showMessageDialog(activity, getString(R.string.error_birth_country_and_nationality_should_be_same), this);
                        } else if (traveller.isPassportRequired() &&
                                (!containsCountryCode(issueCountryCode) && !containsCountryName(issueCountryName))) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_passport_issue_place_from_list), this);
                        } else if (traveller.isNationalityRequired() &&
                                (!containsCountryCode(nationalityCode) && !containsCountryName(nationalityName))) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_nationality_from_available_list_only), this);
                        } else if (traveller.isBirthCountryRequired() &&
                                (!containsCountryCode(birthCountryCode) && !containsCountryName(birthCountryName))) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_birth_place_from_list), this);
                        } else if (itineraryMetaData != null && itineraryMetaData.getMax_pax_name_length() > 0 &&
                                ((mEdtFirstName.getText().toString() + " " + mEdtLastName.getText().toString()).length() > itineraryMetaData.getMax_pax_name_length())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_pax_name_length_validation1) + " " + itineraryMetaData.getMax_pax_name_length() + " " + getString(R.string.error_pax_name_length_validation2), this);
                        } else {

                            // Names are stored exactly as typed, without trimming.
                            traveller.setFirstName(mEdtFirstName.getText().toString());
                            traveller.setLastName(mEdtLastName.getText().toString());

                            try {

                                // Screen dates are converted back to the model format. The two
                                // conversions share one try, so an expiry date that cannot be
                                // parsed also skips the issue date.
                                if (!mEdtExpiryDate.getText().toString().isEmpty()) {
                                    traveller.setPassportExpiryDate(GarraRioUtils.dateTimeFormat.format(dateFormat.parse(mEdtExpiryDate.getText().toString())));
                                }

                                if (!mEdtIssueDate.getText().toString().isEmpty()) {
                                    traveller.setPassportIssueDate(GarraRioUtils.dateTimeFormat.format(dateFormat.parse(mEdtIssueDate.getText().toString())));
                                }
                            } catch (ParseException pe) {
                            }

                            try {
                                traveller.setDateOfBirth(GarraRioUtils.dateTimeFormat.format(dateFormat.parse(mEdtDob.getText().toString())));
                            } catch (ParseException pe) {
                            }

                            traveller.setPrefix(prefix);

                            if (TextUtils.isEmpty(prefix)) {
                                Utils.showMessageDialog(activity, getString(R.string.error_please_select_title), this);
                            } else {

                                try {
                                    // The defaults of the current time are replaced whenever a
                                    // field has text, and the chain above requires that text when
                                    // a passport is needed. The order is then checked: issue date
                                    // after birth and before now, expiry date after birth, after
                                    // now and after travelDate.
                                    Date dob = dateFormat.parse(mEdtDob.getText().toString());
                                    Date issueDate = new Date();
                                    Date expiryDate = new Date();
                                    if (traveller.isPassportRequired()) {
                                        if (!mEdtIssueDate.getText().toString().isEmpty())
                                            issueDate = dateFormat.parse(mEdtIssueDate.getText().toString().trim());
                                        if (!mEdtExpiryDate.getText().toString().trim().isEmpty())
                                            expiryDate = dateFormat.parse(mEdtExpiryDate.getText().toString().trim());

                                        if (issueDate.compareTo(dob) > 0) {

                                            // Parsed dates fall at midnight. An issue date of
                                            // today is therefore earlier than the current time and
                                            // is accepted.
                                            if (issueDate.compareTo(Calendar.getInstance().getTime()) < 0) {

                                                if (expiryDate.compareTo(dob) > 0) {

                                                    // By the same midnight rule, an expiry date of today
                                                    // is not after the current time and is rejected.
                                                    if (expiryDate.compareTo(Calendar.getInstance().getTime()) > 0) {

                                                        // Expiry must be strictly after travelDate when it is
                                                        // known. With travel on "05-03-2024", an expiry of
                                                        // "05-03-2024" is rejected.
                                                        if (travelDate == null || expiryDate.compareTo(dateFormat.parse(travelDate)) > 0) {

                                                            submitTraveller();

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
                                        // Without a passport, the traveller is submitted as soon
                                        // as the earlier checks pass.
                                        submitTraveller();
                                    }
                                } catch (ParseException pe) {
                                }
                            }
                        }
                    }
                }
            }
        } else if (view == mEdtDob) {
            // The date-of-birth picker opens on the last picked date, and its maximum is now, so
            // no future date can be chosen. The result goes to dateSetListener.
            DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            dialog.show();
        } else if (view == mEdtIssueDate) {
            // Issue and expiry dates are returned through onDatePicked, keyed by this view id, and
            // are not checked until save.
            Utils.showDatePicker(activity, this, mEdtIssueDate.getId(), 0);
        } else if (view == mEdtExpiryDate) {
            Utils.showDatePicker(activity, this, mEdtExpiryDate.getId(), 1);
        }
    }

    /**
     * The event is a fresh instance of this class whose resultBundle holds the traveller and its
     * position, and EventBus subscribers read the bundle from it. The host activity must be a
     * BaseActivity, because the cast pops one fragment to leave this screen.
     */
    public final void submitTraveller() {
        resultBundle = new Bundle();
        resultBundle.putParcelable("traveller", traveller);
        resultBundle.putInt("position", position);
        EventBus.getDefault().post(new CompareTravellerEditFragment(resultBundle, 0));
        ((BaseActivity) getActivity()).popFragments(1);

    }

    /**
     * The age in years is the year difference, reduced by one when the birthday has not come yet.
     * Born on the 20th of the current month while today is the 15th gives a day-of-year gap of 5,
     * which is more than 3, so the age drops by one. A birth month later than the current month
     * drops it as well.
     */
    public final void validateDateOfBirth(Date dob) {
        try {

            final Calendar today = Calendar.getInstance();
            final Calendar birthDate = Calendar.getInstance();

            birthDate.setTime(dob);

            if (birthDate.after(today)) {
                Utils.showMessageDialog(activity, getString(R.string.error_traveller_future_date), this);
            } else {

                ageYears = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
                if (birthDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) > 3 || birthDate.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                    ageYears--;
                } else if (birthDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
                    ageYears--;
                }

                final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                // Age bands are adult 12 or more, child 2 to 11 and infant under 2. On a pass the
                // field is rewritten as dd-MM-yyyy. On a fail dobValid is cleared and a message
                // dialog is shown.
                if (travellerType.equals(getString(R.string.flight_adult))) {
                    if (ageYears >= 12) {
                        mEdtDob.setText(sdf.format(dob));
                        dobValid = true;
                    } else {
                        dobValid = false;
                        Utils.showMessageDialog(activity, getString(R.string.error_adult_age_validation), this);
                    }
                } else if (travellerType.equals(getString(R.string.flight_child))) {
                    if (ageYears < 12 && ageYears >= 2) {
                        dobValid = true;
                        mEdtDob.setText(sdf.format(dob));
                    } else {
                        dobValid = false;
                        Utils.showMessageDialog(activity, getString(R.string.error_child_age_validation), this);
                    }
                } else if (travellerType.equals(getString(R.string.flight_infant))) {
                    if (ageYears < 2) {
                        dobValid = true;
                        mEdtDob.setText(sdf.format(dob));
                    } else {
                        dobValid = false;
                        Utils.showMessageDialog(activity, getString(R.string.error_infant_age_validation), this);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null dob or a null travellerType, counts as invalid.
            dobValid = false;
        }
    }

    /**
     * Trimmed, case-insensitive match against the loaded list. An empty list gives false. A null
     * argument, or a null code on any entry reached, ends the search with false through the caught
     * exception.
     */
    public final boolean containsCountryCode(String code) {
        try {
            for (int i = 0; i < countries.size(); i++)
                if (countries.get(i).getCode().trim().equalsIgnoreCase(code.trim())) {
                    return true;
                }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same matching as containsCountryCode, but on names. A null name returns false.
     */
    public final boolean containsCountryName(String name) {
        try {
            for (int i = 0; i < countries.size(); i++)
                if (countries.get(i).getName().trim().equalsIgnoreCase(name.trim())) {
                    return true;
                }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The picked day is written into the shared calendar, which keeps its time of day, so the next
     * picker opens there. The date is then validated, and the field is filled only if validation
     * passes.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            selectedDate = calendar.getTime();

            validateDateOfBirth(selectedDate);
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the keyboard left open by the form fields when the fragment goes away.
        Utils.hideKeyboard(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar is set again after returning from another screen.
        GarraRioUtils.setupFlightToolbar(activity, 5, null, 4, getString(R.string.txt_traveller));
    }

    /**
     * Receives the country list response. Only onData and onError act on it.
     */
    public class CountryListResponse implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel jsonResponse) {

        }

        @Override
        public final void onData(Object data) {
            CommonJsonArrayModel<CountryListModel> model = (CommonJsonArrayModel<CountryListModel>) data;
            // The fragment may have been detached by the time the response arrives, and then the
            // data is dropped.
            if (getActivity() != null && model != null) {
                if (model.isSuccess() && model.getData() != null) {
                    // The list from the response replaces the empty default. containsCountryCode,
                    // containsCountryName and the new adapter all read this same list.
                    countries = (ArrayList<CountryListModel>) model.getData();
                    countryAdapter = new MyAutoCompleteAdapter(activity, countries);
                    initViews();
                } else {
                    Utils.showToast(activity, Toast.LENGTH_SHORT, model.getMessage());
                }
            }
        }

        @Override
        public final void onError(RetrofitException e) {
            // A failed request leaves the country fields without dropdowns. countries then stays
            // empty, so the from-list checks at save fail.
            Utils.showToast(activity, Toast.LENGTH_SHORT, e.toString());
        }
    }

    /**
     * Attaches the one shared adapter to all three country fields. Because they share its filter
     * state, typing in one field narrows the list the others show until they filter again.
     */
    private void initViews() {
        try {
            if (countryAdapter != null) {
                mTxtIssueCountry.setAdapter(countryAdapter);
                mTxtIssueCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A pick records the code and name in the fields that save reads, and
                        // shows them as "Name (CODE)". Save then needs no text parsing for that
                        // field.
                        Object item = parent.getItemAtPosition(position);
                        if (item instanceof CountryListModel) {
                            CountryListModel pickedCountry = (CountryListModel) item;
                            issueCountryCode = pickedCountry.getCode();
                            // Only the issue country is also written into the traveller at once.
                            // The other two fields are written only during save.
                            traveller.setPassportPlaceOfIssue(issueCountryCode);
                            issueCountryName = pickedCountry.getName();
                            String country = issueCountryName + " (" + issueCountryCode + ")";
                            mTxtIssueCountry.setText(country);
                        }
                    }
                });

                mTxtBirthCountry.setAdapter(countryAdapter);
                mTxtBirthCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Object item = parent.getItemAtPosition(position);
                        if (item instanceof CountryListModel) {
                            CountryListModel pickedCountry = (CountryListModel) item;
                            birthCountryCode = pickedCountry.getCode();
                            birthCountryName = pickedCountry.getName();
                            String country = birthCountryName + " (" + birthCountryCode + ")";
                            mTxtBirthCountry.setText(country);
                        }
                    }
                });

                mTxtNationality.setAdapter(countryAdapter);
                mTxtNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Object item = parent.getItemAtPosition(position);
                        if (item instanceof CountryListModel) {
                            CountryListModel pickedCountry = (CountryListModel) item;
                            nationalityCode = pickedCountry.getCode();
                            nationalityName = pickedCountry.getName();
                            String country = nationalityName + " (" + nationalityCode + ")";
                            mTxtNationality.setText(country);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the issue or expiry field with the picker's text. Ids other than these two are
     * ignored.
     */
    @Override
    public final void onDatePicked(Integer viewId, String date) {

        switch (viewId) {

            case R.id.issueDate:
                mEdtIssueDate.setText(date);
                break;

            case R.id.userExpiryDate:
                mEdtExpiryDate.setText(date);
                break;
        }
    }

    /**
     * Serves country rows from its own filteredCountries list instead of ArrayAdapter's internal
     * list. getCount, getItem and getView all read filteredCountries, and the filter swaps it.
     */
    public class MyAutoCompleteAdapter extends ArrayAdapter {

        public ArrayList<CountryListModel> filteredCountries;
        public ArrayList<CountryListModel> allCountries;
        public int layoutResource;

        public MyAutoCompleteAdapter(AppCompatActivity context, ArrayList countries) {
            super(context, R.layout.row_dropdown, countries);
            // Both lists start as the same list object as the fragment's countries. Filtering then
            // assigns a new list to filteredCountries, while allCountries stays unchanged.
            this.filteredCountries = countries;
            this.allCountries = countries;
            this.layoutResource = R.layout.row_dropdown;
        }

        @Override
        public final int getCount() {
            return filteredCountries.size();
        }

        @Override
        public final Object getItem(int position) {
            return filteredCountries.get(position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when Android passes one back, and only the country name is shown in
            // R.id.textView.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResource, null);
            }

            CountryListModel country = filteredCountries.get(position);
            if (country != null) {
                TextView countryName = (TextView) convertView.findViewById(R.id.textView);
                if (countryName != null) {
                    countryName.setText(country.getName());
                }
            }

            return convertView;
        }

        @NonNull
        @Override
        public final Filter getFilter() {
            return filter;
        }

        public Filter filter = new Filter() {
            @Override
            public final CharSequence convertResultToString(Object resultValue) {
                return ((CountryListModel) (resultValue)).getName();
            }

            @Override
            public final FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null)
                    constraint = constraint.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                if (constraint != null && constraint.toString().length() > 0) {
                    ArrayList<CountryListModel> countries = new ArrayList<>();
                    int count = allCountries.size();
                    for (int i = 0; i < count; i++) {
                        CountryListModel country = allCountries.get(i);
                        if (constraint.length() != 0) {
                            if (country.getName().toLowerCase().contains(constraint.toString())) {
                                countries.add(country);
                                Collections.sort(countries, new Comparator() {

                                    @Override
                                    public int compare(Object o1, Object o2) {
                                        CountryListModel first = (CountryListModel) o1;
                                        CountryListModel second = (CountryListModel) o2;
                                        return first.getName().compareToIgnoreCase(second.getName());
                                    }
                                });
                            }
                        }
                    }
                    filterResults.count = countries.size();
                    filterResults.values = countries;
                } else {
                    synchronized (this) {
                        filterResults.values = allCountries;
                        filterResults.count = allCountries.size();
                    }
                }
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. It swaps in the filtered list and redraws the dropdown.
                filteredCountries = (ArrayList<CountryListModel>) results.values;
                notifyDataSetChanged();

            }

        };
    }

    @Override
    public final void onClick(DialogInterface di, int pos) {
        di.dismiss();
    }
}
