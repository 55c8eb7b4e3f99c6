/*
 * Shows a movie's show times for one region, grouped first by day of month and then by cinema, and
 * runs the first steps of booking a ticket. onCreateView reads eventId, regionId and movieName
 * from the arguments and fetches the show list; EventResponseClass passes the result to
 * setupRecyclerViews, which fills showsByDate and the two lists, or shows an error state. Picking
 * a date swaps the venue adapter, and picking a time opens a bottom sheet where the user chooses a
 * ticket type and a quantity from 1 to 10. Done then chains three calls: a booking request, a
 * seat-class request that BookingResponse sends with the returned requestId, and, when
 * SeatAvailabilityResponse gets true, a MovieSeatFragment opened with the booking details. Both
 * callbacks read selectedTime and the static quantity and area index, so these must stay unchanged
 * between Done and the last response.
 */
package com.talletor.movie.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.adapters.MovieDateListAdapter;
import com.talletor.movie.adapters.MovieVenueListAdapter;
import com.talletor.movie.adapters.TicketTypeAdapter;
import com.talletor.movie.interfaces.DateSelectionListener;
import com.talletor.movie.models.CreateBookingRequest;
import com.talletor.movie.models.EventShow;
import com.talletor.movie.models.MovieShowListModel;
import com.talletor.movie.models.MovieShowModel;
import com.talletor.movie.models.SeatAvailabilityRequest;
import com.talletor.movie.models.TimeModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listens to four sources: the date list's selection callback, the venue list's show-time
 * callback, clicks on the ticket sheet's controls, and search text that filters the venue list.
 */
public class MovieShowTimeListFragment extends BaseFragment implements DateSelectionListener,
        MovieVenueListAdapter.ShowTicketListener, View.OnClickListener, SearchView.OnQueryTextListener {

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView through the generated binding
     * class, and set back to null by its unbind.
     */
    @BindView(R.id.rvMovieDates)
    public RecyclerView rvMovieDates;
    @BindView(R.id.rvMovieVenues)
    public RecyclerView rvMovieVenues;
    @BindView(R.id.shimmerFrameLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.layoutEmptyView)
    public View layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.ivErrorPic)
    public CustomImageView ivErrorPic;

    /**
     * Replaced on every date selection and used as the search filter target; it stays null until
     * the first non-empty show list arrives.
     */
    public MovieVenueListAdapter venueAdapter;
    /**
     * Created only once, on the first successful load; later loads reuse it as it is.
     */
    public MovieDateListAdapter dateAdapter;

    /**
     * The sheet and its widgets are rebuilt each time onShowTicket runs, and onClick works on the
     * most recent set.
     */
    public BottomSheetDialog ticketBottomSheet;
    public TextView headerTextView, subtitleTextView, ticketQuantityText;
    public CustomImageView headerImageView, footerImageView;
    public RecyclerView footerRecyclerView;
    public TicketTypeAdapter ticketTypeAdapter;
    /**
     * Key is the show time formatted with pattern "dd" and upper-cased, so it holds the day of
     * month. Each value holds one MovieShowModel per cinema, and each of those holds that cinema's
     * TimeModels for the day. Nothing clears the map between loads.
     */
    public HashMap<String, ArrayList<MovieShowModel>> showsByDate = new HashMap<>();
    /**
     * Read from the fragment arguments in onCreateView; movieName is the toolbar title and is also
     * handed on to the seat screen.
     */
    public String movieName, eventId, regionId;
    /**
     * These are static, so they persist across fragment instances. Opening the sheet and its
     * cancel listener reset them to 1 and -1. The booking and seat-availability callbacks read them
     * after the sheet has been dismissed.
     */
    public static int ticketQuantity = 1, selectedAreaIndex = -1;
    /**
     * Set by BookingResponse from the booking call's data, then used in the seat-class URL and
     * passed to MovieSeatFragment.
     */
    public String requestId;
    /**
     * The show time whose sheet was opened last; Done and both booking callbacks read its ids,
     * area list, theatre name and date-time.
     */
    public TimeModel selectedTime;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MovieShowTimeListFragment() {

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_movie_show_time, container, false);
        ButterKnife.bind(this, view);
        // The shimmer runs until onData receives a non-empty list, or until showErrorState hides
        // it.
        shimmerFrameLayout.startShimmer();

        // With no arguments nothing is fetched, so the shimmer keeps running and no list appears.
        if (getArguments() != null) {
            eventId = getArguments().getString("eventId");
            regionId = getArguments().getString("regionId");
            movieName = getArguments().getString("movieName");
            loadShows(eventId, regionId);
        }
        return view;
    }

    /**
     * Builds the show-list request with the shared module headers, and a new EventResponseClass
     * receives the result. For example, regionId "12" and eventId "34" give the path
     * "Search/Region/12/Event/34/EventShow".
     */
    public final void loadShows(String eventId, String regionId) {
        Request<CommonJsonArrayModel<MovieShowListModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        // The anonymous TypeToken subclass keeps the nested generic type at run time, so Gson can
        // parse the array of MovieShowListModel.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<MovieShowListModel>>() {
        });
        request.setBaseUrl("https://movies.api.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setUrl("Search/Region/" + regionId + "/Event/" + eventId + "/EventShow");
        NetworkService.getInstance().performSubmit(new EventResponseClass(), request, false);
    }

    /**
     * Sets the toolbar title again on each resume, for example when the user returns from the seat
     * screen; the host must be a MovieHomeActivity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MovieHomeActivity) getActivity()).showToolbarTitle(movieName);
        }
    }

    /**
     * Turns the clicked position into the date adapter's MovieShowModel, then looks up that date's
     * cinemas.
     */
    @Override
    public void onDateSelection(int position) {
        onDateSelected(dateAdapter.dates.get(position));
    }

    /**
     * The new adapter is built from the list stored under the model's date key, so it shows every
     * cinema for that day, unfiltered.
     */
    public void onDateSelected(MovieShowModel movieShowModel) {
        venueAdapter = new MovieVenueListAdapter(getActivity(),
                showsByDate.get(movieShowModel.getDate()), MovieShowTimeListFragment.this);
        rvMovieVenues.setAdapter(venueAdapter);
    }

    /**
     * Builds a fresh sheet on every call; selectedTime is saved first because the booking steps
     * read it after the sheet is gone.
     */
    @Override
    public void onShowTicket(TimeModel timeModel) {
        if (getActivity() != null) {
            selectedTime = timeModel;
            ticketBottomSheet = new BottomSheetDialog(getActivity(), R.style.bottomSheetDialogTheme);
            ticketBottomSheet.setContentView(R.layout.view_bottom_sheet_bookings);

            headerTextView = ticketBottomSheet.findViewById(R.id.tvHeader);
            subtitleTextView = ticketBottomSheet.findViewById(R.id.tvSubtitle);
            headerImageView = ticketBottomSheet.findViewById(R.id.ivHeaderPic);
            footerImageView = ticketBottomSheet.findViewById(R.id.ivFooter);

            View headerView = ticketBottomSheet.findViewById(R.id.layoutHeader);
            View quantityView = ticketBottomSheet.findViewById(R.id.layoutQuantity);
            View footerView = ticketBottomSheet.findViewById(R.id.layoutTicketFooter);

            ticketQuantityText = quantityView.findViewById(R.id.tvQuantity);
            TextView cancelTv = footerView.findViewById(R.id.tvCancel);
            TextView doneTv = footerView.findViewById(R.id.tvDone);
            footerRecyclerView = footerView.findViewById(R.id.rvTicketType);

            ImageView minusIv = quantityView.findViewById(R.id.ivMinus);
            ImageView plusIv = quantityView.findViewById(R.id.ivPlus);

            minusIv.setOnClickListener(this);
            plusIv.setOnClickListener(this);
            cancelTv.setOnClickListener(this);
            doneTv.setOnClickListener(this);

            headerView.setVisibility(View.VISIBLE);
            doneTv.setText(R.string.done);

            // Resets the choice so a previous sheet's selection does not carry over; Done refuses
            // to go on while the index is still -1.
            selectedAreaIndex = -1;
            ticketQuantity = 1;
            ticketQuantityText.setText(String.valueOf(ticketQuantity));

            // Only cancelling (back press or a tap outside) runs this; dismiss() from Cancel or
            // Done does not, so Done leaves the quantity and index as the user set them.
            ticketBottomSheet.setOnCancelListener(dialog -> {
                selectedAreaIndex = -1;
                ticketQuantity = 1;
            });

            headerTextView.setText(timeModel.getTheatreName());

            // The adapter sets selectedAreaIndex, an index into timeModel.getArea(). Done and both
            // response callbacks look up price id, price code and price with it.
            ticketTypeAdapter = new TicketTypeAdapter(getActivity(), timeModel.getArea());
            footerRecyclerView.setAdapter(ticketTypeAdapter);
            ticketBottomSheet.show();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the four controls of the ticket sheet registered in onShowTicket.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMinus:
                // A decrement happens only when the quantity is from 2 to 10; for example 3
                // becomes 2, while at 1 a toast appears and the value stays.
                if (ticketQuantity > 10 || ticketQuantity <= 1) {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Minimum quantity must be 1 !!");
                } else {
                    ticketQuantityText.setText(String.valueOf(--ticketQuantity));
                }
                // The ticket-type rows are refreshed after every press, even when the quantity did
                // not change.
                ticketTypeAdapter.notifyDataSetChanged();
                break;

            case R.id.ivPlus:
                // Increments up to the limit of 10; for example 9 becomes 10, and the next press
                // only shows the toast.
                if (ticketQuantity < 10) {
                    ticketQuantityText.setText(String.valueOf(++ticketQuantity));
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Cannot add more than 10 tickets");
                }
                ticketTypeAdapter.notifyDataSetChanged();
                break;

            // dismiss() does not fire the cancel listener, so the static quantity and index keep
            // their values until the next sheet opens.
            case R.id.tvCancel:
                ticketBottomSheet.dismiss();
                break;

            case R.id.tvDone:
                // A ticket type must be chosen. The booking request then carries the cinema,
                // event, provider-master and session ids of selectedTime, and BookingResponse
                // handles the reply.
                if (getActivity() != null && selectedAreaIndex != -1) {
                    ticketBottomSheet.dismiss();

                    CreateBookingRequest request = new CreateBookingRequest();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {

                    });
                    request.setBaseUrl("https://movies.api.example/V2/");
                    request.setHeaders(ModuleHeaderGenerator.getHeaders());
                    request.setUrl("Booking/Request/");
                    request.setCinemaId(selectedTime.getCinemaId());
                    request.setEventId(selectedTime.getEventId());
                    request.setProviderMasterId(selectedTime.getProviderMasterId());
                    request.setSessionId(selectedTime.getSessionID());
                    NetworkService.getInstance().performFetch(new BookingResponse(), request, true);
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Please select a ticket type");
                }
                break;
        }
    }

    /**
     * Hides the error view, shows the shimmer again and repeats the same fetch with the saved ids.
     */
    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        layoutEmptyView.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        loadShows(eventId, regionId);
    }

    /**
     * Hands navigation back to the host activity, as if the user had pressed back.
     */
    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        getActivity().onBackPressed();
    }

    /**
     * Returning false leaves the submit to the SearchView's default handling.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters the venue list on each keystroke; before the first load there is no adapter and the
     * text is ignored.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        if (venueAdapter != null) {
            venueAdapter.getFilter().filter(newText);
        }
        return false;
    }

    /**
     * A new instance is made for each loadShows call, so movieShows starts empty for every
     * request.
     */
    public class EventResponseClass implements RetrofitListener {

        public ArrayList<MovieShowListModel> movieShows = new ArrayList<>();

        @Override
        public final void onData(Object object) {
            // The unchecked cast relies on the response type set in loadShows.
            CommonJsonArrayModel<MovieShowListModel> response = (CommonJsonArrayModel<MovieShowListModel>) object;
            // Responses that arrive after the fragment has left its activity are ignored.
            if (getActivity() != null) {
                if (response != null && response.isSuccess()) {
                    // An empty list shows the "no show found" message with the buttons hidden; a
                    // failed response shows the generic error with the buttons left in place.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        movieShows.addAll(response.getData());

                        // The shimmer is swapped for the lists only while it is still visible,
                        // that is, on the first successful display.
                        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerVisible()) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            rvMovieDates.setVisibility(View.VISIBLE);
                            rvMovieVenues.setVisibility(View.VISIBLE);
                        }

                        setupRecyclerViews(movieShows);
                    } else {
                        showErrorState(MovieShowTimeListFragment.this, getString(R.string.error_no_movie_show_found), true);
                    }
                } else {
                    showErrorState(MovieShowTimeListFragment.this, getString(R.string.error_text), false);
                }
            }
        }

        /**
         * Here this callback is treated as a failure and shows the generic error.
         */
        @Override
        public final void onResponse(CommonJsonObjModel object) {
            if (getActivity() != null) {
                showErrorState(MovieShowTimeListFragment.this, getString(R.string.error_text), false);
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() != null) {
                showErrorState(MovieShowTimeListFragment.this, getString(R.string.error_text), false);
            }
        }
    }

    /**
     * Last step of the booking chain: boolean data of true opens the seat screen, and any other
     * answer shows the server's message.
     */
    public class SeatAvailabilityResponse implements RetrofitListener {

        @Override
        public final void onData(Object object) {
            CommonJsonObjModel<Boolean> response = (CommonJsonObjModel<Boolean>) object;

            if (response != null && getActivity() != null) {
                if (response.isSuccess() && response.getData()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("requestId", requestId);
                    bundle.putInt("seatCount", ticketQuantity);
                    bundle.putString("movieName", movieName);
                    // movieUrl is not used here; it is copied from this fragment's arguments into
                    // the seat screen's.
                    bundle.putString("movieUrl", getArguments().getString("movieUrl"));
                    bundle.putString("dateTime", selectedTime.getActualDateTime());
                    bundle.putString("theaterName", selectedTime.getTheatreName());
                    bundle.putString("priceCode", selectedTime.getArea().get(selectedAreaIndex).getPriceCode());
                    // The price arrives as a string and is parsed, then multiplied by the
                    // quantity; for example "250.00" with 3 tickets gives 750.0.
                    bundle.putDouble("totalAmount", Double.parseDouble(selectedTime.getArea().get(selectedAreaIndex).getPrice()) * ticketQuantity);

                    // The seat fragment is added to the host's movie container, and the final true
                    // is passed on to the host's addFragment.
                    Fragment fragment = new MovieSeatFragment();
                    fragment.setArguments(bundle);

                    ((MovieHomeActivity) getActivity()).addFragment(fragment, R.id.movieContainerBase, true);
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel object) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, object.getMessage());
        }

        @Override
        public final void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Second step of the booking chain: stores the booking request id and asks for the chosen
     * ticket class and quantity.
     */
    public class BookingResponse implements RetrofitListener {
        @Override
        public final void onData(Object object) {
            CommonJsonObjModel<String> response = (CommonJsonObjModel<String>) object;

            if (response != null && getActivity() != null) {
                if (response.isSuccess() && response.getData() != null) {
                    // Stored on the fragment because SeatAvailabilityResponse passes it on to the
                    // seat screen.
                    requestId = response.getData();

                    SeatAvailabilityRequest request = new SeatAvailabilityRequest();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {

                    });
                    request.setBaseUrl("https://movies.api.example/V2/");
                    request.setHeaders(ModuleHeaderGenerator.getHeaders());
                    // The request id goes into the path; for example id "abc" gives
                    // "Booking/Request/abc/SelectedClass".
                    request.setUrl("Booking/Request/" + requestId + "/SelectedClass");
                    // The price id comes from the area the user picked in the sheet, so
                    // selectedAreaIndex must still hold that choice.
                    request.setPriceId(selectedTime.getArea().get(selectedAreaIndex).getPriceId());
                    request.setTicketQuantity(ticketQuantity);

                    NetworkService.getInstance().performFetch(new SeatAvailabilityResponse(), request, true);

                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel object) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, object.getMessage());
        }

        @Override
        public final void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Groups every show by date and then by cinema. For example, cinema A at 10:00 and 18:00 on
     * the 5th and cinema B at 12:00 on the 5th give one "05" entry holding two cinema models, A
     * with two times and B with one.
     */
    private void setupRecyclerViews(ArrayList<MovieShowListModel> movieShows) {
        ArrayList<MovieShowModel> allDates = new ArrayList<>();
        int timeCount;

        for (MovieShowListModel show : movieShows) {

            for (EventShow eventShow : show.getEventShow()) {
                timeCount = -1;
                MovieShowModel movieShowModel = new MovieShowModel();

                // Only the day of month forms the key, so show times on the same day number share
                // one entry.
                String date = Utils.formatDateWithPattern("dd", eventShow.getShowTime()).toUpperCase();
                // The first show of a date creates the date entry, its first cinema model and
                // first time, and adds that model to allDates, so allDates ends with one model per
                // date in the order first seen.
                if (!showsByDate.containsKey(date)) {
                    ArrayList<MovieShowModel> movieShowModels = new ArrayList<>();

                    movieShowModel.setDate(date);
                    movieShowModel.setDay(Utils.getDayOfWeek(eventShow.getShowTime()));
                    movieShowModel.setTheatreName(show.getCinema().getName());

                    ArrayList<TimeModel> timeModels = new ArrayList<>();
                    TimeModel timeModel = new TimeModel();
                    timeModel.setCutoffTime(eventShow.getCutOff());
                    timeModel.setArea(eventShow.getArea());
                    timeModel.setActualDateTime(eventShow.getShowTime());
                    timeModel.setSessionID(eventShow.getSessionId());
                    timeModel.setEventId(eventShow.getEventId());
                    timeModel.setCinemaId(show.getCinema().getCinemaId());
                    timeModel.setProviderMasterId(eventShow.getProviderMasterId());
                    timeModel.setTheatreName(show.getCinema().getName());

                    timeModels.add(timeModel);
                    movieShowModel.setTime(timeModels);
                    movieShowModels.add(movieShowModel);
                    showsByDate.put(date, movieShowModels);
                    allDates.add(movieShowModel);
                } else {
                    // A cinema matches when the show's cinema name equals a stored theatre name.
                    // timeCount keeps the index of the match.
                    for (int index = 0; index < showsByDate.size(); index++) {
                        for (int time = 0; time < showsByDate.get(date).size(); time++) {
                            if (show.getCinema().getName().equals(showsByDate.get(date).get(time).getTheatreName())) {
                                timeCount = time; // this cinema already exists, show the timings under this particular cinema
                                break;
                            }
                        }
                    }

                    // No cinema of that name exists yet for the date, so a new cinema model with
                    // one time is appended; it is not added to allDates.
                    if (timeCount == -1) {
                        movieShowModel.setDate(date);
                        movieShowModel.setDay(Utils.getDayOfWeek(eventShow.getShowTime()));
                        movieShowModel.setTheatreName(show.getCinema().getName());

                        ArrayList<TimeModel> timeModels = new ArrayList<>();
                        TimeModel timeModel = new TimeModel();
                        timeModel.setCutoffTime(eventShow.getCutOff());
                        timeModel.setArea(eventShow.getArea());
                        timeModel.setSessionID(eventShow.getSessionId());
                        timeModel.setActualDateTime(eventShow.getShowTime());
                        timeModel.setEventId(eventShow.getEventId());
                        timeModel.setCinemaId(show.getCinema().getCinemaId());
                        timeModel.setProviderMasterId(eventShow.getProviderMasterId());
                        timeModel.setTheatreName(show.getCinema().getName());

                        // The list is set before it is filled, which works because the model keeps
                        // the same list object.
                        movieShowModel.setTime(timeModels);
                        timeModels.add(timeModel);
                        showsByDate.get(date).add(movieShowModel);
                    } else {
                        // The cinema already exists, so only a new time is appended to its list at
                        // timeCount.
                        TimeModel timeModel = new TimeModel();
                        timeModel.setCutoffTime(eventShow.getCutOff());
                        timeModel.setArea(eventShow.getArea());
                        timeModel.setActualDateTime(eventShow.getShowTime());
                        timeModel.setSessionID(eventShow.getSessionId());
                        timeModel.setEventId(eventShow.getEventId());
                        timeModel.setCinemaId(show.getCinema().getCinemaId());
                        timeModel.setProviderMasterId(eventShow.getProviderMasterId());
                        timeModel.setTheatreName(show.getCinema().getName());

                        showsByDate.get(date).get(timeCount).getTime().add(timeModel);
                    }
                }
            }
        }

        // The first date is marked selected only when the adapter is created, matching the first
        // date's cinemas shown below; allDates must not be empty here.
        if (dateAdapter == null) {
            allDates.get(0).setSelected(true);
            dateAdapter = new MovieDateListAdapter(getActivity(), allDates, MovieShowTimeListFragment.this);
        }
        rvMovieDates.setAdapter(dateAdapter);

        // The venue list always starts from the first date's cinemas, but an existing venue
        // adapter is kept and not refilled.
        ArrayList<MovieShowModel> venueModels = showsByDate.get(allDates.get(0).getDate());
        if (venueAdapter == null) {
            venueAdapter = new MovieVenueListAdapter(getActivity(), venueModels, MovieShowTimeListFragment.this);
            rvMovieVenues.setAdapter(venueAdapter);
        }
    }

    /**
     * Static, taking the fragment explicitly: it hides the shimmer, shows the empty view with the
     * message and tints the picture gray. When shouldHideButton is false the button row's
     * visibility is left as it was.
     */
    public static void showErrorState(MovieShowTimeListFragment showListFragment, String error, boolean shouldHideButton) {
        showListFragment.shimmerFrameLayout.setVisibility(View.GONE);
        showListFragment.layoutEmptyView.setVisibility(View.VISIBLE);
        showListFragment.tvErrorMsg.setText(error);
        showListFragment.ivErrorPic.setColorFilter(ContextCompat.getColor(showListFragment.getActivity(), R.color.gray_medium), PorterDuff.Mode.SRC_IN);
        if (shouldHideButton) {
            showListFragment.llBtnLayout.setVisibility(View.GONE);
        }
    }
}
