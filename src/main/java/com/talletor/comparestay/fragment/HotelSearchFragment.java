/*
 * Collects a hotel search and opens the hotel list screen with it: a destination, check-in and
 * check-out dates, and a per-room list of adults and children. Picked dates arrive through
 * onRangeDatePicked and the destination through onLocationClicked from HotelDestinationDialog.
 * Rooms are edited in a bottom sheet over the shared roomList, which updateRoomSummary turns into
 * the rooms field text. onClickSearchButton validates the fields and builds a HotelListRequest
 * from roomList and the stored millis, code and dates; openHotelsList then passes it, with display
 * values, to HotelsListFragment. onResume ensures roomList holds a room before showing the
 * summary, and onDestroyView resets shared picker state in Utils.
 */
package com.talletor.comparestay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.comparestay.activity.HotelActivity;
import com.talletor.comparestay.adapter.AddRoomAdapter;
import com.talletor.comparestay.adapter.HotelDestinationListAdapter;
import com.talletor.comparestay.interfacce.LocationClickListener;
import com.talletor.comparestay.model.AddRoomsModel;
import com.talletor.comparestay.model.ChildrenDetailsModel;
import com.talletor.comparestay.model.HotelDestinationResponseModel;
import com.talletor.comparestay.model.HotelListRequest;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import listeners.AddRoomClickListener;

/***
 * hotel search
 */
public class HotelSearchFragment extends BaseFragment implements RangeDatePickListener, LocationClickListener {

    /**
     * The same dialog instance is reused for every destination pick; onClickDestination shows it
     * and registers this fragment as its listener.
     */
    public HotelDestinationDialog destinationDialog;
    /**
     * This class never adds to this list. It only copies the list into the dialog, and when it is
     * empty the dialog keeps its own contents.
     */
    public ArrayList<HotelDestinationResponseModel> destinations;
    /**
     * Totals across all rooms, recomputed by updateRoomSummary and passed to the list screen;
     * after a summary over a non-empty roomList, roomCount equals roomList's size.
     */
    public int adultCount = 0, childCount = 0, roomCount;
    /**
     * checkinDate and checkoutDate hold the ISO form sent in the request. The display dates hold
     * the dd MMM yy form, duration holds the night count as text, and locationCode holds the
     * chosen destination's code.
     */
    public String checkinDisplayDate, checkoutDisplayDate, checkinDate, checkoutDate, duration, locationCode;
    /**
     * The picked dates in epoch milliseconds; only their difference is used, to compute duration.
     */
    public long checkinMillis, checkoutMillis;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Room entries edited in place by the bottom sheet adapter and read by both the summary and
     * the search; onResume seeds the list with one room of one adult when it is empty.
     */
    public ArrayList<AddRoomsModel> roomList;
    public AddRoomAdapter addRoomAdapter;
    /**
     * Filled during a search and handed by reference to both the request and the bundle.
     */
    public ArrayList<Integer> adultsPerRoom;
    public ArrayList<ChildrenDetailsModel> childrenList;
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.etHotelDestination)
    public TextInputEditText etHotelDestination;

    @BindView(R.id.etHotelCheckin)
    public TextInputEditText etHotelCheckin;

    @BindView(R.id.etHotelCheckout)
    public TextInputEditText etHotelCheckout;

    @BindView(R.id.etHotelRooms)
    public TextInputEditText etHotelRooms;

    @BindView(R.id.tilHotelDestination)
    public TextInputLayout tilHotelDestination;

    @BindView(R.id.tilHotelCheckin)
    public TextInputLayout tilHotelCheckin;

    @BindView(R.id.tilHotelCheckout)
    public TextInputLayout tilHotelCheckout;

    @BindView(R.id.tilHotelRooms)
    public TextInputLayout tilHotelRooms;

    /**
     * Created once per fragment instance rather than per view, so the handlers and onResume find
     * them non-null and keep the user's choices if the view is rebuilt.
     */
    public HotelSearchFragment() {
        adultsPerRoom = new ArrayList<>();
        destinations = new ArrayList<>();
        childrenList = new ArrayList<>();
        destinationDialog = new HotelDestinationDialog();
        roomList = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called and the edit item would not be hidden.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewMain = inflater.inflate(R.layout.fragment_hotel_search, container, false);
        // Binding must happen here, before any click handler or onResume touches the annotated
        // fields.
        ButterKnife.bind(this, viewMain);
        return viewMain;
    }

    /***
     * on clicking on check in opens date picker to select a start and end date in calendar
     */
    @OnClick(R.id.etHotelCheckin)
    public void onClickCheckin() {
        Utils.hideKeyboard(getActivity());
        // The picked range comes back through onRangeDatePicked with this field's id as targetId,
        // which decides which fields get updated.
        Utils.showRangeDatePicker(getActivity(), false, this, etHotelCheckin.getId(), getString(R.string.select_check_in_date), false);
    }

    @Override
    public void onRangeDatePicked(Integer targetId, String startDate, String endDate) {
        // The picker returns dates as numeric day-month-year with a four-digit year; they are
        // shown as two-digit day, short month name and two-digit year.
        DateFormat appDateFormat = new SimpleDateFormat("dd MMM yy");
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date checkIn = null, checkOut = null;
        try {
            checkIn = dateFormat.parse(startDate);
            // An empty end date makes check-out the current date; only the check-out branch below
            // uses checkOut.
            if (TextUtils.isEmpty(endDate)) {
                checkOut = new Date(); // setting current date
            } else {
                checkOut = dateFormat.parse(endDate);
            }
        } catch (ParseException e) {
        }

        // A check-in pick updates check-in only. A check-out pick rewrites both fields, because
        // the range picker returns its start date along with the end.
        switch (targetId) {
            case R.id.etHotelCheckin:
                tilHotelCheckin.setErrorEnabled(false);
                tilHotelCheckin.setError(null);
                etHotelCheckin.setText(appDateFormat.format(checkIn));
                checkinMillis = checkIn.getTime();
                checkinDisplayDate = appDateFormat.format(checkIn);
                break;

            case R.id.etHotelCheckout:
                tilHotelCheckout.setErrorEnabled(false);
                tilHotelCheckout.setError(null);
                etHotelCheckout.setText(appDateFormat.format(checkOut));
                checkoutMillis = checkOut.getTime();
                checkoutDisplayDate = appDateFormat.format(checkOut);

                // Rewriting check-in here keeps it matched to the range start, even if the user
                // changed the start in the check-out picker.
                tilHotelCheckin.setErrorEnabled(false);
                tilHotelCheckin.setError(null);
                etHotelCheckin.setText(appDateFormat.format(checkIn));
                checkinMillis = checkIn.getTime();
                checkinDisplayDate = appDateFormat.format(checkIn);

                break;
        }
    }

    /***
     * on clicking on check out opens date picker to select a start and end date in calendar
     */
    @OnClick(R.id.etHotelCheckout)
    public void onClickCheckout() {
        // Only onRangeDatePicked sets checkinDisplayDate, so check-out stays blocked until a
        // check-in date has been picked.
        if (checkinDisplayDate != null) {
            Utils.hideKeyboard(getActivity());
            Utils.showRangeDatePicker(getActivity(), true, this, etHotelCheckout.getId(), getString(R.string.select_check_out_date), false);
        } else {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Please select check in date first");
        }
    }

    /***
     * on clicking on destination opens destination dialog
     */
    @OnClick(R.id.etHotelDestination)
    public void onClickDestination() {
        if (getActivity() != null) {
            // The field stays empty until onLocationClicked fills it again, but locationCode keeps
            // its previous value until then.
            etHotelDestination.setText("");
            destinationDialog.show(getActivity().getSupportFragmentManager(), "");
            destinationDialog.locationListener = this;
            // When cached destinations exist, they are appended to the dialog's list and a fresh
            // adapter over that list is set on the dialog's list view.
            if (!destinations.isEmpty()) {
                destinationDialog.destinations.addAll(destinations);
                destinationDialog.adapter = new HotelDestinationListAdapter(destinationDialog.destinations, destinationDialog);
                destinationDialog.recyclerViewHotelLocation.setAdapter(destinationDialog.adapter);
            }
        }
    }

    /***
     * on clicking on rooms opens bottom sheet for adding rooms with details around adults and children
     */
    @OnClick(R.id.etHotelRooms)
    public void onClickRooms() {
        Utils.hideKeyboard(getActivity());
        BottomSheetDialog roomDialog = new BottomSheetDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.bottomsheet_hotel_search, null);
        roomDialog.setContentView(view);
        // Because the sheet is not cancelable and not hideable, back presses, outside taps and
        // swipes leave it open. The tvCancel and txtDone listeners get 0 and 1 to tell the two
        // actions apart.
        roomDialog.setCancelable(false);
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.hotelBottomSheet));
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        CustomTextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new HotelSearchRoomsClickListener(this, roomDialog, 0));

        final CustomTextView tvAddRoom = view.findViewById(R.id.tvAddRoom);
        tvAddRoom.setOnClickListener(new AddRoomClickListener(DEFAULT_VALUE, this, tvAddRoom));

        RecyclerView recyclerViewAddRooms = view.findViewById(R.id.recyclerViewAddRooms);
        recyclerViewAddRooms.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter edits roomList in place, so the summary and the search see its changes. A
        // callback with a position below 4 makes the add-room button visible again; other
        // positions leave it unchanged.
        addRoomAdapter = new AddRoomAdapter(getActivity(), roomList, new AddRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 4) {
                    tvAddRoom.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerViewAddRooms.setAdapter(addRoomAdapter);

        CustomTextView txtDone = view.findViewById(R.id.txtDone);
        txtDone.setOnClickListener(new HotelSearchRoomsClickListener(this, roomDialog, 1));

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag is undone by snapping back to expanded, so the sheet never rests partly
                // collapsed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        roomDialog.show();
    }

    /***
     * on clicking on search button it validates the inputs and opens hotel list screen
     */
    @OnClick(R.id.btnSearch)
    public void onClickSearchButton() {
        // Records whether every check passed; only then is the request built.
        boolean flag = true;
        // All errors are cleared first, so only the failure found on this click is shown.
        tilHotelDestination.setErrorEnabled(false);
        tilHotelDestination.setError(null);
        tilHotelCheckin.setErrorEnabled(false);
        tilHotelCheckin.setError(null);
        tilHotelCheckout.setErrorEnabled(false);
        tilHotelCheckout.setError(null);
        tilHotelRooms.setErrorEnabled(false);
        tilHotelRooms.setError(null);

        // The else-if chain stops at the first failing check, in the order destination, check-in,
        // check-out, date range, rooms. At most one field shows an error per click.
        if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelDestination) == 0) {
            flag = false;
            tilHotelDestination.setErrorEnabled(true);
            tilHotelDestination.setError(getString(R.string.error_destination));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelCheckin) == 0) {
            flag = false;
            tilHotelCheckin.setErrorEnabled(true);
            tilHotelCheckin.setError(getString(R.string.error_select_date));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelCheckout) == 0) {
            flag = false;
            tilHotelCheckout.setErrorEnabled(true);
            tilHotelCheckout.setError(getString(R.string.error_select_date));
        } else if (!Validation.isDateInRange(etHotelCheckin.getText().toString(), etHotelCheckout.getText().toString(), true)) {
            flag = false;
            tilHotelCheckout.setErrorEnabled(true);
            tilHotelCheckout.setError(getString(R.string.error_invalid_date));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelRooms) == 0) {
            flag = false;
            tilHotelRooms.setErrorEnabled(true);
            tilHotelRooms.setError(getString(R.string.error_room));
        }

        if (flag) {
            try {
                // Both dates are converted from the displayed text; any exception from here on
                // ends the search without opening the list.
                checkinDate = Utils.toIsoDateTime(etHotelCheckin.getText().toString());
                checkoutDate = Utils.toIsoDateTime(etHotelCheckout.getText().toString());

                // The quotient is rounded to whole days. A difference of 259,200,000 ms gives "3",
                // and so does a 71-hour difference across a daylight-saving change.
                long difference = checkoutMillis - checkinMillis;
                duration = "" + Math.round((double) difference / TimeUnit.DAYS.toMillis(1));

                //creating request model
                HotelListRequest hotelListRequest = new HotelListRequest();
                hotelListRequest.setCheckIn(checkinDate);
                hotelListRequest.setCheckOut(checkoutDate);
                hotelListRequest.setLocation(locationCode);
                // One room is counted per AddRoomsModel in roomList.
                hotelListRequest.setRooms(roomList.size());

                ArrayList<Integer> adultList = new ArrayList<>();
                ArrayList<ChildrenDetailsModel> childrenDetailsModels = new ArrayList<>();
                // Each room adds its adult count to adultList and one ChildrenDetailsModel. For
                // example, a room with 2 adults and a room with 1 adult and 2 children give adults
                // [2, 1] and age lists [] and [first age, second age].
                for (AddRoomsModel addRoomsModel : roomList) {
                    adultList.add(addRoomsModel.getTotalAdults());
                    ChildrenDetailsModel childrenDetailsModel = new ChildrenDetailsModel();
                    childrenDetailsModel.setChildrenPerRoom(addRoomsModel.getTotalChildren());
                    //creating children age array
                    ArrayList<Integer> childRoomAges = new ArrayList<>();
                    // Ages are read from the fixed child fields in order, up to the child count; a
                    // count of 0, or one above 4, leaves the age list empty.
                    if (addRoomsModel.getTotalChildren() == 1) {
                        childRoomAges.add(addRoomsModel.getChildOneAge());
                    } else if (addRoomsModel.getTotalChildren() == 2) {
                        childRoomAges.add(addRoomsModel.getChildOneAge());
                        childRoomAges.add(addRoomsModel.getChildTwoAge());
                    } else if (addRoomsModel.getTotalChildren() == 3) {
                        childRoomAges.add(addRoomsModel.getChildOneAge());
                        childRoomAges.add(addRoomsModel.getChildTwoAge());
                        childRoomAges.add(addRoomsModel.getChildThreeAge());
                    } else if (addRoomsModel.getTotalChildren() == 4) {
                        childRoomAges.add(addRoomsModel.getChildOneAge());
                        childRoomAges.add(addRoomsModel.getChildTwoAge());
                        childRoomAges.add(addRoomsModel.getChildThreeAge());
                        childRoomAges.add(addRoomsModel.getChildFourAge());
                    }
                    childrenDetailsModel.setChildrenAgePerRoom(childRoomAges);
                    childrenDetailsModels.add(childrenDetailsModel);
                }

                // The field lists are cleared and refilled rather than replaced, so the same list
                // objects go into both the request and the bundle.
                if (adultsPerRoom.size() > 0) {
                    adultsPerRoom.clear();
                }
                adultsPerRoom.addAll(adultList);
                hotelListRequest.setAdultsPerRoom(adultsPerRoom);

                if (childrenList.size() > 0) {
                    childrenList.clear();
                }
                childrenList.addAll(childrenDetailsModels);
                hotelListRequest.setChildrenDetails(childrenList);

                openHotelsList(hotelListRequest);
            } catch (Exception e) {
            }
        }
    }

    /***
     * open hotel list page on passing required details
     * @param hotelListRequest request model for the hotel list
     */
    public void openHotelsList(HotelListRequest hotelListRequest) {
        // The request travels with display values: the destination text, the ISO dates, the two
        // display dates joined with " - ", the totals, the duration and the location code.
        try {
            Fragment fragment = new HotelsListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("HOTEL_LIST_REQUEST", hotelListRequest);
            bundle.putString("LOCATION", etHotelDestination.getText().toString());
            bundle.putString("CHECKIN_DATE", checkinDate);
            bundle.putString("CHECKOUT_DATE", checkoutDate);
            bundle.putString("DISPLAY_mDateList", checkinDisplayDate + " - " + checkoutDisplayDate);
            bundle.putInt("ADULT_COUNT", adultCount);
            bundle.putInt("CHILD_COUNT", childCount);
            bundle.putInt("ROOM_COUNT", roomCount);
            bundle.putString("DURATION", duration);
            bundle.putString("LOCATION_CODE", locationCode);
            bundle.putIntegerArrayList("ADULT_LIST", adultsPerRoom);
            bundle.putParcelableArrayList("CHILDREN_LIST", childrenList);
            // Arguments are attached before the fragment is added. The host is cast to
            // HotelActivity, so this fragment must run inside that activity.
            fragment.setArguments(bundle);
            ((HotelActivity) getActivity()).addFragment(fragment, R.id.hotel_containerBase, Boolean.TRUE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLocationClicked(HotelDestinationResponseModel destinationModel) {
        // The code stored here is what onClickSearchButton sends as the request location; the
        // shown name is what the empty-field check reads.
        etHotelDestination.setText(destinationModel.getName());
        locationCode = destinationModel.getCode();
        tilHotelDestination.setErrorEnabled(false);
        tilHotelDestination.setError("");
    }

    /***
     * updating the room values selected in bottom sheet for adults and children counts with room count
     */
    public void updateRoomSummary() {
        // The totals are reset first so that repeated calls do not add to earlier results.
        adultCount = 0;
        childCount = 0;
        roomCount = 0;

        // The text is rebuilt on each pass from running totals, so the last pass leaves the totals
        // for all rooms; an empty roomList leaves the field unchanged. For rooms with 2 and 1
        // adults and 1 child, the text is 2 plus the rooms string, then " | 3" plus the adults
        // string, then " | 1" plus the child string.
        for (int value = 0; value < roomList.size(); ++value) {
            adultCount += roomList.get(value).getTotalAdults();
            childCount += roomList.get(value).getTotalChildren();
            roomCount = roomList.size();
            StringBuffer ss = new StringBuffer();
            ss.append(roomCount);
            // A count of exactly 1 picks the singular resource string and a larger count the
            // plural; zero adults or zero children leaves that part out entirely.
            if (roomCount == 1) {
                ss.append(android.support.v4.media.TextAndViewHelpers.newStringBuilder(" ").append(getResources().getString(R.string.text_room)).toString());
            } else if (roomCount > 1) {
                ss.append(android.support.v4.media.TextAndViewHelpers.newStringBuilder(" ").append(getResources().getString(R.string.text_rooms)).toString());
            }
            if (adultCount > 0) {
                ss.append(" | " + adultCount);
                if (adultCount == 1) {
                    ss.append(android.support.v4.media.TextAndViewHelpers.newStringBuilder(" ").append(getResources().getString(R.string.text_adult)).toString());
                } else if (adultCount > 1) {
                    ss.append(android.support.v4.media.TextAndViewHelpers.newStringBuilder(" ").append(getResources().getString(R.string.text_adults)).toString());
                }
            }
            if (childCount > 0) {
                ss.append(" | " + childCount);
                if (childCount == 1) {
                    ss.append(android.support.v4.media.TextAndViewHelpers.newStringBuilder(" ").append(getResources().getString(R.string.text_child)).toString());
                } else if (childCount > 1) {
                    ss.append(android.support.v4.media.TextAndViewHelpers.newStringBuilder(" ").append(getResources().getString(R.string.text_children)).toString());
                }
            }
            // Any rooms error is cleared because the field now has text.
            tilHotelRooms.setErrorEnabled(false);
            tilHotelRooms.setError(null);
            etHotelRooms.setText(ss.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HotelActivity) getActivity()).searchView.setVisibility(View.GONE);
        ((HotelActivity) getActivity()).tvToolbarSubTitle.setVisibility(View.GONE);
        ((HotelActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_hotel));
        // Guarantees at least one room with one adult, so neither the summary nor a search starts
        // from an empty room list.
        if (roomList.size() == 0) {
            roomList.clear();
            AddRoomsModel addRoomsModel = new AddRoomsModel();
            addRoomsModel.setTotalAdults(1);
            roomList.add(addRoomsModel);
        }
        // Runs on every resume, so the rooms field reflects roomList when the user returns to this
        // screen.
        updateRoomSummary();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Leaving this view finishes the whole host activity.
            getActivity().finish();
        }
        // Picker selections live in static Utils fields, so they are reset here; otherwise a later
        // picker would start with these dates.
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        Utils.endDateText = "";
        Utils.startDateText = "";
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menuEdit);
        // The edit item is hidden on this screen; if the menu lacks the item, nothing is changed.
        if (item != null && item.isVisible()) {
            item.setVisible(false);
        }
    }
}
