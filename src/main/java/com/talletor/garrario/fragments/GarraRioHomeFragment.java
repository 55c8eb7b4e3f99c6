/*
 * Runs a flight search home screen with a two-tab pager (single way and return), a bottom sheet
 * for passenger counts and a bottom sheet for cabin classes. onCreateView binds the views and
 * publishes the static instance. onActivityCreated then builds both sheets, registers this
 * fragment as the click listener for every counter and button, and either shows the cached cabin
 * list or requests it, with CabinListResponseListener filling the static list and calling
 * populateCabinList. Each change of passengers, cabin or tab posts a new GarraRioHomeFragment
 * carrying returnTrip, travellerModel and cabinName on the default EventBus. The search button
 * checks GarraRioUtils.searchRequestModel through CompareSingleReturnWayFragment.instance and,
 * when every check passes, logs a tracking event and opens the results fragment.
 */
package com.talletor.garrario.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.garrario.activity.GarraRioActivity;
import com.talletor.garrario.model.CompareFlightSearchRequestModel;
import com.talletor.garrario.utils.GarraRioUtils;
import com.talletor.flights.adapter.CabinListAdapter;
import com.talletor.flights.adapter.FlightHomeAdapter;
import com.talletor.flights.model.FlightCabinListModel;
import com.talletor.flights.model.FlightHomeModel;
import com.talletor.flights.model.TravellerTempModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A single instance handles three kinds of input: taps on the counters, sheet buttons and search
 * button as View clicks; the OK button of message dialogs; and taps on cabin rows in the class
 * sheet.
 */
public class GarraRioHomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, CabinListAdapter.OnItemClickListener {

    /**
     * Shared across instances. onResume sets it to an empty list when null, onDestroy sets it to null,
     * and the cabin response fills it only while it is non-null.
     */
    public static ArrayList<FlightCabinListModel> cabinClasses;
    /**
     * Set in onCreateView and cleared in onDestroy, so it refers to this fragment only between
     * those two calls.
     */
    public static GarraRioHomeFragment instance;
    public AppCompatActivity activity;
    /**
     * adultCount starts at 0 and becomes 1 in the first onActivityCreated; a recreated view keeps
     * the counts. Child and infant counts start at 0.
     */
    public int adultCount, childCount = 0, infantCount = 0;
    public CustomTextView adultCountText, childCountText, infantCountText, doneButton, cancelButton;
    /**
     * The four summaries are rebuilt on each Done tap. An empty cabinName means no cabin is chosen
     * yet, and populateCabinList then selects the first cabin.
     */
    public String passengerSummary = "", adultSummary = "", childSummary = "", infantSummary = "", cabinName = "";
    /**
     * Cleared and refilled with exactly two pages on each onActivityCreated, so a recreated view
     * does not stack extra tabs.
     */
    public ArrayList<FlightHomeModel> tabFragments = new ArrayList<>();
    public ConstraintLayout passengerSheet, classSheet;
    public BottomSheetBehavior passengerSheetBehavior;
    public BottomSheetBehavior classSheetBehavior;
    public BottomSheetDialog passengerDialog;
    public BottomSheetDialog classDialog;
    public View sheetView;
    public ImageView adultRemove, adultAdd, childAdd, childRemove, infantAdd, infantRemove;
    public RecyclerView cabinRecycler;
    public CabinListAdapter cabinAdapter;
    /**
     * Replaced by the constructor argument in event copies; it carries the counts and the
     * passenger summary to EventBus subscribers.
     */
    public TravellerTempModel travellerModel = new TravellerTempModel();
    /**
     * False while tab 0 is selected and true for tab 1. It decides whether the tracking label
     * includes the return date.
     */
    public boolean returnTrip;

    @BindView(R.id.viewPager)
    public CustomNonScrollViewPager mViewPager;

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.btnSearchFlights)
    public CustomButton mBtnSearchFlights;
    public GarraRioHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the objects posted on the EventBus. It only copies the three values and inflates no
     * views, so subscribers read returnTrip, travellerModel and cabinName from it.
     */
    public GarraRioHomeFragment(Boolean returnTrip, TravellerTempModel travellerModel, String cabinName) {
        this.returnTrip = returnTrip;
        this.travellerModel = travellerModel;
        this.cabinName = cabinName;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onItemClick(int position) {
        FlightCabinListModel cabin = cabinClasses.get(position);
        for (FlightCabinListModel model : cabinClasses) {
            model.setChecked(false);
            cabinName = cabin.getName();
            cabin.getCode();
        }
        cabin.setChecked(true);
        cabinAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new GarraRioHomeFragment(returnTrip, travellerModel, cabinName));
    }

    @Override
    public void onClick(View view) {
        if (view == adultAdd) {
            // Adults plus children may not exceed 9; infants are not counted. For example, 5
            // adults and 4 children make 9, so the tap is refused and a dialog is shown.
            if ((adultCount + childCount) < 9) {
                adultCount++;
                adultCountText.setText(String.valueOf(adultCount));
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_maximum_flight_passanger_count), this);

            }
        } else if (view == adultRemove) {
            // At least one adult must remain, and an adult can be removed only while infants are
            // fewer than adults. For example, with 2 adults and 2 infants the removal is refused,
            // so infants never outnumber adults.
            if (adultCount != 1) {
                if (infantCount < adultCount) {
                    adultCount--;
                    adultCountText.setText(String.valueOf(adultCount));

                } else {

                    Utils.showMessageDialog(activity, getString(R.string.error_adult_infant_count), this);
                }
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_adult_minimum_limit), this);
            }
        } else if (view == childAdd) {
            if ((adultCount + childCount) < 9) {
                childCount++;
                childCountText.setText(String.valueOf(childCount));

            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_maximum_flight_passanger_count), this);
            }
        } else if (view == childRemove) {
            // At zero the tap does nothing, with no dialog, unlike the adult case.
            if (childCount != 0) {
                childCount--;
                childCountText.setText(String.valueOf(childCount));
            }

        } else if (view == infantAdd) {
            // Infants are capped at the adult count. The text is refreshed in both branches, so a
            // refused tap just shows the unchanged value.
            if (infantCount < adultCount) {
                infantCount++;
            } else
                Utils.showMessageDialog(activity, getString(R.string.error_infant_count_exceed), this);
            infantCountText.setText(String.valueOf(infantCount));
        } else if (view == infantRemove) {
            if (infantCount != 0) {
                infantCount--;
                infantCountText.setText(String.valueOf(infantCount));
            }
        } else if (view == cancelButton) {
            // Hides the sheet without restoring the earlier counts, so changes made before Cancel
            // remain in the counters and fields.
            hideBottomSheet(true);
        } else if (view == doneButton) {
            try {
                // Clears summaries from an earlier Done tap; otherwise a category whose count
                // dropped to 0 would keep its old text.
                if (!passengerSummary.equals(""))
                    passengerSummary = "";
                if (!adultSummary.equals(""))
                    adultSummary = "";
                if (!childSummary.equals(""))
                    childSummary = "";
                if (!infantSummary.equals(""))
                    infantSummary = "";

                if (adultCount > 0) {
                    adultSummary = adultCount + "A";
                }
                if (childCount > 0) {
                    childSummary = childCount + "C";
                }
                if (infantCount > 0) {
                    infantSummary = infantCount + "I";
                }
                // For adults only, the short "2A" form is replaced by a word. Trace: 2 adults, 0
                // children, 0 infants gives "2 Adults  " with two trailing spaces. 2 adults, 1
                // child and 0 infants gives "2A 1C ".
                if ((adultCount > 0) && (childCount == 0) && (infantCount == 0)) {
                    if (adultCount == 1) {
                        adultSummary = "1 Adult";
                    } else {
                        adultSummary = adultCount + " Adults";
                    }
                }
                passengerSummary = adultSummary + " " + childSummary + " " + infantSummary;

                // Child and infant counts reach travellerModel only here, so subscribers see them
                // only after Done.
                travellerModel.setPassenger(passengerSummary);
                travellerModel.setAdultCount(adultCount);
                travellerModel.setChildrenCount(childCount);
                travellerModel.setInfantCount(infantCount);

                // setting passenger summary
                EventBus.getDefault().post(new GarraRioHomeFragment(returnTrip, travellerModel, cabinName));
            } catch (Exception e) {
            }
            // Runs after the try block, so the sheet closes even when building the summary throws.
            hideBottomSheet(true);
        } else if (view == mBtnSearchFlights) {
            // The search form state lives in the static CompareSingleReturnWayFragment instance
            // and in GarraRioUtils.searchRequestModel. Both must be set before the search button
            // is tapped.
            CompareSingleReturnWayFragment wayFragment = CompareSingleReturnWayFragment.instance;
            try {
                // Parsing and formatting with one pattern leaves the way fragment holding dates in
                // "dd MMM yy" form for isDateInRange.
                DateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
                // When either date fails to parse, the exception is swallowed and the way fragment
                // keeps its earlier formatted dates for the range check below.
                wayFragment.formattedOnwardDate = dateFormat.format(dateFormat.parse(GarraRioUtils.searchRequestModel.getOnwardDate()));
                wayFragment.formattedReturnDate = dateFormat.format(dateFormat.parse(GarraRioUtils.searchRequestModel.getReturnDate()));
            } catch (Exception e) {
            }
            // validate the search form before opening the results
            CompareFlightSearchRequestModel searchModel = GarraRioUtils.searchRequestModel;
            // Checks stop at the first failure, and each failing check shows one dialog. Only the
            // last two branches can set this flag. The order is origin, destination, onward date,
            // passengers, cabin, same city, date range, then trip type.
            boolean isValid = false;
            // With no search model, no dialog is shown and no navigation happens.
            if (searchModel != null) {
                if (TextUtils.isEmpty(searchModel.getOrigin())) {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.origin_validation), wayFragment);
                } else if (TextUtils.isEmpty(searchModel.getDestination())) {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.destination_validation), wayFragment);
                } else if (TextUtils.isEmpty(searchModel.getOnwardDate())) {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.departure_date_validation), wayFragment);
                } else if (TextUtils.isEmpty(searchModel.getmPassenger())) {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.travellers_validation), wayFragment);
                } else if (TextUtils.isEmpty(searchModel.getCabinName())) {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.class_validation), wayFragment);
                } else if (searchModel.getOrigin().equalsIgnoreCase(searchModel.getDestination())) {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.same_city_validation), wayFragment);
                } else if (!Validation.isDateInRange(wayFragment.formattedOnwardDate, wayFragment.formattedReturnDate, false)) {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.error_date), wayFragment);
                } else if (!CompareSingleReturnWayFragment.isRoundTrip) {
                    wayFragment.mTilCityFrom.setErrorEnabled(false);
                    wayFragment.mTilCityTo.setErrorEnabled(false);
                    wayFragment.mTilTraveller.setErrorEnabled(false);
                    wayFragment.mTilClass.setErrorEnabled(false);
                    wayFragment.mTilDeparture.setErrorEnabled(false);
                    wayFragment.mTilReturn.setErrorEnabled(false);
                    isValid = true;
                } else if (!TextUtils.isEmpty(searchModel.getReturnDate())) {
                    isValid = true;
                } else {
                    Utils.showMessageDialog(wayFragment.activity, wayFragment.getString(R.string.return_date_validation), wayFragment);
                }
            }
            if (isValid) {
                // Builds a label such as "$origin:X$destination:Y$date:D", with "$returnDate:R"
                // appended only when this fragment's returnTrip is true. Validation, by contrast,
                // used CompareSingleReturnWayFragment.isRoundTrip.
                MatomoUtils.trackEvent((BaseActivity) getActivity(), "",
                        "$" + "origin" + ":" + searchModel.getOrigin() +
                                "$" + "destination" + ":" + searchModel.getDestination() +
                                "$" + "date" + ":" + searchModel.getOnwardDate() +
                                (returnTrip ? "$" + "returnDate" + ":" + searchModel.getReturnDate() : ""),
                        "SUCCESS", "FLIGHT", "HOME");
                ((GarraRioActivity) getActivity()).replaceFragment(new GarraRioDetailsListFragment(GarraRioUtils.searchRequestModel), R.id.flight_containerBase, true);

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity reference and the static instance are captured here, so the later setup in
        // onActivityCreated can use them.
        View view = inflater.inflate(R.layout.fragment_flight_home, container, false);
        activity = (AppCompatActivity) getActivity();
        // Fills the three @BindView fields from the inflated view.
        ButterKnife.bind(this, view);
        instance = this;

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the setup below, so travellerModel starts with one adult. A recreated view
        // keeps the count chosen before.
        if (adultCount == 0) {
            adultCount = 1;
        }
        // Runs after the adult default is set.
        Utils.addTabDividers(mTabLayout, activity);

        // Dismisses a sheet left from an earlier view before making a new one, so only one
        // passenger dialog exists at a time.
        if (passengerDialog != null) {
            passengerDialog.dismiss();
        }
        passengerDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        ConstraintLayout layout = setupBottomSheet(passengerDialog, true);
        adultRemove = layout.findViewById(R.id.imageRemove);
        adultAdd = layout.findViewById(R.id.imageAdd);
        adultCountText = layout.findViewById(R.id.txtValue);

        childRemove = layout.findViewById(R.id.imgRemoveChild);
        childAdd = layout.findViewById(R.id.imageAddChild);
        childCountText = layout.findViewById(R.id.txtValueChild);

        infantRemove = layout.findViewById(R.id.imgRemoveInfant);
        infantAdd = layout.findViewById(R.id.imageAddInfant);
        infantCountText = layout.findViewById(R.id.txtValueInfant);
        // Shows the current counts, so a recreated view displays the choices made before.
        adultCountText.setText(String.valueOf(adultCount));
        childCountText.setText(String.valueOf(childCount));
        infantCountText.setText(String.valueOf(infantCount));

        cancelButton = layout.findViewById(R.id.txtCancel);
        doneButton = layout.findViewById(R.id.txtDone);

        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        adultAdd.setOnClickListener(this);
        childAdd.setOnClickListener(this);
        infantAdd.setOnClickListener(this);
        adultRemove.setOnClickListener(this);
        childRemove.setOnClickListener(this);
        infantRemove.setOnClickListener(this);
        if (classDialog != null) {
            classDialog.dismiss();
        }
        classDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        ConstraintLayout sheet = setupBottomSheet(classDialog, false);
        cabinRecycler = sheet.findViewById(R.id.recCabin);
        // A non-empty cached list is shown right away. Otherwise the list is requested, and the
        // response is applied only if cabinClasses is non-null when it arrives.
        if (cabinClasses != null && cabinClasses.size() > 0) {
            populateCabinList();
        } else {
            try {
                Request requestModel = new Request();
                requestModel.setmActivityContext(activity);
                requestModel.setBaseUrl("https://api.example/V2/");
                requestModel.setUrl("air/CabinTypes");
                requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
                requestModel.setResponseType(new TypeToken<CommonJsonArrayModel<FlightCabinListModel>>() {
                });
                NetworkService.getInstance().performSubmit(new CabinListResponseListener(), requestModel, true);
            } catch (Exception e) {
            }
        }
        // Clearing first keeps the pager at two pages across repeated calls.
        tabFragments.clear();
        tabFragments.add(new FlightHomeModel(new CompareSingleReturnWayFragment(), getString(R.string.tab_single_way)));
        tabFragments.add(new FlightHomeModel(new CompareSingleReturnWayFragment(), getString(R.string.tab_return)));
        FlightHomeAdapter flightHomeAdapter = new FlightHomeAdapter(getFragmentManager(), tabFragments);
        mViewPager.setAdapter(flightHomeAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // Only the adult count is copied at this point.
        travellerModel.setAdultCount(adultCount);
        // Selecting or reselecting a tab sets returnTrip from its position (0 is single way) and
        // posts the new state. Unselecting does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Get the current position/tab
                if (tab.getPosition() == 0) {
                    returnTrip = false;
                    EventBus.getDefault().post(new GarraRioHomeFragment(returnTrip, travellerModel, cabinName));
                } else {
                    returnTrip = true;
                    EventBus.getDefault().post(new GarraRioHomeFragment(returnTrip, travellerModel, cabinName));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    returnTrip = false;
                    EventBus.getDefault().post(new GarraRioHomeFragment(returnTrip, travellerModel, cabinName));
                } else {
                    returnTrip = true;
                    EventBus.getDefault().post(new GarraRioHomeFragment(returnTrip, travellerModel, cabinName));
                }
            }
        });


        // Wired last, after the pager and tabs exist.
        mBtnSearchFlights.setOnClickListener(this);
    }

    /**
     * Inflates the class layout or the passenger layout into the dialog and returns the sheet's
     * root for findViewById lookups. sheetView is overwritten on each call, so it holds whichever
     * sheet was built last.
     */
    public ConstraintLayout setupBottomSheet(BottomSheetDialog dialog, boolean isPassanger) {

        if (!isPassanger) {
            sheetView = getLayoutInflater().inflate(R.layout.dialog_class_list, null);
            dialog.setContentView(sheetView);
            classSheet = sheetView.findViewById(R.id.class_bottom_sheet);
            classSheetBehavior = BottomSheetBehavior.from(classSheet);
            classSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            classSheetBehavior.setHideable(false);
            classSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Forces a dragged sheet back to expanded, so the user cannot swipe it away or
                    // collapse it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        classSheetBehavior.setSkipCollapsed(true);
                        classSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });

            return classSheet;
        } else {
            sheetView = getLayoutInflater().inflate(R.layout.dialog_passenger_list, null);
            dialog.setContentView(sheetView);
            // Back presses and outside taps do not close the passenger dialog, so it closes only
            // through Cancel or Done. The class dialog stays cancelable.
            dialog.setCancelable(false);
            passengerSheet = sheetView.findViewById(R.id.bottom_sheet);
            passengerSheetBehavior = BottomSheetBehavior.from(passengerSheet);
            passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            passengerSheetBehavior.setHideable(false);
            passengerSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {

                        passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });

            return passengerSheet;
        }

    }

    /**
     * Uses hide rather than dismiss, so the dialog and its counters stay intact. onDestroy
     * dismisses them.
     */
    public void hideBottomSheet(boolean isPassanger) {
        if (isPassanger) {
            passengerDialog.hide();
        } else {
            classDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cabinClasses = null;
        instance = null;
        returnTrip = false;
        Utils.selectedDates.clear();
        if (passengerDialog != null) {
            passengerDialog.dismiss();
            passengerDialog = null;
        }
        if (classDialog != null) {
            classDialog.dismiss();
            classDialog = null;
        }

    }

    /**
     * Requires a non-empty cabinClasses whenever cabinName is empty, because it reads element 0.
     * It resets the summary to a form such as "1Adult", posts the state, and then attaches a new
     * adapter.
     */
    public void populateCabinList() {
        passengerSummary = adultCount + "Adult";
        travellerModel.setPassenger(passengerSummary);
        if (cabinName.equals("")) {
            cabinName = cabinClasses.get(0).getName();
            cabinClasses.get(0).setChecked(true);
        }
        EventBus.getDefault().post(new GarraRioHomeFragment(returnTrip, travellerModel, cabinName));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        cabinRecycler.setLayoutManager(layoutManager);
        cabinAdapter = new CabinListAdapter(cabinClasses, this);
        cabinRecycler.setHasFixedSize(true);
        cabinRecycler.setAdapter(cabinAdapter);
        cabinRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list, created only when none exists, gives a pending cabin response something
        // to fill, since onData ignores a null list.
        if (cabinClasses == null) {
            cabinClasses = new ArrayList<>();
        }
        GarraRioUtils.setupFlightToolbar(activity, 1, null, 4, getString(R.string.flight));

    }

    /**
     * An inner class, so it reads and writes the fragment's fields directly. A success fills
     * cabinClasses in place; every failure path closes the hosting activity.
     */
    public class CabinListResponseListener implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public void onData(Object data) {
            CommonJsonArrayModel model = (CommonJsonArrayModel) data;
            // A null activity means the fragment is no longer attached, and the response is
            // dropped.
            if (getActivity() != null) {
                if (model != null && model.isSuccess() && model.getData() != null) {
                    // Clearing and refilling the shared list keeps its identity, so the adapter is
                    // rebuilt by populateCabinList rather than given a new list.
                    if (cabinClasses != null) {
                        cabinClasses.clear();
                        cabinClasses.addAll(model.getData());
                        populateCabinList();
                    }
                } else {
                    // The activity is finished right after the dialog is requested; tapping the
                    // dialog's button would also dismiss it and call finish.
                    Utils.showMessageDialog(activity, getString(R.string.txt_something_went_wrong), this);
                    activity.finish();
                }
            }
        }

        @Override
        public void onError(RetrofitException e) {
            if (getActivity() != null) {
                Utils.showToast(activity, Toast.LENGTH_SHORT, e.getMessage());
                activity.finish();
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel results) {
            if (getActivity() != null) {
                activity.finish();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            activity.finish();
        }
    }

}
