/*
 * Shows the bus search results for one route and date, and lets the user sort them, filter them or
 * move the search by a day. loadBuses builds a one-way request from busData and travelDate and
 * shows a shimmer while it waits. The inner BusDetailListResponse then either fills the list
 * through setAdapter or shows an empty state. The three sort labels rebuild displayedBuses from
 * filteredBuses or allBuses and re-sort it. The filter screen opens only after a successful
 * response, and its result comes back as an EventBus event, received only between onStart and
 * onStop. navigateToSeatSelection packs the current state into a CommonBusDataModel for the next
 * screen.
 */
package com.talletor.bus.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.media.TextAndViewHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.BusUtils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusDetailListAdapter;
import com.talletor.bus.model.BusFilterResultModel;
import com.talletor.bus.model.BusListRequestModel;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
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
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.bus.listeners.BusDetailListClickListener;
import app.persistence.SortTypeComparator;

public class BusDetailListFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, BusDetailListAdapter.OnItemClickListener
{
    /**
     * Set from getActivity() in onCreateView; static helpers and adapters use it as their context,
     * so it is null before the view exists.
     */
    public AppCompatActivity activity;
    public SimpleDateFormat dateFormat;
    /**
     * Buses from the last successful response, unfiltered; setAdapter replaces it and the filter
     * screen always receives this full list.
     */
    public ArrayList<BusModel> allBuses;

    public BusDetailListAdapter busAdapter;
    public Date travelDate;
    @BindView(R.id.empty_list_view)
    public View mEmptyView;
    @BindView(R.id.main_content)
    public ConstraintLayout mMainLayout;
    @BindView(R.id.date1)
    public CustomTextView mTodayDate;
    @BindView(R.id.date2)
    public CustomTextView mTommrowDate;
    @BindView(R.id.date3)
    public CustomTextView mTommrowNextDate;
    @BindView(R.id.filter_earliest)
    public CustomTextView mFilterEarliest;
    @BindView(R.id.filter_fastest)
    public CustomTextView mFilterFastest;
    @BindView(R.id.filter_price)
    public CustomTextView mFilterPrice;
    @BindView(R.id.rec_bus_list)
    public RecyclerView mRecyclerBus;
    @BindView(R.id.ivErrorPic)
    public CustomImageView mErrorPic;
    @BindView(R.id.shimmer_layout)
    public ShimmerFrameLayout mShimmerLayout;

    @BindView(R.id.tvErrorMsg)
    public CustomTextView mTxtErrorMsg;

    @BindView(R.id.btnCancel)
    public CustomButton mBtnCancel;
    @BindView(R.id.btnRetry)
    public CustomButton mBtnRetry;

    @BindView(R.id.llBtnLayout)
    public LinearLayout mBtnLayout;

    public String busName;
    /**
     * Despite the name, onCreateView sets this to the parsed search date, not the current day, so
     * the first tab always reloads the searched date.
     */
    public Date todayDate = new Date();
    public Date tomorrowDate = new Date();
    public Date dayAfterTomorrowDate = new Date();

    public CommonBusDataModel busData;
    /**
     * Only one of the three sort flags is true at a time: each sort click clears the other two,
     * and setAdapter and onFilterResult clear all three.
     */
    public boolean fastestSortActive;
    public boolean earliestSortActive;
    public boolean priceSortActive;
    public String tomorrowLabel = "";
    public String dayAfterTomorrowLabel = "";
    public String todayLabel = "";
    /**
     * Gates the filter button: false until a response carries data, and reset whenever a date tab
     * starts a new load, so stale results cannot be filtered.
     */
    public boolean hasFilter;

    /**
     * 4, 5 and 6 select the first, second and third date tab for updateDateTabColors; any other
     * value greys every tab.
     */
    public int selectedDateIndex;
    public String tomorrowDateText = "";
    public String dayAfterTomorrowDateText = "";
    public CustomTextView filterButton;
    public Bundle filterArgs, searchArgs;


    public String travelDateText = "";
    public String duration;
    public BusListResponseModel busListResponse;
    public String busId;
    public String departureTime;
    public ArrayList<PickupModel> pickupList;
    public ArrayList<DropoffModel> dropOffList;
    /**
     * The list currently handed to the adapter; sort clicks clear and refill it in place, so it
     * must not be swapped for another list.
     */
    public ArrayList<BusModel> displayedBuses = new ArrayList<>();
    /**
     * Filled only from a filter result; sort clicks read it instead of allBuses while filterResult
     * reports a filter as applied.
     */
    public ArrayList<BusModel> filteredBuses = new ArrayList<>();
    public boolean isFilterApplied;
    public BusFilterResultModel filterResult = new BusFilterResultModel();

    // Splits on brackets and commas, keeping every non-blank part except the second one
    public static String cleanCityName(String cityName) {
        // The bracket class also holds a pipe, so '|' splits as well as '(', ')' and ','; the
        // check below drops index 1 by position even when an earlier part was blank.
        String[] parts = cityName.split("[\\(||\\)\\,]");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.trim().length() > 0) {
                // For example "Pune (Swargate)" splits into "Pune " and "Swargate"; index 1 is
                // dropped and callers trim the rest to "Pune". Text with no separator comes back
                // unchanged.
                if (i != 1) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    /**
     * isNoBus true means the server answered with no data, so the retry and cancel buttons are
     * hidden; false covers failures and offers them.
     */
    public static void showEmptyState(BusDetailListFragment fragment, boolean isNoBus) {
        if (isNoBus) {
            fragment.mBtnLayout.setVisibility(View.GONE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.text_no_bus_found));
        } else {
            fragment.mBtnLayout.setVisibility(View.VISIBLE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.error_text));
        }
        fragment.mMainLayout.setVisibility(View.GONE);
        fragment.mEmptyView.setVisibility(View.VISIBLE);
        fragment.mErrorPic.setImageFromResource(fragment.activity, R.drawable.ic_no_flight);
        // Cancel goes back through BusActivity, so this cast fails if the fragment is hosted by
        // any other activity.
        fragment.mBtnCancel.setOnClickListener(v -> ((BusActivity)fragment.getActivity()).onBackPressed());
        // Retry restores the list layout before reloading, so the shimmer that loadBuses shows is
        // visible again.
        fragment.mBtnRetry.setOnClickListener(v -> {
            fragment.mMainLayout.setVisibility(View.VISIBLE);
            fragment.mEmptyView.setVisibility(View.GONE);
            fragment.loadBuses();
        });

    }

    public final void navigateToSeatSelection() {
        try
        {
            // travelDateText must be set before trackBusListView, which puts it into the event;
            // the same yyyy-MM-dd form is passed on to the next screen.
            travelDateText = new SimpleDateFormat("yyyy-MM-dd").format(travelDate);


            trackBusListView();
            Bundle bundle = new Bundle();
            CommonBusDataModel commonBusDataModel = new CommonBusDataModel();
            // busId, departureTime, duration and the pickup and drop-off lists are copied as they
            // stand, so they must be set before this call; any exception is swallowed and the user
            // stays on the list.
            commonBusDataModel.setBusName(busName);
            commonBusDataModel.setTommorrowDate(tomorrowDateText);
            commonBusDataModel.setDayAfterTommorrowDate(dayAfterTomorrowDateText);
            commonBusDataModel.setTravelDate(travelDateText);
            commonBusDataModel.setBusId(busId);
            commonBusDataModel.setFromCityId(busData.getFromCityId());
            commonBusDataModel.setToCityId(busData.getToCityId());
            commonBusDataModel.setDepartureTime(departureTime);
            commonBusDataModel.setDuration(duration);
            commonBusDataModel.setmBusPickupList(pickupList);
            commonBusDataModel.setmBusDropOffList(dropOffList);
            commonBusDataModel.setFromCity(cleanCityName(busData.getFromCity()).trim());
            commonBusDataModel.setToCity(cleanCityName(busData.getToCity()).trim());
            // The whole response and the summary travel under these two keys, which the seat
            // selection screen reads from its bundle.
            bundle.putParcelable("bus_detail_list", busListResponse);
            bundle.putParcelable("common_bus_data", commonBusDataModel);
            ((BusActivity)getActivity()).addFragment(new BusSeatSelectionFragment(bundle), R.id.bus_containerBase, true);
        } catch (Exception e) {}
    }

    public final void trackBusListView() {
        // Builds one label of the form
        // "$cityFrom:<from>$cityTo:<to>$travelDate:<date>$busId:<id>", with city names cleaned and
        // trimmed as in the bundle.
        MatomoUtils.trackEvent((BaseActivity) activity, "", new StringBuilder().append("$cityFrom:").append(cleanCityName(busData.getFromCity()).trim()).append("$")
                .append("cityTo").append(":").append(cleanCityName(busData.getToCity()).trim()).append("$")
                .append("travelDate").append(":").append(travelDateText).append("$")
                .append("busId").append(":").append(busId).toString(), "SUCCESS", "BUS", "LIST");
    }

    public final void showBusList() {
        mShimmerLayout.setVisibility(View.GONE);
        mRecyclerBus.setVisibility(View.VISIBLE);
        // Called at the start of every response path, so the shimmer never stays up after an
        // answer, even when an empty state follows.
        mShimmerLayout.stopShimmer();
    }

    /**
     * Each call sends a fresh request with a new listener; an earlier request still in flight is
     * not cancelled, and its listener still updates the screen.
     */
    public final void loadBuses() {
        try {
            mShimmerLayout.setVisibility(View.VISIBLE);
            mRecyclerBus.setVisibility(View.GONE);
            mShimmerLayout.startShimmer();
            BusListRequestModel busListRequestModel = new BusListRequestModel();
            busListRequestModel.setFromCityId(busData.getFromCityId());
            busListRequestModel.setToCityId(busData.getToCityId());
            // The date goes out in FlightUtils' shared format, not the "dd MMM yy" form used for
            // parsing; an exception while building the request is swallowed and leaves the shimmer
            // running.
            busListRequestModel.setDepartureDate(FlightUtils.dateTimeFormat.format(travelDate));
            busListRequestModel.setReturnDate(null);
            busListRequestModel.setRoundTrip(false);
            busListRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            busListRequestModel.setBaseUrl("https://bus.example/V2/");
            busListRequestModel.setUrl("Bus/Search");
            busListRequestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
            busListRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<BusListResponseModel>>() {
            });
            NetworkService.getInstance().performFetch(new BusDetailListResponse(), busListRequestModel, false);
        } catch (Exception ex) {}

    }

    public final Bundle buildSearchBundle() {
        // The result is also kept in searchArgs; "dd MMM yy" matches the format busData's travel
        // date is parsed with, and return date and adult count are always empty.
        searchArgs = new Bundle();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
        searchArgs.putString("departureDate", dateFormat.format(travelDate));
        searchArgs.putString("returnDate", "");
        searchArgs.putString("originCity",cleanCityName(busData.getFromCity()).trim());
        searchArgs.putString("destinationCity",cleanCityName(busData.getToCity()).trim());
        searchArgs.putString("noOfAdults", "");
        return searchArgs;
    }

    public final void setupAdapter(ArrayList<BusModel> buses) {
        // A new adapter and layout manager are made on every call, so the list starts again at the
        // top after each sort or filter.
        busAdapter = new BusDetailListAdapter(activity, buses, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerBus.setLayoutManager(layoutManager);
        mRecyclerBus.setHasFixedSize(true);
        mRecyclerBus.setAdapter(busAdapter);
    }

    /**
     * Highlights the tab picked by selectedDateIndex and greys the other tabs and all three sort
     * labels; only the default branch also greys the price label's drawables.
     */
    public final void updateDateTabColors() {
        switch (selectedDateIndex) {
            case 4:
                TextAndViewHelpers.setTextColor(this, R.color.app_color, mTodayDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTommrowDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTommrowNextDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterEarliest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterFastest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterPrice);
                break;
            case 5:
                TextAndViewHelpers.setTextColor(this, R.color.app_color, mTommrowDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTodayDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTommrowNextDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterEarliest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterFastest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterPrice);
                break;
            case 6:
                TextAndViewHelpers.setTextColor(this, R.color.app_color, mTommrowNextDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTodayDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTommrowDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterEarliest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterFastest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterPrice);
                break;
            default:
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterEarliest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterFastest);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mFilterPrice);
                BusUtils.tintCompoundDrawables(mFilterPrice, R.color.tertiary_text_color);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTodayDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTommrowDate);
                TextAndViewHelpers.setTextColor(this, R.color.tertiary_text_color, mTommrowNextDate);
                break;
        }
    }

    public final void setupFilterButton(int toolbarMode, Bundle bundle, int filterMode, String title) {
        // configureToolbar returns the toolbar view holding the filter label; onCreateView, a
        // successful response and onDestroy each call this with different mode numbers.
        filterButton = (CustomTextView) FlightUtils.configureToolbar(activity, toolbarMode, bundle, filterMode, title).findViewById(R.id.txtFilter);
        filterButton.setOnClickListener(new BusDetailListClickListener(this, 6));
    }

    @Override
    public final void onClick(View view) {
        // Each sort label toggles: the first click turns its sort on, the next turns it off. For
        // example, with fastest on, a click on earliest clears fastest, sets earliest, sorts with
        // comparator 4 and highlights only earliest.
        if (view == mFilterEarliest) {
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterPrice);
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterFastest);
            BusUtils.tintCompoundDrawables(mFilterPrice, R.color.tertiary_text_color);
            priceSortActive = false;
            fastestSortActive = false;
            earliestSortActive = !earliestSortActive;
            try {
                // The list is rebuilt from its source on every click, so sorts never stack;
                // filteredBuses is used while a filter is applied, otherwise allBuses.
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }
                if (filterResult.isFilterApply())
                {
                    displayedBuses.addAll(filteredBuses);
                }
                else
                {
                    displayedBuses.addAll(allBuses);
                }

                // Comparator 3 is used when this click turned the sort off and 4 when it turned it
                // on; the other labels pair 5 with 6 and 7 with 8 the same way.
                if (!earliestSortActive) {
                    Collections.sort(displayedBuses, new SortTypeComparator(3));
                    mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
                }
                else {
                    Collections.sort(displayedBuses, new SortTypeComparator(4));
                    mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.app_color));
                }
                setupAdapter(displayedBuses);
            } catch (Exception e) {}
        } else if (view == mFilterFastest) {
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterPrice);
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterEarliest);
            BusUtils.tintCompoundDrawables(mFilterPrice, R.color.tertiary_text_color);
            priceSortActive = false;
            earliestSortActive = false;
            fastestSortActive = !fastestSortActive;
            try {
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }
                if (filterResult.isFilterApply())
                {
                    displayedBuses.addAll(filteredBuses);
                }
                else
                {
                    displayedBuses.addAll(allBuses);
                }


                if (!fastestSortActive)
                {
                    Collections.sort(displayedBuses, new SortTypeComparator(5));
                    mFilterFastest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
                }
                else {
                    Collections.sort(displayedBuses, new SortTypeComparator(6));
                    mFilterFastest.setTextColor(activity.getResources().getColor(R.color.app_color));
                }
                setupAdapter(displayedBuses);
            } catch (Exception e) {}
        } else if (view == mFilterPrice) {
            // Unlike the other two branches, price tints its own drawables: grey when turned off,
            // app color when turned on.
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterEarliest);
            TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterFastest);
            earliestSortActive = false;
            fastestSortActive = false;
            priceSortActive = !priceSortActive;
            try {
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }
                if (filterResult.isFilterApply())
                {
                    displayedBuses.addAll(filteredBuses);
                }
                else
                {
                    displayedBuses.addAll(allBuses);
                }

                if (!priceSortActive)
                {
                    Collections.sort(displayedBuses, new SortTypeComparator(7));
                    mFilterPrice.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
                    BusUtils.tintCompoundDrawables(mFilterPrice, R.color.tertiary_text_color);
                }
                else
                {
                    Collections.sort(displayedBuses, new SortTypeComparator(8));
                    BusUtils.tintCompoundDrawables(mFilterPrice, R.color.app_color);
                    mFilterPrice.setTextColor(activity.getResources().getColor(R.color.app_color));
                }
                setupAdapter(displayedBuses);
            } catch (Exception e) {}
        } else if (view == mTodayDate) {
            // Date tabs reuse dates computed in onCreateView, disable the filter until the new
            // response arrives, and reload; the earlier sort and filter state is reset by
            // setAdapter when data comes back.
            travelDate = todayDate;
            hasFilter = false;
            selectedDateIndex = 4;
            updateDateTabColors();
            loadBuses();
        } else if (view == mTommrowDate) {
            travelDate = tomorrowDate;
            hasFilter = false;
            selectedDateIndex = 5;
            updateDateTabColors();
            loadBuses();
        } else if (view == mTommrowNextDate) {
            travelDate = dayAfterTomorrowDate;
            hasFilter = false;
            selectedDateIndex = 6;
            updateDateTabColors();
            loadBuses();
        } else if (view == filterButton) {
            // Before any data has arrived, a click does nothing; afterwards the filter screen gets
            // the search summary, the full allBuses list and the current filter flag.
            if (hasFilter) {
                filterArgs = buildSearchBundle();
                filterArgs.putParcelableArrayList("bus_detail_list", allBuses);
                filterArgs.putBoolean("isFilterApply", isFilterApplied);
                ((BaseActivity) getActivity()).addFragment(new BusFilterFragment(filterArgs), R.id.bus_containerBase, true);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The opener sets busData and also puts it into the arguments, from which a restored
        // screen reads it.
        if (busData == null) {
            // getArguments() returns null when no bundle was set, so opening this fragment with
            // neither busData nor arguments fails here.
            busData = getArguments().getParcelable("common_bus_data");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_detail_list, container, false);
        activity = (AppCompatActivity) getActivity();
        // Binding comes first, because every step below touches the bound views.
        ButterKnife.bind(this, view);
        hasFilter = false;
        // An empty list, not null, so a sort click before the first response still adds nothing
        // and shows an empty list without throwing.
        allBuses = new ArrayList<>();
        // The first tab is highlighted before its text is set; the labels are filled in below.
        selectedDateIndex = 4;
        updateDateTabColors();
        dateFormat = new SimpleDateFormat("dd MMM yy");
        Calendar calendar = Calendar.getInstance();
        try {
            // busData is read here, so the opener or onCreate must set it before the view is
            // created. A null busData throws outside this catch. If the text does not
            // match "dd MMM yy", travelDate stays null. The block below then throws at the first
            // format of it and leaves the date tabs without text.
            travelDate = dateFormat.parse(busData.getTravelDate());
            calendar.setTime(travelDate);
        } catch (ParseException ignored) {
        }
        try {
            DateFormat topDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            DateFormat dateFormat = new SimpleDateFormat("dd, MMM");
            DateFormat dayFormat = new SimpleDateFormat("EEE");
            todayDate = travelDate;
            // The calendar starts at the search date and moves one day per add, so tomorrow and
            // the day after roll across month and year ends; the 30th of a 30-day month gives the
            // 1st and 2nd of the next month.
            calendar.add(Calendar.DATE, 1);
            tomorrowDate = calendar.getTime();
            // The yyyy-MM-dd texts go to seat selection; the tab labels use weekday, space, day
            // number, comma and short month.
            tomorrowDateText = new SimpleDateFormat("yyyy-MM-dd").format(tomorrowDate);
            tomorrowLabel = topDateFormat.format(tomorrowDate);
            calendar.add(Calendar.DATE, 1);
            dayAfterTomorrowDate = calendar.getTime();
            dayAfterTomorrowDateText = new SimpleDateFormat("yyyy-MM-dd").format(dayAfterTomorrowDate);
            dayAfterTomorrowLabel = topDateFormat.format(dayAfterTomorrowDate);
            String dateNow = dayFormat.format(travelDate);
            String dateTomorrow = dayFormat.format(tomorrowDate);
            String dateNextDay = dayFormat.format(dayAfterTomorrowDate);
            todayLabel = dateNow + " " + dateFormat.format(travelDate);
            tomorrowLabel = dateTomorrow + " " + dateFormat.format(tomorrowDate);
            dayAfterTomorrowLabel = dateNextDay + " " + dateFormat.format(dayAfterTomorrowDate);
            mTodayDate.setText(todayLabel);
            mTommrowDate.setText(tomorrowLabel);
            mTommrowNextDate.setText(dayAfterTomorrowLabel);
        } catch (Exception ignored) {

        }
        // The first load starts before the listeners are attached and reads the travelDate parsed
        // above.
        loadBuses();
        setupFilterButton(2, buildSearchBundle(), 8, "");
        // Each label gets its own listener code from 0 to 5, and the filter label got code 6 in
        // setupFilterButton.
        mFilterFastest.setOnClickListener(new BusDetailListClickListener(this, 0));
        mFilterPrice.setOnClickListener(new BusDetailListClickListener(this, 1));
        mFilterEarliest.setOnClickListener(new BusDetailListClickListener(this, 2));
        mTodayDate.setOnClickListener(new BusDetailListClickListener(this, 3));
        mTommrowNextDate.setOnClickListener(new BusDetailListClickListener(this, 4));
        mTommrowDate.setOnClickListener(new BusDetailListClickListener(this, 5));
        return view;

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Puts the toolbar back into its plain bus mode with the bus title, and drops the static
        // filter holder so the next result list starts with no saved filter choices.
        setupFilterButton(1, null, 4, getString(R.string.toolbar_bus));
        BusFilterFragment.filterHolder = null;
    }

    @Subscribe
    public void onFilterResult(BusFilterFragment filterResult) {
        // The event is the filter fragment itself; its result replaces filterResult, so later sort
        // clicks read filteredBuses while its flag says a filter is applied.
        this.filterResult = (filterResult.filterResult);
        this.isFilterApplied = filterResult.filterResult.isFilterApply();
        // Clearing before adding keeps repeated filter results from piling up.
        filteredBuses.clear();
        this.filteredBuses.addAll(filterResult.filterResult.getBusDetailsList());
        setupAdapter(filteredBuses);
        // A new filter result shows unsorted, so all sort flags, label colors and the price
        // drawables are reset to match.
        earliestSortActive = false;
        fastestSortActive = false;
        priceSortActive = false;
        TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterEarliest);
        TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterPrice);
        TextAndViewHelpers.setTextColor(activity, R.color.tertiary_text_color, mFilterFastest);
        BusUtils.tintCompoundDrawables(mFilterPrice, R.color.tertiary_text_color);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is paired with onStop, so filter events are delivered only while this
        // fragment is started; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // setAdapter hands this fragment to the no-buses dialog, so confirming it dismisses the
        // dialog and pops one fragment off the stack.
        dialogInterface.dismiss();
        ((BusActivity)getActivity()).popFragments(1);
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    /**
     * An inner class, so each instance reads and writes the enclosing fragment's fields and views
     * when the network call answers.
     */
    public class BusDetailListResponse implements RetrofitListener, DialogInterface.OnClickListener
    {
        @Override
        public final void onResponse(CommonJsonObjModel object) {
            // Answers can arrive after the fragment has left its activity; returning here keeps
            // views and getString from being touched then.
            if (getActivity() == null) {
                return;
            }
            showBusList();
            // Every onResponse call ends in the retry empty state, whatever the object holds.
            showEmptyState(BusDetailListFragment.this, false);
        }

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel model = (CommonJsonObjModel) data;

            if (getActivity() == null)
                return;
            // Three outcomes: success with data fills the list, success without data shows the
            // no-bus state without buttons, and anything else shows the retry state.
            if (model != null && model.isSuccess())
            {
                showBusList();
                if (model.getData() != null) {
                    // Switches the toolbar filter to the mode used once results exist, enables the
                    // filter click and starts a fresh static filter holder before the list is
                    // filled.
                    setupFilterButton(2, buildSearchBundle(), 1, "");
                    hasFilter = true;
                    BusFilterFragment.filterHolder = new SelectBusFilterHolderModel();
                    busListResponse = (BusListResponseModel) model.getData();
                    setAdapter(busListResponse);

                } else {
                    showEmptyState(BusDetailListFragment.this, true);
                }
            } else {
                showEmptyState(BusDetailListFragment.this, false);
            }
        }

        @Override
        public final void onError(RetrofitException re) {
            if (getActivity() == null)
                return;
            showBusList();
            // Network and parse errors look the same to the user as a failed response: the retry
            // state with both buttons.
            showEmptyState(BusDetailListFragment.this, false);
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Hides the shimmer before leaving, then goes back through the activity.
            showBusList();
            ((BaseActivity) getActivity()).onBackPressed();
        }
    }

    private void setAdapter(BusListResponseModel resultList)
    {
        try {
            // New results start unsorted: all sort flags go off and the price drawables are
            // greyed.
            fastestSortActive = false;
            priceSortActive = false;
            earliestSortActive = false;
            BusUtils.tintCompoundDrawables(mFilterPrice, R.color.tertiary_text_color);

            // A null bus list throws at addAll below; the catch then leaves the screen as it
            // stood, with the shimmer already hidden.
            allBuses = resultList.getmDepartureModel().getBuses();
            // Clearing the filter flag makes sort clicks read the new allBuses instead of an older
            // filteredBuses.
            filterResult.setFilterApply(false);

            if (displayedBuses.size() > 0)
            {
                displayedBuses.clear();
            }

            displayedBuses.addAll(allBuses);
            if (allBuses.size() > 0) {

                if (busAdapter == null)
                {
                    busAdapter = new BusDetailListAdapter(activity, displayedBuses, BusDetailListFragment.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    mRecyclerBus.setLayoutManager(layoutManager);
                    mRecyclerBus.setHasFixedSize(true);
                    mRecyclerBus.setAdapter(busAdapter);
                }
                else
                {
                    // A filter result leaves the adapter on its own list; the new result goes back in.
                    busAdapter.busList = displayedBuses;
                    busAdapter.notifyDataSetChanged();
                }


                // Collections.sort is stable, so after these two passes comparator 10 sets the
                // order and comparator 9 decides between buses that 10 ranks equal.
                Collections.sort(displayedBuses, new SortTypeComparator(9));

                Collections.sort(displayedBuses, new SortTypeComparator(10));

            } else {
                // With no buses, the adapter is refreshed, then the dialog asks the user to leave;
                // its button goes to this fragment's dialog onClick.
                if (busAdapter != null) {
                    busAdapter.notifyDataSetChanged();
                }
                Utils.showMessageDialog(activity, getString(R.string.no_buses_found), BusDetailListFragment.this);
            }
         }catch (Exception ignored){

        }
    }


}
