/*
 * Shows golf courses for one country, city and booking type, then takes the user from a chosen
 * course through a date and a time slot to the contact details screen. onResume clears the search
 * box and calls loadCourses. GolfListResponse either fills golfList and a new adapter, or calls
 * showErrorState to show the error or no-data layout. Confirming a date in showDatePicker stores
 * selectedDate and requests slots for golfCourseId, and TimeSlotListResponse then opens the timing
 * bottom sheet. onBookNow passes the date, slot, course and booking fields onward, so golfCourseId
 * and golfCourseName need to hold the chosen course before a date is confirmed.
 */
package com.talletor.egiftcard.golf.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.golf.activities.GolfActivity;
import com.talletor.egiftcard.golf.adapters.GolfListAdapter;
import com.talletor.egiftcard.golf.models.GolfListModel;
import com.talletor.egiftcard.golf.models.TimeSlotsModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Receives callbacks from the course list adapter, the time slot sheet and the search box, so one
 * instance drives the whole flow.
 */
public class GolfPlayLearnFragment extends BaseFragment implements GolfListAdapter.BookGolfListener, GolfTimingBottomSheetFragment.TimeSlotSelectionListener, SearchView.OnQueryTextListener {

    @BindView(R.id.rv_golf_list)
    RecyclerView rvGolfList;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.ivErrorPic)
    CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.searchBox)
    SearchView searchbox;

    /**
     * The next three fields are filled from the arguments in onCreate and used as URL path
     * segments. They are empty when a key is missing and null when no arguments were set.
     */
    private String bookingType;
    private String cityId;
    private String countryIso;
    private GolfListAdapter adapter;
    /**
     * Shared with every adapter built on it. loadCourses treats a non-empty list as already
     * loaded.
     */
    private ArrayList<GolfListModel> golfList = new ArrayList<>();
    /**
     * Holds the chosen day as yyyy-MM-dd text. The picker sets it, reads it back as its
     * preselection, and passes it to the slot and booking steps.
     */
    private String selectedDate;
    /**
     * Public and not assigned in this class. It is read when slots are fetched and when booking.
     */
    public String golfCourseId;
    public String golfCourseName;


    /**
     * The framework recreates fragments through this empty constructor, so values come in through
     * newInstance.
     */
    public GolfPlayLearnFragment() {
    }

    /**
     * Stores the three values under the keys onCreate reads back, so they survive re-creation of
     * the fragment.
     */
    public static GolfPlayLearnFragment newInstance(String bookingType, String countryIso, String cityId) {
        GolfPlayLearnFragment fragment = new GolfPlayLearnFragment();
        Bundle args = new Bundle();
        args.putString("BOOKING_TYPE", bookingType);
        args.putString("COUNTRY_ISO", countryIso);
        args.putString("CITY_ID", cityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the plain constructor was used without newInstance; the fields
        // then stay null.
        if (getArguments() != null) {
            bookingType = getArguments().getString("BOOKING_TYPE", "");
            countryIso = getArguments().getString("COUNTRY_ISO", "");
            cityId = getArguments().getString("CITY_ID", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_golf_play_learn, container, false);
        // Views are bound here, before the search listener and adapter are attached, because those
        // fields are null until binding.
        ButterKnife.bind(this, view);
        searchbox.setOnQueryTextListener(this);
        // The adapter wraps golfList itself rather than a copy, so the list it shows is the
        // fragment's list.
        adapter = new GolfListAdapter(getActivity(), golfList, this);
        rvGolfList.setAdapter(adapter);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears text left from an earlier visit. The false flag means the query is not submitted.
        searchbox.setQuery("", false);
        loadCourses();
    }

    /**
     * load golf course list from server
     */
    private void loadCourses() {
        // Loads only while the list is empty, so a resume with data already present asks for
        // nothing. A resume while the first request is out sends it again; its answer replaces
        // the list.
        if (getActivity() == null || !golfList.isEmpty())
            return;

        // Hides any earlier error layout and shows the shimmer placeholder until an answer
        // arrives.
        llEmptyLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.golfbooking.example/V1/");
        // With values IN, 5 and P the path is CourseList/IN/5/P; an empty field leaves an empty
        // segment.
        request.setUrl("CourseList/" + countryIso + "/" + cityId + "/" + bookingType);
        request.setHeaders(ModuleHeaderGenerator.getGolfHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<GolfListModel>>() {
        });
        // The answer arrives through GolfListResponse.
        NetworkService.getInstance().performSubmit(new GolfListResponse(), request, false);
    }


    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        // golfList is still empty after any error path, so loadCourses sends a new request.
        llEmptyLayout.setVisibility(View.GONE);
        loadCourses();
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null) {
            // Leaves through the activity's back handling.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onBookNow(String selectedSlot) {
        // Gathers everything chosen so far: selectedDate from the picker, selectedSlot from the
        // caller, and the course fields from outside this class.
        Bundle bundle = new Bundle();
        bundle.putString("SELECTED_DATE", selectedDate);
        bundle.putString("TIME_SLOT", selectedSlot);
        bundle.putString("BOOKING_TYPE", bookingType);
        bundle.putString("CITY_ID", cityId);
        bundle.putString("GOLF_COURSE_ID", golfCourseId);
        bundle.putString("GOLF_COURSE_NAME", golfCourseName);

        GolfContactDetailsFragment fragment = new GolfContactDetailsFragment();
        fragment.setArguments(bundle);
        ((GolfActivity) getActivity()).addFragment(fragment, R.id.golfContainer, true);
    }

    @Override
    public void onEditDate() {
        // Editing the date just reopens the picker, which preselects the current selectedDate.
        showDatePicker();
    }

    /**
     * Show material styled datepicker
     * preselects the previously chosen date, or the current date if none was chosen
     */
    public void showDatePicker() {
        MaterialDatePicker.Builder<Long> builder =
                MaterialDatePicker.Builder.datePicker();

        // With no earlier choice, today is preselected as the picker's UTC midnight in
        // milliseconds.
        if (TextUtils.isEmpty(selectedDate)) {
            builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        } else {
            try {
                // Parsing uses the device's zone, so the result is local midnight of the stored
                // day.
                SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = sourceFormat.parse(selectedDate);
                TimeZone mTimeZone = TimeZone.getDefault();
                // Example at UTC+5:30: local midnight of a day is 19800000 ms before that day's
                // UTC midnight, so adding the offset lands on it. The offset is taken for the
                // parsed date.
                long offset = mTimeZone.getOffset(date.getTime()) * 1;
                Date tmpDate = new Date(date.getTime() + offset);
                builder.setSelection(tmpDate.getTime());
            } catch (ParseException ignored) {

            }
        }
        //set date validator to disable back date selection
        CalendarConstraints.DateValidator dateValidator;
        // Days before today's UTC midnight are disabled. The composite holds only this one
        // validator.
        DateValidatorPointForward dateValidatorPointForward =
                DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds());
        ArrayList<CalendarConstraints.DateValidator> listValidators = new ArrayList<>();
        listValidators.add(dateValidatorPointForward);
        dateValidator = CompositeDateValidator.allOf(listValidators);
        CalendarConstraints.Builder calBuilder = new CalendarConstraints.Builder();
        calBuilder.setValidator(dateValidator);
        builder.setCalendarConstraints(calBuilder.build());
        builder.setTitleText("Select date");

        final MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            //returns date in UTC timezone, we need to subtract the timezone difference
            //to get correct date and time
            Date date = new Date(selection + TimeZone.getDefault().getOffset(selection) * -1);
            // Example at UTC+5:30: the picked day's UTC midnight minus 19800000 ms is local
            // midnight of that same day, which formats back to that date. Locale.US keeps the
            // digits plain for the URL.
            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            selectedDate = sourceFormat.format(date);
            // Every confirmed date starts a new slot request for the current golfCourseId.
            getAvailableSlots(golfCourseId, selectedDate);
        });

        // Shown through the activity's fragment manager under a fixed tag.
        materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * loads selected golf course timings from server
     *
     * @param selectedDate selected date to book
     * @param courseID     selected golf course id
     */
    private void getAvailableSlots(String courseID, String selectedDate) {

        // Skips the request once the fragment has no activity.
        if (getActivity() == null)
            return;

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.golfbooking.example/V1/");
        // The segments run type, course, date, which is not the parameter order.
        request.setUrl("AvailableSlots/" + bookingType + "/" + courseID + "/" + selectedDate);
        request.setHeaders(ModuleHeaderGenerator.getGolfHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<TimeSlotsModel>>() {
        });
        // The answer arrives through TimeSlotListResponse.
        NetworkService.getInstance().performSubmit(new TimeSlotListResponse(), request, true);
    }


    /**
     * callback for golf list api
     */
    class GolfListResponse implements RetrofitListener {

        @Override
        public void onData(Object pData) {
            CommonJsonArrayModel<GolfListModel> list = (CommonJsonArrayModel<GolfListModel>) pData;
            // Drops the answer if the fragment lost its activity while the request was out.
            if (getActivity() == null) {
                return;
            }
            // A missing body or a failed flag is the error state, with retry and cancel buttons. A
            // success with no items is the no-data state, without buttons.
            if (list == null || !list.isSuccess()) {
                showErrorState(true);
                return;
            }

            if (list.getData() == null || list.getData().isEmpty()) {
                showErrorState(false);
                return;
            }

            // Clearing first makes a repeated answer replace the list instead of appending to it.
            golfList.clear();
            golfList.addAll(list.getData());

            // A fresh adapter is set on each successful load, still backed by the same golfList.
            adapter = new GolfListAdapter(getActivity(), golfList, GolfPlayLearnFragment.this);
            rvGolfList.setAdapter(adapter);

            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            rvGolfList.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(CommonJsonObjModel pData) {
            // Both this reply kind and failures show the error state with the retry button.
            showErrorState(true);
        }

        @Override
        public void onError(RetrofitException pError) {
            showErrorState(true);
        }
    }

    /**
     * callback for time slot api
     */
    class TimeSlotListResponse implements RetrofitListener {

        @Override
        public void onData(Object pData) {
            CommonJsonArrayModel<TimeSlotsModel> list = (CommonJsonArrayModel<TimeSlotsModel>) pData;
            if (getActivity() == null) {
                return;
            }
            // Every failure here only raises a toast, and the course list stays as shown.
            if (list == null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.txt_something_went_wrong));
                return;
            }
            if (list.getData() == null || list.getData().isEmpty()) {
                // An empty slot list shows the server's message text.
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, list.getMessage());
                return;
            }

            // The cast relies on getData returning an ArrayList, which putParcelableArrayList
            // takes.
            ArrayList<TimeSlotsModel> finalTimeSlotList = (ArrayList<TimeSlotsModel>) list.getData();
            GolfTimingBottomSheetFragment bottomSheetFragment = new GolfTimingBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SELECTED_DATE", selectedDate);
            bundle.putParcelableArrayList("TIME_SLOTS_LIST", finalTimeSlotList);
            bottomSheetFragment.setArguments(bundle);
            // Shown in the child fragment manager, so the sheet belongs to this fragment. Its
            // choice returns through the listener this fragment implements.
            bottomSheetFragment.show(getChildFragmentManager(), "");
        }

        @Override
        public void onResponse(CommonJsonObjModel pData) {
            if (getActivity() != null) {
                // Shows the message carried by the reply.
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, pData.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException pError) {
            if (getActivity() != null) {
                // Shows the exception's message.
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, pError.getMessage());
            }
        }
    }

    /**
     * show error state or no data state
     *
     * @param isError is it error state or no data state
     */
    private void showErrorState(boolean isError) {
        // The same image is used for both states; only the text and the button row differ.
        shimmerFrameLayout.setVisibility(View.GONE);
        rvGolfList.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
        ivErrorPic.setImageFromResource(getActivity(), R.drawable.ic_transaction_history);
        if (isError) {
            tvErrorMsg.setText(R.string.error_text);
            llBtnLayout.setVisibility(View.VISIBLE);
        } else {
            tvErrorMsg.setText(R.string.no_data_found);
            llBtnLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke. The adapter exists from onCreateView on, so it is set by the
        // time text can change.
        adapter.getFilter().filter(newText);
        return false;
    }
}
