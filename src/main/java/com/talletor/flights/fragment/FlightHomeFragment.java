/*
 * Runs the flight search home screen. It shows a two-tab pager, each tab holding a
 * SingleReturnWayFragment, and two bottom-sheet dialogs for passenger counts and cabin class.
 * onActivityCreated builds both sheets and gives each sheet control and the search button a
 * FlightClickListener with its own numeric code. It then either reuses the static cabin list or
 * fetches it from the network. Each change of trip type, passengers or cabin is posted on the
 * default EventBus as a new FlightHomeFragment carrying isReturnTrip, traveller and cabinName. The
 * search button validates the static FlightUtils.searchRequest and, when that passes, logs a
 * Matomo event and opens the results fragment.
 */
package com.talletor.flights.fragment;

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
import com.talletor.flights.FlightUtils;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.adapter.CabinListAdapter;
import com.talletor.flights.adapter.FlightHomeAdapter;
import com.talletor.flights.model.FlightCabinListModel;
import com.talletor.flights.model.FlightHomeModel;
import com.talletor.flights.model.FlightSearchRequestModel;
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

import listeners.FlightClickListener;

/**
 * Implements three click contracts: View clicks from the sheets and the search button, dialog
 * clicks that only dismiss message dialogs, and cabin row clicks from CabinListAdapter.
 */
public class FlightHomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener,
        CabinListAdapter.OnItemClickListener {

    @BindView(R.id.viewPager)
    public CustomNonScrollViewPager mViewPager;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.btnSearchFlights)
    public CustomButton mBtnSearchFlights;
    //this component for passenger bottom sheet
    public ImageView imageRemoveAdult, imageAddAdult;
    public ImageView imageRemoveChild, imageAddChild;
    public ImageView imageRemoveInfant, imageAddInfant;
    public CustomTextView adultCountText, childCountText, infantCountText;
    public CustomTextView cancelText, doneText;
    /**
     * The counts live on the fragment rather than in the sheet views, so they survive view
     * recreation. onClick caps adults plus children at 9 and keeps infants at or below the adult
     * count.
     */
    public int adultCount = 0, childCount = 0, infantCount = 0;
    /**
     * These are rebuilt on Done. Each is reset to empty and then filled from the counts, e.g. 2
     * adults and 1 child give adultText "2A", childText "1C" and an empty infantText.
     */
    public String passengerText = "", adultText = "", childText = "", infantText = "";
    public BottomSheetDialog passengerDialog;
    public ConstraintLayout passengerBottomSheet;
    public BottomSheetBehavior passengerBehavior;

    public ArrayList<FlightHomeModel> tabModels = new ArrayList<>();
    /**
     * Set in onCreateView and cleared in onDestroy, so it refers to the live fragment only between
     * those two calls.
     */
    public static FlightHomeFragment instance;

    public boolean isReturnTrip;
    public String cabinName = "";
    /**
     * Holds the passenger summary and counts. The same object is handed to every event this class
     * posts.
     */
    public TravellerTempModel traveller = new TravellerTempModel();

    //this component for cabin bottom sheet
    public static ArrayList<FlightCabinListModel> cabinList;
    public BottomSheetDialog cabinDialog;
    public ConstraintLayout classBottomSheet;
    public BottomSheetBehavior classBehavior;
    public RecyclerView cabinRecyclerView;
    public CabinListAdapter cabinAdapter;
    public AppCompatActivity activity;
    /**
     * Both createBottomSheet calls overwrite this field, so after onActivityCreated it refers to
     * the cabin sheet, which is inflated last.
     */
    public View sheetView;

    public FlightHomeFragment() {
    }

    /**
     * Every instance built with this constructor in this class is an EventBus payload that
     * snapshots the current trip type, traveller and cabin name.
     */
    public FlightHomeFragment(Boolean isReturnTrip, TravellerTempModel travellerTempModel, String cabinName) {
        this.isReturnTrip = isReturnTrip;
        this.traveller = travellerTempModel;
        this.cabinName = cabinName;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_home, container, false);
        this.activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        // Published before onActivityCreated runs, so the static instance is already set while the
        // sheets and tabs are built.
        instance = this;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // At least one adult is required. The remove-adult branch in onClick refuses to go below
        // 1, so the count starts at 1 and is kept when the view is recreated.
        if (adultCount == 0) {
            adultCount = 1;
        }
        Utils.addTabDividers(mTabLayout, activity);

        // A sheet left over from an earlier view of this fragment is dismissed before it is
        // replaced, so the old dialog does not stay on screen.
        if (passengerDialog != null) {
            passengerDialog.dismiss();
        }
        passengerDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        // The returned root is searched for each counter and button below. The counters are then
        // filled from the current counts, so values kept across view recreation reappear.
        View passengerBottomSheet = createBottomSheet(passengerDialog, true);
        imageRemoveAdult = passengerBottomSheet.findViewById(R.id.imageRemove);
        imageAddAdult = passengerBottomSheet.findViewById(R.id.imageAdd);
        adultCountText = passengerBottomSheet.findViewById(R.id.txtValue);

        imageRemoveChild = passengerBottomSheet.findViewById(R.id.imgRemoveChild);
        imageAddChild = passengerBottomSheet.findViewById(R.id.imageAddChild);
        childCountText = passengerBottomSheet.findViewById(R.id.txtValueChild);


        imageRemoveInfant = passengerBottomSheet.findViewById(R.id.imgRemoveInfant);
        imageAddInfant = passengerBottomSheet.findViewById(R.id.imageAddInfant);
        infantCountText = passengerBottomSheet.findViewById(R.id.txtValueInfant);
        adultCountText.setText(String.valueOf(adultCount));
        childCountText.setText(String.valueOf(childCount));
        infantCountText.setText(String.valueOf(infantCount));


        cancelText = passengerBottomSheet.findViewById(R.id.txtCancel);
        doneText = passengerBottomSheet.findViewById(R.id.txtDone);

        // Codes 1 to 8 cover Cancel, Done, the three add buttons and the three remove buttons.
        // Code 0 is given to the search button at the end of this method.
        cancelText.setOnClickListener(new FlightClickListener(this, 1));
        doneText.setOnClickListener(new FlightClickListener(this, 2));
        imageAddAdult.setOnClickListener(new FlightClickListener(this, 3));
        imageAddChild.setOnClickListener(new FlightClickListener(this, 4));
        imageAddInfant.setOnClickListener(new FlightClickListener(this, 5));
        imageRemoveAdult.setOnClickListener(new FlightClickListener(this, 6));
        imageRemoveChild.setOnClickListener(new FlightClickListener(this, 7));
        imageRemoveInfant.setOnClickListener(new FlightClickListener(this, 8));

        if (cabinDialog != null) {
            cabinDialog.dismiss();
        }
        cabinDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        View cabinBottomSheet = createBottomSheet(cabinDialog, false);
        cabinRecyclerView = cabinBottomSheet.findViewById(R.id.recCabin);

        // A non-empty static list from an earlier load skips the request. Otherwise the cabin
        // types are fetched, and CabinListResponseListener fills the list and calls
        // setupCabinAdapter.
        if (cabinList != null && cabinList.size() > 0) {
            setupCabinAdapter();
        } else {
            // Any exception while building or submitting the request is swallowed. The cabin sheet
            // then stays without an adapter.
            try {
                Request cabinListRequest = new Request();
                cabinListRequest.setmActivityContext(activity);
                cabinListRequest.setBaseUrl("https://flights.example/V2/");
                cabinListRequest.setUrl("air/CabinTypes");
                cabinListRequest.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
                // The TypeToken tells the network layer to parse the body as an array wrapper of
                // cabin models, which onData casts back to that type.
                cabinListRequest.setResponseType(new TypeToken<CommonJsonArrayModel<FlightCabinListModel>>(){});
                NetworkService.getInstance().performSubmit(new CabinListResponseListener(), cabinListRequest, true);
            } catch (Exception e) {

            }
        }

        // The tab fragments go to the activity's manager, where FlightUtils.configureToolbar looks
        // for them.
        mViewPager.setAdapter(new FlightHomeAdapter(getFragmentManager(), setTabs()));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        // Seeds the traveller with the default or kept adult count before any tab or sheet event
        // is posted.
        traveller.setAdultCount(adultCount);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is single way and tab 1 is return. Selecting and reselecting both post the
                // current state, so subscribers get the trip type even when the same tab is tapped
                // again.
                if (tab.getPosition() == 0) {
                    isReturnTrip = false;
                    EventBus.getDefault().post(new FlightHomeFragment(isReturnTrip, traveller, cabinName));
                } else {
                    isReturnTrip = true;
                    EventBus.getDefault().post(new FlightHomeFragment(isReturnTrip, traveller, cabinName));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    isReturnTrip = false;
                    EventBus.getDefault().post(new FlightHomeFragment(isReturnTrip, traveller, cabinName));
                } else {
                    isReturnTrip = true;
                    EventBus.getDefault().post(new FlightHomeFragment(isReturnTrip, traveller, cabinName));
                }
            }
        });

        mBtnSearchFlights.setOnClickListener(new FlightClickListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing list is replaced with an empty, non-null one so a pending cabin response can
        // populate it. A loaded list is kept.
        if (cabinList == null) {
            cabinList = new ArrayList<>();
        }
        // Runs on every resume, so the toolbar is set up again whenever this fragment returns to
        // the foreground.
        FlightUtils.configureToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
    }

    /**
     * Inflates the chosen layout into the dialog and opens it expanded and not hideable. Whenever
     * a drag starts, the sheet is forced back to expanded, so neither sheet can be swiped shut.
     * Returns the sheet's root ConstraintLayout and also stores it and its behavior in the
     * matching fields.
     */
    public ConstraintLayout createBottomSheet(BottomSheetDialog dialog, boolean isPassengerSheet) {
        if (!isPassengerSheet) {
            sheetView = getLayoutInflater().inflate(R.layout.dialog_class_list, null);
            dialog.setContentView(sheetView);
            classBottomSheet = (ConstraintLayout) sheetView.findViewById(R.id.class_bottom_sheet);
            classBehavior = BottomSheetBehavior.from(classBottomSheet);
            classBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            classBehavior.setHideable(false);
            classBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Only the cabin sheet also skips the collapsed state.
                        classBehavior.setSkipCollapsed(true);
                        classBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
            return classBottomSheet;
        } else {
            sheetView = getLayoutInflater().inflate(R.layout.dialog_passenger_list, null);
            dialog.setContentView(sheetView);
            // Only the passenger sheet is non-cancelable, so it closes through Cancel or Done,
            // both of which call hideBottomSheet.
            dialog.setCancelable(false);
            passengerBottomSheet = (ConstraintLayout) sheetView.findViewById(R.id.bottom_sheet);

            passengerBehavior = BottomSheetBehavior.from(passengerBottomSheet);
            passengerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            passengerBehavior.setHideable(false);

            passengerBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        passengerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            return passengerBottomSheet;
        }
    }

    /**
     * Each tab gets a fresh SingleReturnWayFragment. Clearing first keeps the list at exactly two
     * entries when the view is rebuilt.
     */
    private ArrayList<FlightHomeModel> setTabs() {
        tabModels.clear();
        tabModels.add(new FlightHomeModel(new SingleReturnWayFragment(), getString(R.string.tab_single_way)));
        tabModels.add(new FlightHomeModel(new SingleReturnWayFragment(), getString(R.string.tab_return)));
        return tabModels;
    }

    /**
     * Identifies the clicked view by reference against the stored sheet fields and the search
     * button. A view matching none of them does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == imageAddAdult) {
            // Adults and children together may not exceed 9, e.g. 5 adults and 4 children block
            // both add buttons. Infants are not part of this sum.
            if ((adultCount + childCount) < 9) {
                adultCount = adultCount + 1;
                adultCountText.setText(String.valueOf(adultCount));
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_maximum_flight_passanger_count), this);
            }
        } else if (v == imageRemoveAdult) {
            // The last adult cannot be removed. An adult can be removed only while adults
            // outnumber infants, e.g. 2 adults with 2 infants refuse.
            if (adultCount != 1) {
                if (infantCount < adultCount) {
                    adultCount = adultCount - 1;
                    adultCountText.setText(String.valueOf(adultCount));
                } else
                    Utils.showMessageDialog(activity, getString(R.string.error_adult_infant_count), this);
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_adult_minimum_limit), this);
            }
        } else if (v == imageAddChild) {
            if ((adultCount + childCount) < 9) {
                childCount = childCount + 1;
                childCountText.setText(String.valueOf(childCount));
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_maximum_flight_passanger_count), this);
            }
        } else if (v == imageRemoveChild) {
            if (childCount != 0) {
                childCount = childCount - 1;
                childCountText.setText(String.valueOf(childCount));
            }
        } else if (v == imageAddInfant) {
            // Infants are limited to one per adult, e.g. with 2 adults a third infant is refused.
            // The count text is refreshed on both branches.
            if (infantCount < adultCount) {
                infantCount = infantCount + 1;
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_infant_count_exceed), this);
            }
            infantCountText.setText(String.valueOf(infantCount));
        } else if (v == imageRemoveInfant) {
            if (infantCount != 0) {
                infantCount = infantCount - 1;
                infantCountText.setText(String.valueOf(infantCount));
            }
        } else if (v == cancelText) {
            hideBottomSheet(true);
        } else if (v == doneText) {
            try {
                if (!passengerText.equals("")) {
                    passengerText = "";
                }
                if (!adultText.equals("")) {
                    adultText = "";
                }
                if (!childText.equals("")) {
                    childText = "";
                }

                if (!infantText.equals("")) {
                    infantText = "";
                }

                // Builds a compact label such as "2A 1C 1I" from 2 adults, 1 child and 1 infant.
                // With adults alone the spelled form is used, e.g. "3 Adults" followed by the two
                // separator spaces.
                if (adultCount > 0) {
                    adultText = adultCount + "A";
                }

                if (childCount > 0) {
                    childText = childCount + "C";
                }

                if (infantCount > 0) {
                    infantText = infantCount + "I";
                }

                if (adultCount > 0 && childCount == 0 && infantCount == 0) {
                    if (adultCount == 1) {
                        adultText = "1 Adult";
                    } else {
                        adultText = adultCount + " Adults";
                    }
                }

                passengerText = adultText + " " + childText + " " + infantText;
                // The traveller is updated and posted in a new event. An exception anywhere in
                // this block skips the post, but the sheet still hides.
                traveller.setPassenger(passengerText);
                traveller.setAdultCount(adultCount);
                traveller.setChildrenCount(childCount);
                traveller.setInfantCount(infantCount);

                EventBus.getDefault().post(new FlightHomeFragment(isReturnTrip, traveller, cabinName));

            } catch (Exception e) {
            }
            hideBottomSheet(true);
        } else if (v == mBtnSearchFlights) {
            // The search form reads its values from the static FlightUtils.searchRequest. Each date is
            // parsed and reformatted as "dd MMM yy". If a parse throws, the remaining assignment
            // is skipped and the form keeps its earlier value.
            SingleReturnWayFragment searchForm = SingleReturnWayFragment.instance;
            try {
                DateFormat format = new SimpleDateFormat("dd MMM yy");
                searchForm.departureDate = format.format(format.parse(FlightUtils.searchRequest.getOnwardDate()));
                searchForm.returnDate = format.format(format.parse(FlightUtils.searchRequest.getReturnDate()));
            } catch (Exception e) {
            }

            // Validate the search form; every failed check shows its own message
            boolean isValid = false;
            FlightSearchRequestModel searchRequest = FlightUtils.searchRequest;
            if (searchRequest != null) {
                if (TextUtils.isEmpty(searchRequest.getOrigin())) {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.origin_validation), searchForm);
                } else if (TextUtils.isEmpty(searchRequest.getDestination())) {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.destination_validation), searchForm);
                } else if (TextUtils.isEmpty(searchRequest.getOnwardDate())) {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.departure_date_validation), searchForm);
                } else if (TextUtils.isEmpty(searchRequest.getmPassenger())) {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.travellers_validation), searchForm);
                } else if (TextUtils.isEmpty(searchRequest.getCabinName())) {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.class_validation), searchForm);
                } else if (searchRequest.getOrigin().equalsIgnoreCase(searchRequest.getDestination())) {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.same_city_validation), searchForm);
                } else if (!Validation.isDateInRange(searchForm.departureDate, searchForm.returnDate, false)) {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.error_date), searchForm);
                } else if (!SingleReturnWayFragment.isReturnTrip) {
                    searchForm.mTilCityFrom.setErrorEnabled(false);
                    searchForm.mTilCityTo.setErrorEnabled(false);
                    searchForm.mTilTraveller.setErrorEnabled(false);
                    searchForm.mTilClass.setErrorEnabled(false);
                    searchForm.mTilDeparture.setErrorEnabled(false);
                    searchForm.mTilReturn.setErrorEnabled(false);
                    isValid = true;
                } else if (!TextUtils.isEmpty(searchRequest.getReturnDate())) {
                    isValid = true;
                } else {
                    Utils.showMessageDialog(searchForm.activity, searchForm.getString(R.string.return_date_validation), searchForm);
                }
            }

            if (isValid) {
                FlightSearchRequestModel request = FlightUtils.searchRequest;
                // The label joins origin, destination and onward date, and appends the return date
                // only when this fragment's isReturnTrip is set.
                MatomoUtils.trackEvent((BaseActivity) getActivity(), "",
                        "$origin:" + request.getOrigin() + "$destination:" + request.getDestination()
                                + "$date:" + request.getOnwardDate()
                                + (isReturnTrip ? "$returnDate:" + request.getReturnDate() : ""),
                        "SUCCESS", "FLIGHT", "HOME");
                ((FlightActivity) getActivity())
                        .replaceFragment(new FlightDetailListFragment(FlightUtils.searchRequest), R.id.flight_containerBase, Boolean.TRUE);
            }
        }
    }

    /**
     * hide keeps the dialog for reuse. The dialogs are dismissed only in onActivityCreated, before
     * being replaced, and in onDestroy.
     */
    public void hideBottomSheet(boolean isPassengerSheet) {
        if (isPassengerSheet) {
            passengerDialog.hide();
        } else {
            cabinDialog.hide();
        }
    }

    /**
     * Resets the passenger label to the bare adult count, e.g. "1Adult". If no cabin was chosen,
     * it takes and checks entry 0, so the list must be non-empty then. It then posts the state and
     * binds the list to the cabin sheet's RecyclerView.
     */
    public void setupCabinAdapter() {
        passengerText = adultCount + "Adult";
        traveller.setPassenger(passengerText);

        if (cabinName.equals("")) {
            cabinName = cabinList.get(0).getName();
            cabinList.get(0).setChecked(true);
        }
        EventBus.getDefault().post(new FlightHomeFragment(isReturnTrip, traveller, cabinName));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        cabinRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given the static list itself, so selection changes made in onItemClick
        // show after notifyDataSetChanged.
        cabinAdapter = new CabinListAdapter(cabinList, this);
        cabinRecyclerView.setHasFixedSize(true);
        cabinRecyclerView.setAdapter(cabinAdapter);
        cabinRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onItemClick(int selectedPosition) {
        if (cabinList.size() > 0) {
            FlightCabinListModel cabinListModel = cabinList.get(selectedPosition);
            for (FlightCabinListModel model : cabinList) {
                model.setChecked(false);
                cabinName = cabinListModel.getName();
            }
            cabinListModel.setChecked(true);
            cabinAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new FlightHomeFragment(isReturnTrip, traveller, cabinName));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cabinList = null;
        instance = null;
        isReturnTrip = false;
        Utils.selectedDates.clear();

        if (passengerDialog != null) {
            passengerDialog.dismiss();
            passengerDialog = null;
        }

        if (cabinDialog != null) {
            cabinDialog.dismiss();
            cabinDialog = null;
        }
    }


    /**
     * Receives the cabin types result. Every outcome except a successful response with non-null
     * data ends by finishing the hosting activity. All callbacks except onClick first check
     * getActivity, so they do nothing once the fragment is detached.
     */
    public class CabinListResponseListener implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public void onData(Object data) {
            CommonJsonArrayModel<FlightCabinListModel> cabinListResponse = (CommonJsonArrayModel<FlightCabinListModel>) data;

            if (getActivity() != null) {
                if (cabinListResponse != null && cabinListResponse.isSuccess() && cabinListResponse.getData() != null) {
                    // The list is refilled in place only when onResume has created it. While it is
                    // null after onDestroy, the response is dropped.
                    if (cabinList != null) {
                        cabinList.clear();
                        cabinList.addAll(cabinListResponse.getData());
                        setupCabinAdapter();
                    }
                } else {
                    // This listener is passed to the message dialog, so its button's onClick also
                    // dismisses the dialog and finishes the activity.
                    Utils.showMessageDialog(activity, getString(R.string.txt_something_went_wrong), this);
                    activity.finish();
                }
            }

        }

        @Override
        public void onError(RetrofitException t) {
            if (getActivity() != null) {
                Utils.showToast(activity, Toast.LENGTH_SHORT, t.getMessage());
                activity.finish();
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel data) {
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
