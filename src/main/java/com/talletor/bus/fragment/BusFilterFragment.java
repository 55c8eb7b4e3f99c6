/*
 * Lets the user narrow a list of buses by departure slot, bus type, operator, highest fare and
 * m-ticket. onCreateView takes the buses from the arguments, finds the cheapest and dearest fare,
 * then either restores the option lists from the static filterHolder or builds them fresh, and
 * hands them to the adapters. applyFilter checks each bus against the choices, saves them into
 * filterHolder, sorts the matches and posts them on EventBus before popping this fragment. Because
 * filterHolder is static, the choices outlive this fragment and are shared by every instance.
 */
package com.talletor.bus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.bus.adapter.FilterBusDepartureAdapter;
import com.talletor.bus.adapter.FilterBusTypeAdapter;
import com.talletor.bus.interfaces.BusFilterItemClickListener;
import com.talletor.bus.model.BusFilterResultModel;
import com.talletor.bus.model.BusModel;
import com.talletor.bus.model.BusNameModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.model.FlightFilteredStopsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

import app.bus.listeners.BusFilterClickListener;
import app.persistence.SortTypeComparator;

import org.greenrobot.eventbus.EventBus;

/**
 * Filters the bus list by departure slot, bus type, operator, highest fare and m-ticket. The
 * choices are kept in the static filterHolder, and the result goes back to BusDetailListFragment
 * over EventBus inside a BusFilterFragment built with the result constructor.
 */
public class BusFilterFragment extends BaseFragment implements View.OnClickListener, BusFilterItemClickListener {

    /**
     * Created on first use and never reset here, so the last applied choices are still there the
     * next time the filter opens with "isFilterApply" set.
     */
    public static SelectBusFilterHolderModel filterHolder;
    /**
     * Set to false whenever the options are rebuilt.
     */
    public static boolean departureFilterActive;

    @BindView(R.id.rec_departure_time)
    public RecyclerView mRecDepartureTime;
    @BindView(R.id.rec_bus_type)
    public RecyclerView mRecBusType;
    @BindView(R.id.txt_clear)
    public CustomTextView mTxtClear;
    @BindView(R.id.txt_all)
    public CustomTextView mTxtAll;
    @BindView(R.id.txt_min_price)
    public CustomTextView mTxtMinPrice;
    @BindView(R.id.txt_max_price)
    public CustomTextView mTxtMaxPrice;
    @BindView(R.id.skPrice1)
    public AppCompatSeekBar mSeekPrice;
    @BindView(R.id.layout_bus_operator)
    public ConstraintLayout mLayoutBusOperator;
    @BindView(R.id.rec_bus_operator)
    public RecyclerView mRecBusOperator;
    @BindView(R.id.cbmTicket)
    public AppCompatCheckBox mCheckMTicket;
    @BindView(R.id.btnApplyFilter)
    public CustomButton mBtnApplyFilter;
    @BindView(R.id.imgDown2)
    public CustomImageView mImgDown;

    public AppCompatActivity activity;
    public Bundle arguments;
    public BusFilterResultModel filterResult;
    public ArrayList<BusModel> allBuses = new ArrayList<>();
    /**
     * When restored, these three lists are the very objects in filterHolder, not copies, so a
     * change to their items shows through the holder as well.
     */
    public ArrayList<FlightFilteredStopsModel> departureList = new ArrayList<>();
    public ArrayList<BusNameModel> busTypes = new ArrayList<>();
    public ArrayList<BusNameModel> operators = new ArrayList<>();
    /**
     * Lowest and highest fare over allBuses; with no buses they stay at Double.MAX_VALUE and 0.
     */
    public double minPrice, maxPrice;

    /**
     * A public no-argument constructor is what the framework calls when it recreates a fragment.
     */
    public BusFilterFragment() {
    }

    /**
     * The bundle holds the search texts, every bus under "bus_detail_list" and "isFilterApply".
     */
    public BusFilterFragment(Bundle args) {
        this.arguments = args;
    }

    /**
     * Wraps the result as the EventBus payload.
     */
    public BusFilterFragment(BusFilterResultModel filterResult) {
        this.filterResult = filterResult;
    }

    /**
     * The fare is the first base fare plus the total tax, e.g. 500 + 25 = 525; a bus with no base
     * fares throws IndexOutOfBoundsException.
     */
    public static double fareOf(BusModel bus) {
        return bus.getBusStatus().getBaseFares().get(0) + bus.getBusStatus().getTotalTax();
    }

    /**
     * Builds the label used both as a bus type option and as its match key, e.g. an A/C bus with
     * seating "Sleeper" gives "A/C Sleeper".
     */
    public static String typeOf(BusModel bus) {
        return (bus.getBusType().isAc() ? "A/C " : "Non A/C ") + bus.getBusType().getSeating();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_filter, container, false);
        ButterKnife.bind(this, view);
        activity = (AppCompatActivity) getActivity();
        // Replaces the empty starting list; the arguments must have been given through the Bundle
        // constructor.
        allBuses = arguments.getParcelableArrayList("bus_detail_list");
        if (filterHolder == null)
            filterHolder = new SelectBusFilterHolderModel();

        // Starting the extremes at Double.MAX_VALUE and 0 lets the first bus set both; fares 525,
        // 800 and 640 give 525 and 800.
        minPrice = Double.MAX_VALUE;
        maxPrice = 0;
        for (BusModel bus : allBuses) {
            minPrice = Math.min(minPrice, fareOf(bus));
            maxPrice = Math.max(maxPrice, fareOf(bus));
        }
        // The choices applied last are shown again; otherwise every option starts cleared.
        if (arguments.getBoolean("isFilterApply") && filterHolder.mBusDepartureList != null) {
            departureList = filterHolder.mBusDepartureList;
            busTypes = filterHolder.mSelectedBusType;
            operators = filterHolder.mSelectedBusOperator;
            mCheckMTicket.setChecked(filterHolder.isMTicket);
        } else {
            buildOptions();
            // A fresh setup puts the price limit at the dearest fare, so no bus is cut by price.
            filterHolder.mMaxSeekPrice = maxPrice;
        }

        mRecDepartureTime.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecDepartureTime.setAdapter(new FilterBusDepartureAdapter(activity, departureList, this));
        mRecBusType.setLayoutManager(new LinearLayoutManager(activity));
        mRecBusType.setAdapter(new FilterBusTypeAdapter(activity, busTypes));
        mRecBusOperator.setLayoutManager(new LinearLayoutManager(activity));
        mRecBusOperator.setAdapter(new FilterBusTypeAdapter(activity, operators));
        // Restores the saved limit, or the dearest fare on a fresh setup.
        setupPriceSeekBar(filterHolder.mMaxSeekPrice);

        // Each click target gets a BusFilterClickListener with its own code.
        mTxtClear.setOnClickListener(new BusFilterClickListener(this, 0));
        mTxtAll.setOnClickListener(new BusFilterClickListener(this, 1));
        mLayoutBusOperator.setOnClickListener(new BusFilterClickListener(this, 2));
        mBtnApplyFilter.setOnClickListener(new BusFilterClickListener(this, 3));
        return view;
    }

    /**
     * Four departure slots from R.array.DepartureFilter (headings 0-3, hours 4-7), one type per
     * A/C and seating pair and one row per operator, each with its lowest fare.
     */
    public final void buildOptions() {
        // R.array.DepartureFilter needs at least eight entries, or slots[i + 4] throws
        // ArrayIndexOutOfBoundsException.
        String[] slots = getResources().getStringArray(R.array.DepartureFilter);
        departureList = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            departureList.add(new FlightFilteredStopsModel(slots[i], slots[i + 4], false));
        departureFilterActive = false;
        busTypes = new ArrayList<>();
        operators = new ArrayList<>();
        // Each bus either folds into the row of its type and of its operator or adds a new one, so
        // every row ends with its cheapest fare.
        for (BusModel bus : allBuses) {
            addOption(busTypes, typeOf(bus), fareOf(bus));
            addOption(operators, bus.getCompanyName(), fareOf(bus));
        }
        Collections.sort(operators, new SortTypeComparator(11));
    }

    /**
     * Names match case-insensitively and the first spelling seen is kept; "abc travels" at 700
     * followed by "ABC Travels" at 650 gives one "abc travels" row at 650.
     */
    public static void addOption(ArrayList<BusNameModel> options, String name, double fare) {
        for (BusNameModel option : options) {
            if (option.getmCompanyName().equalsIgnoreCase(name)) {
                option.setmPrice(Math.min(option.getmPrice(), fare));
                return;
            }
        }
        options.add(new BusNameModel(name, fare, false));
    }

    /**
     * The bar runs from 0 to the dearest fare; a position below the cheapest fare snaps to it.
     */
    public final void setupPriceSeekBar(double selectedMaxPrice) {
        // The old listener is removed first so setMax and setProgress below do not run its
        // snapping and label code.
        mSeekPrice.setOnSeekBarChangeListener(null);
        // Rounding up keeps the dearest bus inside the limit: a top fare of 799.4 gives a maximum
        // of 800, and 799.4 <= 800 in applyFilter.
        mSeekPrice.setMax((int) Math.ceil(maxPrice));
        mSeekPrice.setProgress((int) Math.ceil(selectedMaxPrice));
        // The cheapest fare is truncated for display, so 525.7 shows as 525.
        mTxtMinPrice.setText(getString(R.string.rs) + " " + Utils.formatIntGrouped((int) minPrice));
        mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIntGrouped((int) Math.ceil(selectedMaxPrice)));
        mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With the cheapest fare at 525.2, dragging to 300 resets the bar to 526; that
                // setProgress calls this method again with 526, which passes and updates the
                // label.
                if (progress < minPrice) {
                    seekBar.setProgress((int) Math.ceil(minPrice));
                    return;
                }
                mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIntGrouped(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by identity against the bound fields.
        if (view == mTxtClear) {
            // Clear builds new lists, so new adapters are needed; filterHolder stays as it was
            // until the next apply.
            buildOptions();
            mRecDepartureTime.setAdapter(new FilterBusDepartureAdapter(activity, departureList, this));
            mRecBusType.setAdapter(new FilterBusTypeAdapter(activity, busTypes));
            mRecBusOperator.setAdapter(new FilterBusTypeAdapter(activity, operators));
            mCheckMTicket.setChecked(false);
            setupPriceSeekBar(maxPrice);
        } else if (view == mTxtAll) {
            for (BusNameModel operator : operators)
                operator.setSelected(true);
            mRecBusOperator.getAdapter().notifyDataSetChanged();
        } else if (view == mLayoutBusOperator) {
            // Each tap flips the operator list's visibility and turns the arrow a further 180
            // degrees.
            mRecBusOperator.setVisibility(mRecBusOperator.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            mImgDown.setRotation(mImgDown.getRotation() + 180);
        } else if (view == mBtnApplyFilter) {
            applyFilter();
        }
    }

    /**
     * Keeps the buses that match every group with a choice; a group with nothing chosen keeps all.
     * Slot i covers departures from hour 6 * i up to 6 * i + 6.
     */
    public final void applyFilter() {
        boolean anySlot = false;
        for (FlightFilteredStopsModel slot : departureList)
            anySlot |= slot.isDepartureSelected();
        boolean anyType = anyChosen(busTypes);
        boolean anyOperator = anyChosen(operators);
        // The bar's whole-number position is the highest fare allowed.
        double maxSeekPrice = mSeekPrice.getProgress();
        ArrayList<BusModel> filtered = new ArrayList<>();
        for (BusModel bus : allBuses) {
            // Characters 11-12 of the departure time are read as the hour, e.g. "14" gives 14 / 6
            // = 2, the third slot; the hour must be 0-23 to land in one of the four slots.
            int slot = Integer.parseInt(bus.getDepartureTime().substring(11, 13)) / 6;
            if ((!anySlot || departureList.get(slot).isDepartureSelected())
                    && (!anyType || isChosen(busTypes, typeOf(bus)))
                    && (!anyOperator || isChosen(operators, bus.getCompanyName()))
                    && fareOf(bus) <= maxSeekPrice
                    && (!mCheckMTicket.isChecked() || bus.isMTicket()))
                filtered.add(bus);
        }
        // When nothing matches, a toast is shown and nothing is saved or posted, so the screen
        // stays open with the choices as they are.
        if (filtered.isEmpty()) {
            Utils.showToast(activity, Toast.LENGTH_SHORT, getString(R.string.no_buses_found));
            return;
        }
        // Choices are saved only for a filter that found buses.
        filterHolder.mBusDepartureList = departureList;
        filterHolder.mSelectedBusType = busTypes;
        filterHolder.mSelectedBusOperator = operators;
        filterHolder.mMinSeekPrice = minPrice;
        filterHolder.mMaxSeekPrice = maxSeekPrice;
        filterHolder.setMTicket(mCheckMTicket.isChecked());

        Collections.sort(filtered, new SortTypeComparator(12));
        BusFilterResultModel result = new BusFilterResultModel();
        result.setBusDetailsList(filtered);
        // The filter counts as applied when any group has a choice or the price limit is below the
        // dearest fare, e.g. a limit of 700 against a top fare of 800.
        result.setFilterApply(anySlot || anyType || anyOperator || mCheckMTicket.isChecked()
                || filterHolder.mMaxSeekPrice < maxPrice);
        // EventBus delivers by event class, so the result travels inside a new BusFilterFragment
        // to the subscribers of that type.
        EventBus.getDefault().post(new BusFilterFragment(result));
        ((BaseActivity) getActivity()).popFragments(1);
    }

    public static boolean anyChosen(ArrayList<BusNameModel> options) {
        for (BusNameModel option : options)
            if (option.isSelected())
                return true;
        return false;
    }

    /**
     * Matches case-insensitively, the same way addOption groups names.
     */
    public static boolean isChosen(ArrayList<BusNameModel> options, String name) {
        for (BusNameModel option : options)
            if (option.isSelected() && option.getmCompanyName().equalsIgnoreCase(name))
                return true;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the toolbar call gives back a view, its txtReset runs the same reset as the clear
        // text.
        View view = FlightUtils.configureToolbar(activity, 3, arguments, 2, "");
        if (view != null)
            view.findViewById(R.id.txtReset).setOnClickListener(v -> onClick(mTxtClear));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus list underneath gets its summary and filter action back.
        FlightUtils.configureToolbar(activity, 2, arguments, 1, "");
    }
}
