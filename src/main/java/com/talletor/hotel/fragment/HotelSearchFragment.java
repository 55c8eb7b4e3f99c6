/*
 * Collects a hotel search and checks it: the destination, check-in and checkout dates, and the
 * rooms with their adults and children. It then opens a hotel list screen for that search. The
 * destination arrives from HotelDestinationDialog through onLocationSelected, which also stores
 * its code. The dates arrive from a range picker through onRangeDatePicked, which fills both the
 * text fields and the millisecond fields. The rooms are edited in a bottom sheet whose adapter
 * works directly on the shared rooms list, and updateRoomSummary recounts the totals and writes
 * the summary text. onClickSearchButton validates the fields in order, converts the dates, builds
 * per-room adult and child lists, and hands everything to openHotelList as fragment arguments.
 */
package com.talletor.hotel.fragment;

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
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.adapter.AddRoomAdapter;
import com.talletor.hotel.adapter.HotelDestinationListAdapter;
import com.talletor.hotel.interfacce.LocationClickListener;
import com.talletor.hotel.model.AddRoomsModel;
import com.talletor.hotel.model.ChildrenDetailsModel;
import com.talletor.hotel.model.HotelDestinationResponseModel;
import com.talletor.hotel.model.HotelListRequest;
import com.talletor.matomo.MatomoUtils;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import listeners.AddRoomClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HotelSearchFragment extends BaseFragment implements RangeDatePickListener,
        LocationClickListener {


    /**
     * Zero is used both as the starting value of the guest counts and as the threshold below which
     * a count is left out of the summary.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.etHotelRooms)
    public TextInputEditText etHotelRooms;
    @BindView(R.id.etHotelCheckout)
    public TextInputEditText etHotelCheckout;
    @BindView(R.id.etHotelCheckin)
    public TextInputEditText etHotelCheckin;
    @BindView(R.id.etHotelDestination)
    public TextInputEditText etHotelDestination;
    @BindView(R.id.tilHotelRooms)
    public TextInputLayout tilHotelRooms;
    @BindView(R.id.tilHotelCheckin)
    public TextInputLayout tilHotelCheckin;
    @BindView(R.id.tilHotelCheckout)
    public TextInputLayout tilHotelCheckout;
    @BindView(R.id.tilHotelDestination)
    public TextInputLayout tilHotelDestination;
    /**
     * Totals across all rooms. updateRoomSummary recomputes them, and they are passed on as
     * ADULT_COUNT and CHILD_COUNT.
     */
    public int adultCount = DEFAULT_VALUE, childCount = DEFAULT_VALUE;
    /**
     * Refilled from rooms on each search. The same list object is set on the request and put into
     * the arguments.
     */
    public ArrayList<Integer> adultsPerRoom = new ArrayList<>();
    public ArrayList<ChildrenDetailsModel> childrenDetails = new ArrayList<>();
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * checkinDate and checkoutDate hold the ISO strings made at search time; destinationCode is
     * set by onLocationSelected.
     */
    public String checkinDate, checkoutDate, destinationCode;
    public ArrayList<HotelDestinationResponseModel> destinationList = new ArrayList<>();
    /**
     * A single dialog instance is reused for every tap on the destination field.
     */
    public HotelDestinationDialog destinationDialog = new HotelDestinationDialog();
    /**
     * AddRoomAdapter edits this list in place; onResume makes sure it holds at least one room.
     */
    public ArrayList<AddRoomsModel> rooms = new ArrayList<>();
    public AddRoomAdapter roomAdapter;
    public String checkinDisplayDate, checkoutDisplayDate, stayDuration;
    /**
     * Epoch milliseconds of the picked dates. Their difference gives the stay length in
     * onClickSearchButton.
     */
    public long checkinMillis, checkoutMillis;
    public int roomCount;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called and can hide the edit item.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_hotel_search,
                viewGroup, false);
        // Binds the @BindView fields and @OnClick handlers to the inflated view; none of them can
        // be used before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((HotelActivity) getActivity()).searchView.setVisibility(View.GONE);
        ((HotelActivity) getActivity()).tvToolbarSubTitle.setVisibility(View.GONE);
        ((HotelActivity) getActivity()).showTitle(getString(R.string.toolbar_hotel));
        // When no room exists yet, one room with one adult is seeded, so the summary shows "1 room
        // | 1 adult" and a search always sends at least one room.
        if (rooms.size() == 0) {
            rooms.clear();
            AddRoomsModel rooms = new AddRoomsModel();
            rooms.setTotalAdults(1);
            this.rooms.add(rooms);
        }
        // Called on every resume, so the summary text is rebuilt from rooms each time the screen
        // returns.
        updateRoomSummary();
    }

    @OnClick(R.id.etHotelCheckin)
    public void onClickCheckin() {
        Utils.hideKeyboard(getActivity());
        // The picker reports back through onRangeDatePicked with this field's id, and that id
        // picks the check-in branch there.
        Utils.showRangeDatePicker(getActivity(), false, this,
                etHotelCheckin.getId(), getString(R.string.select_check_in_date), true);
    }

    @OnClick(R.id.etHotelCheckout)
    public void onClickCheckout() {
        // Checkout needs a check-in first, and checkinDisplayDate is set only by
        // onRangeDatePicked.
        if (checkinDisplayDate != null) {
            Utils.hideKeyboard(getActivity());
            Utils.showRangeDatePicker(getActivity(), true, this,
                    etHotelCheckout.getId(), getString(R.string.select_check_out_date), true);
        } else {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Please select check in date first");
        }
    }

    @OnClick(R.id.etHotelDestination)
    public void onClickDestination() {
        if (getActivity() != null) {
            // The field is emptied so that a new pick replaces the old text; the dialog reports
            // the choice through onLocationSelected.
            etHotelDestination.setText("");
            destinationDialog.show(getActivity().getSupportFragmentManager(), "");
            destinationDialog.locationClickListener = this;
            // Any cached destinations are appended to the dialog's own list, and a new adapter is
            // built over that list.
            if (!destinationList.isEmpty()) {
                destinationDialog.destinations.addAll(destinationList);
                destinationDialog.adapter = new HotelDestinationListAdapter(destinationDialog.destinations,
                        destinationDialog);
                destinationDialog.recyclerViewHotelLocation.setAdapter(destinationDialog.adapter);
            }
        }
    }

    @OnClick(R.id.etHotelRooms)
    public void onClickRooms() {
        Utils.hideKeyboard(getActivity());
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.bottomsheet_hotel_search, null);
        dialog.setContentView(view);
        // The sheet cannot be cancelled, cannot be hidden, and snaps back to expanded when
        // dragged. It is therefore closed through the cancel and done views, whose listeners
        // differ only by the last argument, 0 or 1.
        dialog.setCancelable(false);
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.hotelBottomSheet));
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        CustomTextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new HotelSearchDialogClickListener(this, dialog, 0));

        final CustomTextView tvAddRoom = view.findViewById(R.id.tvAddRoom);
        tvAddRoom.setOnClickListener(new AddRoomClickListener(1, this,
                tvAddRoom));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewAddRooms);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter changes the shared rooms list directly. Its callback shows the add-room view
        // again only for positions below 4: position 3 shows it, position 4 leaves it as it is.
        this.roomAdapter = new AddRoomAdapter(getActivity(), rooms, new AddRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos < 4) tvAddRoom.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setAdapter(roomAdapter);
        CustomTextView tvDone = view.findViewById(R.id.txtDone);
        tvDone.setOnClickListener(new HotelSearchDialogClickListener(this, dialog, 1));

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });
        dialog.show();
    }

    @OnClick(R.id.btnSearch)
    public void onClickSearchButton() {
        // All errors are cleared first. The else-if chain then stops at the first failing check,
        // in the order destination, check-in, checkout, date range, rooms, so at most one field
        // shows an error.
        boolean isValid = true;
        tilHotelDestination.setErrorEnabled(false);
        tilHotelDestination.setError(null);
        tilHotelCheckin.setErrorEnabled(false);
        tilHotelCheckin.setError(null);
        tilHotelCheckout.setErrorEnabled(false);
        tilHotelCheckout.setError(null);
        tilHotelRooms.setErrorEnabled(false);
        tilHotelRooms.setError(null);
        if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelDestination) == 0) {
            isValid = false;
            tilHotelDestination.setErrorEnabled(true);
            tilHotelDestination.setError(getString(R.string.error_destination));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelCheckin) == 0) {
            isValid = false;
            tilHotelCheckin.setErrorEnabled(true);
            tilHotelCheckin.setError(getString(R.string.error_select_date));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelCheckout) == 0) {
            isValid = false;
            tilHotelCheckout.setErrorEnabled(true);
            tilHotelCheckout.setError(getString(R.string.error_select_date));
        } else if (!Validation.isDateInRange(etHotelCheckin.getText().toString(),
                etHotelCheckout.getText().toString(), true)) {
            isValid = false;
            tilHotelCheckout.setErrorEnabled(true);
            tilHotelCheckout.setError(getString(R.string.error_invalid_date));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etHotelRooms) == 0) {
            isValid = false;
            tilHotelRooms.setErrorEnabled(true);
            tilHotelRooms.setError(getString(R.string.error_room));
        }
        if (isValid) {
            try {
                // The fields hold "dd MMM yy" text written by onRangeDatePicked, and that text
                // is what gets converted.
                checkinDate = Utils.toIsoDateTime(etHotelCheckin.getText().toString());
                checkoutDate = Utils.toIsoDateTime(etHotelCheckout.getText().toString());

                // Check-in and checkout at the same midnight three days apart give 259,200,000 ms,
                // which becomes "3". The quotient is rounded, so a 71-hour difference across a
                // daylight-saving change also gives "3".
                long diff = checkoutMillis - checkinMillis;
                stayDuration = Math.round((double) diff / TimeUnit.DAYS.toMillis(1)) + "";

                final HotelListRequest hotelListRequest = new HotelListRequest();
                hotelListRequest.setCheckIn(checkinDate);
                hotelListRequest.setCheckOut(checkoutDate);
                hotelListRequest.setLocation(destinationCode);
                // The room count sent comes from the list size, not from roomCount.
                hotelListRequest.setRooms(rooms.size());
                ArrayList<ChildrenDetailsModel> childList = new ArrayList<>();
                ArrayList<Integer> adultRoomList = new ArrayList<>();
                // For each room, its adult count goes into one list, and a ChildrenDetailsModel
                // holding its child count and ages goes into the other.
                for (final AddRoomsModel addRoomsModel : rooms) {
                    adultRoomList.add(addRoomsModel.getTotalAdults());

                    ChildrenDetailsModel childrenDetailsModel = new ChildrenDetailsModel();
                    childrenDetailsModel.setChildrenPerRoom(addRoomsModel.getTotalChildren());
                    final ArrayList<Integer> childAgeList = new ArrayList<>();
                    // Ages are added only for child counts 1 to 4. For example, 2 children give
                    // the ages of child one and child two. A count of 0 or any other value leaves
                    // the age list empty, while childrenPerRoom still records the count.
                    if (addRoomsModel.getTotalChildren() == 1)
                        childAgeList.add(addRoomsModel.getChildOneAge());
                    else if (addRoomsModel.getTotalChildren() == 2) {
                        childAgeList.add(addRoomsModel.getChildOneAge());
                        childAgeList.add(addRoomsModel.getChildTwoAge());
                    } else if (addRoomsModel.getTotalChildren() == 3) {
                        childAgeList.add(addRoomsModel.getChildOneAge());
                        childAgeList.add(addRoomsModel.getChildTwoAge());
                        childAgeList.add(addRoomsModel.getChildThreeAge());
                    } else if (addRoomsModel.getTotalChildren() == 4) {
                        childAgeList.add(addRoomsModel.getChildOneAge());
                        childAgeList.add(addRoomsModel.getChildTwoAge());
                        childAgeList.add(addRoomsModel.getChildThreeAge());
                        childAgeList.add(addRoomsModel.getChildFourAge());
                    }

                    childrenDetailsModel.setChildrenAgePerRoom(childAgeList);
                    childList.add(childrenDetailsModel);
                }
                // The fields are cleared and refilled rather than replaced, so a repeated search
                // does not append onto earlier values, and the same list objects reach both the
                // request and the arguments.
                if (adultsPerRoom.size() > 0) adultsPerRoom.clear();
                adultsPerRoom.addAll(adultRoomList);
                hotelListRequest.setAdultsPerRoom(adultsPerRoom);

                if (childrenDetails.size() > 0) childrenDetails.clear();
                childrenDetails.addAll(childList);
                hotelListRequest.setChildrenDetails(childrenDetails);

                openHotelList(hotelListRequest);

            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onRangeDatePicked(Integer viewId, String startDate, String endDate) {
        // Neither format names a locale, so both use the device default, and month abbreviations
        // follow it. The picker delivers day-month-year text with dashes, and the fields show day,
        // short month and two-digit year.
        DateFormat tvFormat = new SimpleDateFormat("dd MMM yy");
        DateFormat dateParseFormat = new SimpleDateFormat("dd-MM-yyyy");

        Date startDateObj = null;
        Date endDateObj = null;
        try {
            startDateObj = dateParseFormat.parse(startDate);
            // An empty end date is replaced by the current time.
            if (TextUtils.isEmpty(endDate))
                endDateObj = new Date();
            else
                endDateObj = dateParseFormat.parse(endDate);
        } catch (ParseException e) {
        }

        // The check-in branch sets only the check-in side. The checkout branch sets checkout and
        // also rewrites check-in from startDate, so both fields match the picked range.
        // checkinDisplayDate set here is what onClickCheckout checks before opening the checkout
        // picker.
        switch (viewId) {
            case R.id.etHotelCheckin:
                tilHotelCheckin.setErrorEnabled(false);
                tilHotelCheckin.setError(null);
                etHotelCheckin.setText(tvFormat.format(startDateObj));
                checkinMillis = startDateObj.getTime();
                checkinDisplayDate = tvFormat.format(startDateObj);
                break;
            case R.id.etHotelCheckout:
                tilHotelCheckout.setErrorEnabled(false);
                tilHotelCheckout.setError(null);
                etHotelCheckout.setText(tvFormat.format(endDateObj));
                checkoutMillis = endDateObj.getTime();
                checkoutDisplayDate = tvFormat.format(endDateObj);

                tilHotelCheckin.setErrorEnabled(false);
                tilHotelCheckin.setError(null);
                etHotelCheckin.setText(tvFormat.format(startDateObj));
                checkinMillis = startDateObj.getTime();
                checkinDisplayDate = tvFormat.format(startDateObj);
                break;
            default:
                break;
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Leaving the view also finishes the host activity.
        if (getActivity() != null) getActivity().finish();
        // The static selection kept by Utils is reset, so the next range picker starts with
        // nothing selected.
        Utils.selectedDates.clear();
        Utils.endDateText = Utils.startDateText = "";
        Utils.startDate = Utils.endDate = null;
    }

    @Override
    public final void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The edit item is hidden when it is present and visible; this runs because onCreate
        // enabled the options menu.
        MenuItem menuItem = menu.findItem(R.id.menuEdit);
        if (menuItem != null && menuItem.isVisible())
            menuItem.setVisible(false);
    }

    @Override
    public final void onLocationSelected(HotelDestinationResponseModel hotelDestinationResponseModel) {
        etHotelDestination.setText(hotelDestinationResponseModel.getName());
        // The display name goes into the field, while the code is what the request later sends as
        // its location.
        destinationCode = hotelDestinationResponseModel.getCode();
        tilHotelDestination.setErrorEnabled(false);
        // An empty error string is set after disabling, which clears any destination error left by
        // an earlier search.
        tilHotelDestination.setError("");
    }

    public final void trackSearchEvent(String location, String checkIn, String checkOut) {
        // The event label has the shape
        // "$destination:<location>$CHECKIN_DATE:<checkIn>$travelDate:<checkOut>", with "SUCCESS",
        // "HOTEL" and "HOME" as the remaining arguments.
        MatomoUtils.trackEvent((BaseActivity) getActivity(), "", "$" + "destination" + ":"
                + location + "$" + "CHECKIN_DATE" + ":" + checkIn + "$" +
                "travelDate" + ":" + checkOut, "SUCCESS",
                "HOTEL", "HOME");
    }

    /**
     * The counts put in the arguments are the ones last computed by updateRoomSummary; they are
     * not recounted here.
     */
    public final void openHotelList(HotelListRequest hotelListRequest) {
        try {
            Fragment fragment = new HotelsListFragment();
            Bundle args = new Bundle();
            args.putParcelable("HOTEL_LIST_REQUEST", hotelListRequest);
            args.putString("LOCATION", etHotelDestination.getText().toString());
            args.putString("CHECKIN_DATE", checkinDate);
            args.putString("CHECKOUT_DATE", checkoutDate);
            // The display range is the two picker texts joined by " - ".
            args.putString("DISPLAY_mDateList", checkinDisplayDate + " - " + checkoutDisplayDate);
            args.putInt("ADULT_COUNT", adultCount);
            args.putInt("CHILD_COUNT", childCount);
            args.putInt("ROOM_COUNT", roomCount);
            args.putString("DURATION", stayDuration);
            args.putString("LOCATION_CODE", destinationCode);
            args.putIntegerArrayList("ADULT_LIST", adultsPerRoom);
            args.putParcelableArrayList("CHILDREN_LIST", childrenDetails);
            fragment.setArguments(args);
            // The search is tracked before the list fragment is added, using the trimmed
            // destination name and the ISO dates.
            trackSearchEvent(etHotelDestination.getText().toString().trim(),
                    checkinDate, checkoutDate);
            ((HotelActivity) getActivity()).addFragment(fragment,
                    R.id.hotel_containerBase, true);
        } catch (Exception e) {
        }
    }

    /**
     * Resets the totals and adds each room's adults and children. The summary text is rebuilt from
     * the running totals on every pass and written to the field each time, so after the last room
     * it shows the full totals. For example, rooms with 2 adults and with 1 adult plus 1 child
     * give "2 <rooms> | 3 <adults> | 1 <child>". When rooms is empty the counts become zero and
     * the field text is left as it was.
     */
    public final void updateRoomSummary() {
        adultCount = 0;
        childCount = 0;
        roomCount = 0;
        for (int i = 0; i < rooms.size(); i++) {
            adultCount += rooms.get(i).getTotalAdults();
            childCount += rooms.get(i).getTotalChildren();
            roomCount = rooms.size();

            //Preparing display summary text
            int totalRooms = roomCount;
            int totalAdults = adultCount;
            int totalChild = childCount;
            StringBuffer stringBuffer = new StringBuffer();
            // The plural choice works this way: 1 uses text_room, more than 1 uses text_rooms, and
            // 0 would leave only the number.
            stringBuffer.append(totalRooms + (totalRooms == 1
                    ? " " + getResources().getString(R.string.text_room)
                    : totalRooms > 1 ? " " +
                    getResources().getString(R.string.text_rooms) : ""));

            // The adult and child parts are left out when their totals are zero, so a room with
            // adults only shows no child part.
            if (totalAdults > DEFAULT_VALUE)
                stringBuffer.append(" | " + totalAdults + (totalAdults == 1
                        ? " " + getResources().getString(R.string.text_adult)
                        : adultCount > 1 ? " " +
                        getResources().getString(R.string.text_adults) : ""));
            if (totalChild > DEFAULT_VALUE)
                stringBuffer.append(" | " + totalChild + (totalChild == 1
                        ? " " + getResources().getString(R.string.text_child)
                        : childCount > 1 ? " " +
                        getResources().getString(R.string.text_children) : ""));

            //Making error disable
            tilHotelRooms.setErrorEnabled(false);
            tilHotelRooms.setError(null);

            //Setting text to field
            etHotelRooms.setText(stringBuffer.toString());
        }
    }

}
