/*
 * Collects an origin city, a destination city and a travel date for a bus search, then opens the
 * result list. Each tappable view gets a BusHomeClickListener carrying its own number, while
 * onClick chooses an action by which view was tapped: city picks go to a BusCityListFragment, date
 * picks go to the shared range picker, and searches pass a chain of checks before reaching
 * openBusDetailList. Chosen cities come back as EventBus events while the fragment is started, and
 * a picked date comes back through onRangeDatePicked. The travel date lives only as display text
 * in its field, and the static picker state in Utils is reset on each default-date set and on
 * destroy.
 */
package com.talletor.bus.fragment;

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
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.flights.FlightUtils;
import com.talletor.matomo.MatomoUtils;
import com.talletor.utility.Utils;

import app.bus.listeners.BusHomeClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusHomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, RangeDatePickListener {
    @BindView(R.id.linFromCity)
    public LinearLayout mLinFromCity;
    @BindView(R.id.etCityFrom)
    public TextInputEditText mEdtCityFrom;


    @BindView(R.id.imgReverse)
    public CustomImageView mImgReverse;

    @BindView(R.id.etTravelDate)
    public TextInputEditText mEdtTravelDate;
    @BindView(R.id.txt_today)
    public CustomTextView mTxtToday;
    @BindView(R.id.btnSearchBus)
    public CustomButton mBtnSearchBus;
    /**
     * Cached from getActivity() in onCreateView; it is cast to BusActivity or BaseActivity where
     * needed, and those casts throw if the host is of another class.
     */
    public AppCompatActivity hostActivity;
    /**
     * Last city delivered by onEvent; its isFromCity flag decides which field it fills.
     */
    public GetBusCityListResponseModel selectedCity;
    public String fromCityName = "";
    public String toCityName = "";
    /**
     * The ids travel with the city names: the swap exchanges them together, and openBusDetailList
     * copies them into the search data. They stay empty until a city is picked.
     */
    public String fromCityId = "";
    public String toCityId = "";
    /**
     * Filled from the first city event and handed to each new BusCityListFragment, so later
     * pickers receive the list that was already loaded.
     */
    public ArrayList<GetBusCityListResponseModel> cityList = new ArrayList<>();
    @BindView(R.id.txt_tomorrow)
    public CustomTextView mTxtTommrow;
    @BindView(R.id.linToCity)
    public LinearLayout mLinToCity;
    @BindView(R.id.linDate)
    public LinearLayout mLinTravelDate;

    /**
     * Set by setDefaultTravelDate; onRangeDatePicked changes only the field text, not this value.
     */
    public Date selectedDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_home, container, false);
        hostActivity = (AppCompatActivity) getActivity();
        // Binding has to come before the listener calls below, since every bound field is null
        // until ButterKnife fills it.
        ButterKnife.bind(this, view);
        // Each view gets its own listener instance, paired with this fragment and a distinct
        // number.
        mLinFromCity.setOnClickListener(new BusHomeClickListener(this, 0));
        mLinToCity.setOnClickListener(new BusHomeClickListener(this, 2));
        mLinTravelDate.setOnClickListener(new BusHomeClickListener(this, 3));
        mEdtCityFrom.setOnClickListener(new BusHomeClickListener(this, 4));
        mEdtCityTo.setOnClickListener(new BusHomeClickListener(this, 5));
        mTxtToday.setOnClickListener(new BusHomeClickListener(this, 6));
        mTxtTommrow.setOnClickListener(new BusHomeClickListener(this, 7));
        mImgReverse.setOnClickListener(new BusHomeClickListener(this, 8));
        mEdtTravelDate.setOnClickListener(new BusHomeClickListener(this, 9));
        // With focus turned off, a tap on a city field is handled as a click instead of starting
        // text entry.
        mEdtCityFrom.setFocusable(false);
        mEdtCityFrom.setCursorVisible(false);
        mEdtCityTo.setFocusable(false);
        mEdtCityTo.setCursorVisible(false);
        // The date field stays focusable; only its cursor is hidden.
        mEdtTravelDate.setCursorVisible(false);
        // A view holds a single click listener, so this one, numbered 10, replaces the one
        // numbered 8 set a few lines up.
        mImgReverse.setOnClickListener(new BusHomeClickListener(this, 10));
        mBtnSearchBus.setOnClickListener(new BusHomeClickListener(this, 1));
         return view;
    }

    @BindView(R.id.etCityTo)
    public TextInputEditText mEdtCityTo;

    @Override
    public void onClick(View v) {

        // The whole row and its edit field open the same picker; the boolean passed is true for
        // the origin side and false for the destination.
        if (v == mLinFromCity || v == mEdtCityFrom) {
            BusCityListFragment fragment = new BusCityListFragment(cityList, true);
            ((BusActivity) hostActivity).addFragment(fragment, R.id.bus_containerBase, true);
        } else if (v == mLinToCity || v == mEdtCityTo) {
            BusCityListFragment fragment = new BusCityListFragment(cityList, false);
            ((BusActivity) hostActivity).addFragment(fragment, R.id.bus_containerBase, true);

        } else if (v == mImgReverse) {
            // The swap needs text in both fields. For example, from "A" with id 1 and to "B" with
            // id 2 become from "B" with id 2 and to "A" with id 1. Names are read trimmed from the
            // fields and ids from the stored fields, so each id stays paired with its name. Any
            // exception is swallowed, leaving whatever was already changed in place.
            try {
                if (!mEdtCityFrom.getText().toString().equals("")) {
                    if (!mEdtCityTo.getText().toString().equals("")) {
                        fromCityName = mEdtCityFrom.getText().toString().trim();
                        String tempToCity = mEdtCityTo.getText().toString().trim();
                        toCityName = fromCityName;
                        fromCityName = tempToCity;
                        String tempFromCodeId = fromCityId;
                        fromCityId = toCityId;
                        toCityId = tempFromCodeId;
                        mEdtCityFrom.setText(fromCityName);
                        mEdtCityTo.setText(toCityName);
                    } else {
                        Utils.showMessageDialog(hostActivity, getString(R.string.error_select_destination), this);
                    }
                } else {
                    Utils.showMessageDialog(hostActivity, getString(R.string.error_select_origin), this);
                }

            } catch (Exception e) {

            }
        } else if (v == mLinTravelDate || v == mEdtTravelDate) {
            // Opens the shared picker with this fragment as listener and request code 0; the
            // chosen date comes back through onRangeDatePicked.
            Utils.showRangeDatePicker(hostActivity, false, this, 0, null, false);

        } else if (v == mTxtToday) {
            setDefaultTravelDate(true);

        } else if (v == mTxtTommrow) {
            setDefaultTravelDate(false);
        } else if (v == mBtnSearchBus) {
            // The checks run in the order origin, destination, same city, then date. The first one
            // that fails shows its message and stops, and the search opens only when all of them
            // pass.
            try {
                if (!TextUtils.isEmpty(mEdtCityFrom.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mEdtCityTo.getText().toString().trim())) {

                        // The comparison is trimmed and ignores case, so " Delhi" and "delhi"
                        // count as the same city.
                        if (mEdtCityFrom.getText().toString().trim()
                                .equalsIgnoreCase(mEdtCityTo.getText().toString().trim())) {
                            Utils.showMessageDialog(hostActivity, getString(R.string.same_buscity_validation), this);
                            return;
                        }
                        if (!TextUtils.isEmpty(mEdtTravelDate.getText().toString().trim())) {
                            openBusDetailList();
                        } else {
                            Utils.showMessageDialog(hostActivity, getString(R.string.travel_date_validation), this);
                        }
                    } else {
                        Utils.showMessageDialog(hostActivity, getString(R.string.destination_validation), this);
                    }
                } else {
                    Utils.showMessageDialog(hostActivity, getString(R.string.origin_validation), this);
                }
            } catch (Exception e) {
            }
        }
    }

    public void openBusDetailList() {
        // The tracking label packs the three inputs as
        // "$cityFrom:<from>$cityTo:<to>$travelDate:<date>", each value trimmed from its field.
        MatomoUtils.trackEvent(((BaseActivity) hostActivity), "",
                "$cityFrom:"
                        + mEdtCityFrom.getText().toString().trim() + "$" +
                        "cityTo" + ":" + mEdtCityTo.getText().toString().trim() + "$" +
                        "travelDate" + ":" + mEdtTravelDate.getText().toString().trim(), "SUCCESS", "BUS", "HOME");
        Bundle args = new Bundle();
        CommonBusDataModel busData = new CommonBusDataModel();
        busData.setFromCity(mEdtCityFrom.getText().toString().trim());
        busData.setToCity(mEdtCityTo.getText().toString().trim());
        busData.setFromCityId(fromCityId);
        busData.setToCityId(toCityId);
        // The date is passed as the field's display text, in whatever pattern the field currently
        // holds.
        busData.setTravelDate(mEdtTravelDate.getText().toString().trim());

        args.putParcelable("common_bus_data", busData);
        BusActivity activity = (BusActivity) getActivity();
        // The list fragment reads its data from the public busData field; the bundle also goes in
        // as its arguments.
        BusDetailListFragment fragment = new BusDetailListFragment();
        fragment.setArguments(args);
        fragment.busData = (CommonBusDataModel) args.getParcelable("common_bus_data");
        activity.addFragment(fragment, R.id.bus_containerBase, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again each time the fragment returns to the front, so the date resets to
        // today and any date picked before leaving is replaced.
        FlightUtils.configureToolbar(hostActivity, 1, null, 4, getString(R.string.toolbar_bus));
        setDefaultTravelDate(true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Listener for every message dialog this class shows; any button just closes the dialog.
        dialog.dismiss();
    }

    public void setDefaultTravelDate(boolean isDateForToday) {
        try {
            // The range picker keeps its selection in static fields of Utils; clearing them here
            // drops any earlier selection held there.
            Utils.selectedDates.clear();
            Utils.startDate = null;
            Utils.endDate = null;
            Utils.endDateText = "";
            Utils.startDateText = "";
            Calendar.getInstance().add(Calendar.YEAR, 1);
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
            // This holds the current date and time; the time part is kept, but the formatted text
            // shows only the date.
            selectedDate = calendar.getTime();
            if (isDateForToday) {
                calendar.setTime(selectedDate);
            } else {
                calendar.setTime(selectedDate);
                // Adding one calendar day handles month and year rollover, so the last day of a
                // month becomes the first day of the next.
                calendar.add(Calendar.DATE, 1);
                calendar.setTime(calendar.getTime());
                selectedDate = calendar.getTime();

            }
            // The pattern "dd MMM yy" gives a two-digit day, the short month name in the default
            // locale and a two-digit year.
            String output = sdf.format(selectedDate);
            mEdtTravelDate.setText(output);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onEvent(BusCityListFragment events) {
        // The posted event is the city list fragment itself, and its selectedCity and cities
        // fields are read directly.
        selectedCity = events.selectedCity;
        // Only the first list delivered is kept; later events neither refresh nor duplicate it.
        if (cityList.isEmpty()) {
            cityList.addAll(events.cities);
        }
        if (selectedCity.isFromCity()) {
            mEdtCityFrom.setText(selectedCity.getName());
            fromCityId = selectedCity.getId();
        } else {
            mEdtCityTo.setText(selectedCity.getName());
            toCityId = selectedCity.getId();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means city events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Performs the same static reset as setDefaultTravelDate, so this screen's picker state
        // does not carry over.
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        Utils.endDateText = "";
        Utils.startDateText = "";
    }

    @Override
    public void onRangeDatePicked(Integer requestCode, String fromDate, String toDate) {
        // Only fromDate is used: a dd-MM-yyyy string is parsed and reformatted as a two-digit day,
        // short month name and two-digit year.
        SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM yy");
        Date dateObj;
        try {
            dateObj = curFormater.parse(fromDate);
        } catch (ParseException e) {
            dateObj = null;
        }
        String newDateStr = postFormater.format(dateObj);
        mEdtTravelDate.setText(newDateStr);
    }
}
