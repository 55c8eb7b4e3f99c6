/*
 * Shows a seat map for one booking request and sends the seats the user picks. onCreateView
 * fetches the seat layout, and GetSeatLayout reads the wanted seat count and price details from
 * the fragment arguments, then calls renderSeatLayout to build one checkbox per seat. Each area
 * keeps a MovieSeatHolder grid in areaSeats; seat clicks update that grid, selectedCount, the
 * three key maps and bookingIdentifier. The book button sends SelectSeats, then
 * ContinueTransaction, and then opens the summary screen. Each error dialog uses this fragment as
 * its listener, so closing it pops the screen.
 */
package com.talletor.movie.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomCheckBox;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.models.ArrayOfMovieArea;
import com.talletor.movie.models.MovieSeatHolder;
import com.talletor.movie.models.Row;
import com.talletor.movie.models.Seat;
import com.talletor.movie.models.SeatArea;
import com.talletor.movie.models.SeatIdentifier;
import com.talletor.movie.models.SeatLayoutResponse;
import com.talletor.movie.models.SelectSeatRequestModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for every message dialog it shows, so dismissing one removes this
 * fragment from the back stack.
 */
public class MovieSeatFragment extends BaseFragment implements DialogInterface.OnClickListener {

    @BindView(R.id.layout)
    public LinearLayout layout;
    /**
     * selectedCount is the number of checked seats in all areas; seatCount is the number the user
     * must pick, read from the "seatCount" argument once the layout loads.
     */
    public int selectedCount = 0, seatCount = 0;
    public SeatLayoutResponse seatLayout;
    /**
     * One entry per seat area, in the same order as the response's areas, so the area index stored
     * on each seat finds its grid here.
     */
    public ArrayList<ArrayOfMovieArea> areaSeats;
    public ArrayList<String> selectedSeatIndexes;
    /**
     * Only the keys are used, as sets; each value is an empty string. Together they hold the
     * selected seats under three different key forms.
     */
    public HashMap<String, String> seatByRowName, seatByRowId, seatKeys;
    public String requestId, movieName;
    /**
     * Rebuilt after every seat click and read by the book button for the area and the seat ids to
     * send.
     */
    public SeatIdentifier bookingIdentifier;
    /**
     * Ids sent in the last SelectSeats call; null before any attempt and after a failed one, which
     * onResume relies on.
     */
    public ArrayList<String> seatIds;

    /**
     * Turns a key set's toString into a '$'-joined string: "[1|2, 1|3]" becomes "1|2$1|3" and "[]"
     * becomes "". The order is the HashMap's iteration order, not the click order.
     */
    public static String formatKeySet(String input) {
        String output = "";
        if (input != null) {
            // The replacement "\\$" yields a literal '$', because a bare '$' in a replacement
            // string starts a group reference.
            output = input.replaceAll(", ", "\\$");
            output = output.replace("[", "");
            output = output.replace("]", "");
        }
        return output;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_seat, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            requestId = getArguments().getString("requestId");
            movieName = getArguments().getString("movieName");
        }
        // Removes any seat rows left from an earlier view, so renderSeatLayout always builds into
        // an empty container.
        layout.removeAllViews();
        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://movies.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        // A null "requestId" argument ends up as the text "null" in this path.
        request.setUrl("Booking/Request/" + requestId + "/SeatLayout");
        request.setResponseType(new TypeToken<CommonJsonObjModel<SeatLayoutResponse>>() {
        });

        NetworkService.getInstance().performFetch(new GetSeatLayout(), request, true);
        return view;
    }

    /**
     * Handles the seat layout fetch. A missing body, a failed status, the onResponse callback or a
     * network error each show a dialog that closes the screen.
     */
    public class GetSeatLayout implements RetrofitListener {

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
            // Skips everything once the fragment is detached, because the views and resources
            // below need an activity.
            if (commonJsonObjModel != null && getActivity() != null) {
                if (commonJsonObjModel.isSuccess()) {
                    seatLayout = (SeatLayoutResponse) commonJsonObjModel.getData();
                    if (seatLayout == null) {
                        Utils.showMessageDialog(getActivity(), "Sorry! Seats are not available", MovieSeatFragment.this);
                    } else {
                        // This local TextView shadows the seatCount field, hence the qualified
                        // MovieSeatFragment.this.seatCount below.
                        TextView seatCount = getView().findViewById(R.id.seat_count);
                        TextView seatTypeText = getView().findViewById(R.id.seat_type_text);
                        TextView totalAmountText = getView().findViewById(R.id.total_amount_text);
                        totalAmountText.setText(getString(R.string.Rs) + getArguments().getDouble("totalAmount"));
                        seatCount.setText(String.valueOf(getArguments().getInt("seatCount")));
                        seatTypeText.setText(getArguments().getString("priceCode"));
                        MovieSeatFragment.this.seatCount = getArguments().getInt("seatCount");
                        // These collections have to exist before renderSeatLayout attaches the
                        // click handlers that write to them.
                        selectedSeatIndexes = new ArrayList<>();
                        seatByRowName = new HashMap<>();
                        seatByRowId = new HashMap<>();
                        seatKeys = new HashMap<>();
                        renderSeatLayout(seatLayout);
                    }
                } else {
                    Utils.showMessageDialog(getActivity(), commonJsonObjModel.getMessage(), MovieSeatFragment.this);
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showMessageDialog(getActivity(), "Sorry! Seats are not available", MovieSeatFragment.this);
        }

        @Override
        public final void onError(RetrofitException error) {
            Utils.showMessageDialog(getActivity(), error.getMessage(), MovieSeatFragment.this);
        }
    }

    /**
     * Rebuilds the seat map from the response and resets the selection count. For each area it
     * adds a title, then one horizontal row per Row (a label followed by a checkbox per seat),
     * then a divider. It stores each area's holder grid in areaSeats. Only Available seats in
     * areas whose getHasCurrentOrder is true are enabled and counted.
     */
    public final void renderSeatLayout(SeatLayoutResponse seatLayoutResponse) {
        selectedCount = 0;
        if (seatLayoutResponse.getSeatAreas() != null) {
            List<SeatArea> seatAreaList = seatLayoutResponse.getSeatAreas();
            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getActivity());
            LinearLayout.LayoutParams hsvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            hsvParams.setMargins(15, 5, 15, 5);
            horizontalScrollView.setLayoutParams(hsvParams);
            horizontalScrollView.setHorizontalFadingEdgeEnabled(false);

            // Replaced on every call, so seat clicks made after a re-render only see the new
            // grids.
            areaSeats = new ArrayList<>();
            int availableCount = 0;
            for (int areaIndex = 0; areaIndex < seatAreaList.size(); areaIndex++) {
                SeatArea seatArea = seatAreaList.get(areaIndex);
                String areaDesc = seatArea.getAreaDescription();
                int areaNum = seatArea.getAreaNumber();
                // Areas where this is false still draw their Available seats, but those seats are
                // disabled and not counted as available.
                boolean selectable = seatArea.getHasCurrentOrder();
                String areaId = seatArea.getAreaId();
                String areaCode = seatArea.getAreaCode();

                TextView areaType = new TextView(getActivity());
                LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                areaParams.setMargins(0, 5, 0, 5);
                areaType.setLayoutParams(areaParams);
                areaType.setGravity(Gravity.LEFT);
                areaType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                areaType.setPadding(5, 20, 0, 0);
                areaType.setTextColor(getResources().getColor(R.color.secondary_text_color));
                areaType.setText(areaDesc);
                layout.addView(areaType);

                List<Row> rows = seatArea.getRows();

                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Jagged array: each row gets exactly as many holders as its seats, so a seat's
                // row and position index it directly.
                MovieSeatHolder[][] seatHolderArray = new MovieSeatHolder[rows.size()][];
                ArrayOfMovieArea arrayOfMovieArea = new ArrayOfMovieArea();

                for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {


                    Row row = rows.get(rowIndex);

                    LinearLayout rowLayout = new LinearLayout(getActivity());
                    rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setGravity(Gravity.CENTER_VERTICAL);
                    String rowId = row.getRowId();

                    TextView rowName = new TextView(getActivity());
                    ViewGroup.LayoutParams rowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowName.setLayoutParams(rowParams);
                    rowName.setPadding(0, 5, 15, 5);
                    // Single-character row ids get two leading spaces so that they line up with
                    // two-character labels.
                    if (rowId.trim().length() == 1) {
                        rowName.setText("  " + rowId.trim());
                    } else {
                        rowName.setText(rowId.trim());
                    }
                    rowName.setGravity(Gravity.LEFT);
                    rowName.setTextColor(Color.parseColor("#9a9a9a"));
                    rowLayout.addView(rowName);
                    List<Seat> seats = row.getSeats();
                    seatHolderArray[rowIndex] = new MovieSeatHolder[seats.size()];
                    for (int seatIndex = 0; seatIndex < seats.size(); seatIndex++) {
                        Seat seat = seats.get(seatIndex);
                        String status = seat.getStatus();
                        String seatId = seat.getSeatId();

                        final CustomCheckBox checkBox = new CustomCheckBox(getActivity());
                        LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        cparams.setMargins(3, 3, 3, 3);
                        checkBox.setLayoutParams(cparams);

                        //generate seat identifier key
                        String key = String.valueOf(rowIndex) + "|" + seatIndex;
                        // Each seat carries zero-based "row|seat" positions in key and one-based
                        // positions plus a row-id form in the other strings, along with its area
                        // fields. The click handler reads everything back from this tag.
                        final SeatIdentifier seatIdentifier = new SeatIdentifier(String.valueOf(rowIndex + 1) + "|" + String.valueOf(seatIndex + 1), rowId + "|" + String.valueOf(seatIndex + 1), seatId, areaDesc, areaNum, areaCode, key, areaId);
                        // Lets a click find its area's grid in areaSeats, since each seat's
                        // listener is shared code and not tied to one area.
                        seatIdentifier.setAreaIndex(areaIndex);
                        checkBox.setTag(seatIdentifier);

                        MovieSeatHolder movieSeatHolder = new MovieSeatHolder();
                        movieSeatHolder.setSeat(checkBox);
                        movieSeatHolder.setSeatStatus(status);
                        // The holder keeps its own selected flag and the seat status, and
                        // selection works from these rather than from the checkbox state alone.
                        seatHolderArray[rowIndex][seatIndex] = movieSeatHolder;

                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {

                                SeatIdentifier seatIdentifier = (SeatIdentifier) checkBox.getTag();
                                int areaIndex = seatIdentifier.getAreaIndex();
                                String index = seatIdentifier.getSeatIndex();
                                // Every click records its starting seat here, including a click
                                // that deselects. The reset branch below clears these and releases
                                // every selected seat in every area.
                                selectedSeatIndexes.add(index);
                                MovieSeatHolder[][] seatHolder = areaSeats.get(areaIndex).getSeatArray();

                                // The index string is split on a literal '|' and its two parts are
                                // used directly as array positions into seatHolder.
                                String[] parts = index.split("\\|");
                                int rowId = Integer.parseInt(parts[0]);
                                int seatId = Integer.parseInt(parts[1]);

                                MovieSeatHolder currentSeatSelected = seatHolder[rowId][seatId];

                                // Fill case. It stays in the clicked seat's own row and area, so
                                // the seats picked by one click are always next to each other.
                                if (!currentSeatSelected.isSelected()) {

                                    if (selectedCount < seatCount) {
                                        boolean selected;
                                        for (int i = seatId; i < seatHolder[rowId].length; i++) {
                                            if (selectedCount < seatCount) {
                                                MovieSeatHolder nextSeat = seatHolder[rowId][i];
                                                String status = nextSeat.getSeatStatus();
                                                selected = nextSeat.isSelected();
                                                if (status.equalsIgnoreCase("Available")) {
                                                    if (!selected) {
                                                        nextSeat.getSeat().setChecked(true);
                                                        nextSeat.setSelected(true);
                                                        seats.indexOf(nextSeat);
                                                        SeatIdentifier nextSeatIdentifier = (SeatIdentifier) nextSeat.getSeat().getTag();
                                                        seatByRowName.put(nextSeatIdentifier.getSeatByRowName(), "");
                                                        seatByRowId.put(nextSeatIdentifier.getSeatByRowId(), "");
                                                        seatKeys.put(nextSeatIdentifier.getSeatKeys(), "");
                                                        selectedCount++;
                                                    } else {
                                                        break;
                                                    }
                                                } else {
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    } else {

                                        //deselect all seats first
                                        for (int k = 0; k < areaSeats.size(); k++) {
                                            // Every area is swept, and each selected seat in it
                                            // is released.
                                            for (MovieSeatHolder[] holderRow : areaSeats.get(k).getSeatArray()) {
                                                for (MovieSeatHolder nextSeat : holderRow) {
                                                    if (nextSeat.isSelected()) {
                                                        nextSeat.getSeat().setChecked(false);
                                                        nextSeat.setSelected(false);
                                                        selectedCount--;
                                                    }
                                                }
                                            }
                                        }

                                        //deselect completed
                                        selectedSeatIndexes.clear();
                                        seatByRowName.clear();
                                        seatByRowId.clear();
                                        seatKeys.clear();
                                        // The clicked seat becomes the single recorded start.
                                        selectedSeatIndexes.add(index);

                                        String[] parse = index.split("\\|");
                                        int row = Integer.parseInt(parse[0]);
                                        int seatNum = Integer.parseInt(parse[1]);

                                        boolean selected;
                                        // Same rightward fill as above, now starting from zero
                                        // selected seats. Example: seatCount 2 with seats 7 and 8
                                        // Available selects exactly those two.
                                        for (int i = seatNum; i < seatHolder[row].length; i++) {
                                            if (selectedCount < seatCount) {
                                                MovieSeatHolder nextSeat = seatHolder[row][i];
                                                String status = nextSeat.getSeatStatus();
                                                selected = nextSeat.isSelected();
                                                if (status.equalsIgnoreCase("Available")) {
                                                    if (!selected) {
                                                        nextSeat.getSeat().setChecked(true);
                                                        nextSeat.setSelected(true);
                                                        SeatIdentifier nextSeatIdentifier = (SeatIdentifier) nextSeat.getSeat().getTag();
                                                        seatByRowName.put(nextSeatIdentifier.getSeatByRowName(), "");
                                                        seatByRowId.put(nextSeatIdentifier.getSeatByRowId(), "");
                                                        seatKeys.put(nextSeatIdentifier.getSeatKeys(), "");
                                                        selectedCount++;
                                                    } else {
                                                        break;
                                                    }
                                                } else {
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Release case: only the clicked seat is unchecked. Its
                                    // neighbours stay selected, so a selection can end up with
                                    // gaps.
                                    currentSeatSelected.getSeat().setChecked(false);
                                    currentSeatSelected.setSelected(false);
                                    SeatIdentifier nextSeatIdentifier = (SeatIdentifier) currentSeatSelected.getSeat().getTag();
                                    seatByRowName.remove(nextSeatIdentifier.getSeatByRowName());
                                    seatByRowId.remove(nextSeatIdentifier.getSeatByRowId());
                                    seatKeys.remove(nextSeatIdentifier.getSeatKeys());
                                    selectedCount--;
                                }

                                // Built after every click of any kind. It joins the current
                                // contents of all three key sets with '$' and takes its area
                                // fields from the clicked seat. The booking uses only this area,
                                // even when the selection spans several areas.
                                bookingIdentifier = new SeatIdentifier(formatKeySet(seatByRowId.keySet().toString()), formatKeySet(seatByRowName.keySet().toString()), formatKeySet(seatKeys.keySet().toString()), seatIdentifier.getAreaDesc(), seatIdentifier.getAreaNum(), seatIdentifier.getAreaCode(), seatIdentifier.getSeatIndex(), seatIdentifier.getAreaId());

                            }
                        });

                        // Status decides how a seat is drawn. NoSeat stays INVISIBLE so that it
                        // still takes up its place in the row. Booked and UnAvailable are shown
                        // but disabled. Matching ignores case.
                        if (status.equalsIgnoreCase("NoSeat")) {

                            //prepare for no seat
                            checkBox.setButtonDrawable(R.drawable.movie_booked_icon);
                            checkBox.setVisibility(View.INVISIBLE);
                        } else if (status.equalsIgnoreCase("Booked")) {
                            checkBox.setButtonDrawable(R.drawable.movie_booked_icon);
                            checkBox.setEnabled(false);
                        } else if (status.equalsIgnoreCase("UnAvailable")) {
                            checkBox.setEnabled(false);
                            checkBox.setButtonDrawable(R.drawable.movie_unavailable_icon);
                        } else {
                            if (selectable && status.equalsIgnoreCase("Available")) {
                                checkBox.setButtonDrawable(R.drawable.custom_checkbox);
                                checkBox.setEnabled(true);
                                availableCount++;
                            } else {
                                checkBox.setEnabled(false);
                                checkBox.setButtonDrawable(R.drawable.movie_unavailable_icon);
                            }
                        }

                        rowLayout.addView(checkBox);
                    }

                    layout.addView(rowLayout);
                }

                View view = new View(getActivity());
                LinearLayout.LayoutParams hrParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                hrParams.setMargins(5, 30, 10, 5);
                view.setLayoutParams(hrParams);
                view.setBackgroundColor(getResources().getColor(R.color.divider_line_color));
                layout.addView(view);
                arrayOfMovieArea.setSeatArray(seatHolderArray);
                areaSeats.add(arrayOfMovieArea);
            }

            // Compares against the seatCount field. On a first load GetSeatLayout sets it before
            // this call. A dialog here closes the screen, because the fragment is its listener.
            if (availableCount < seatCount) {
                //there is some issue, present user with information
                Utils.showMessageDialog(getActivity(), "Sorry! Seats are not available", this);
            }
        } else {
            Utils.showMessageDialog(getActivity(), "The seat layout is not available at this time! Please try again in a short while", this);
        }
    }


    /**
     * Does nothing when the user is logged in but has picked some, not all, of the required seats.
     * A user who is not logged in is sent to MemberActivity instead. Only an exact count sends
     * SelectSeats.
     */
    @OnClick(R.id.bookShowBtn)
    public void onClickBookShow() {

        if (selectedCount == 0) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.error_select_seat));
        } else {
            if (Utils.isLoggedIn()) {
                if (selectedCount == seatCount) {
                    //put network call and check response
                    SelectSeatRequestModel selectSeatRequestModel = new SelectSeatRequestModel();
                    selectSeatRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                    selectSeatRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                    });
                    selectSeatRequestModel.setBaseUrl("https://movies.example/V2/");
                    selectSeatRequestModel.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
                    selectSeatRequestModel.setUrl("Booking/Request/" + requestId + "/SelectSeats");
                    // bookingIdentifier is set here because selectedCount above zero means at
                    // least one seat click ran after the last render.
                    selectSeatRequestModel.setAreaId(bookingIdentifier.getAreaId());
                    selectSeatRequestModel.setAreaDescription(bookingIdentifier.getAreaDesc());
                    String keys = bookingIdentifier.getSeatKeys();
                    // Splits the joined seat keys on a literal '$' back into one id per seat,
                    // reversing formatKeySet.
                    String[] seatKeyS = keys.split("[$]");
                    // Stored in the field so that SetSelectedSeat and the summary screen can use
                    // the same list, and so that onResume can mark these ids booked.
                    seatIds = new ArrayList<>();
                    for (String seatKey : seatKeyS) {
                        seatIds.add(seatKey);
                    }
                    selectSeatRequestModel.setSeatIds(seatIds);
                    NetworkService.getInstance().performFetch(new SetSelectedSeat(), selectSeatRequestModel, true);
                }
            } else {
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // seatIds is set by a booking attempt and cleared when its seat selection fails, so this
        // runs on resumes after an attempt that did not fail. The ids
        // that were sent are marked Booked in the cached layout and the screen is redrawn, so
        // those seats cannot be picked again.
        if (seatLayout != null && seatIds != null) {
            //removal of selected seats first
            selectedSeatIndexes.clear();
            seatByRowName.clear();
            seatByRowId.clear();
            seatKeys.clear();
            layout.removeAllViews();
            for (String seatId : seatIds) {

                // The break leaves only the seat loop of one row, so every row of every area is
                // still scanned for each id.
                for (int i = 0; i < seatLayout.getSeatAreas().size(); i++) {
                    for (int j = 0; j < seatLayout.getSeatAreas().get(i).getRows().size(); j++) {
                        for (int k = 0; k < seatLayout.getSeatAreas().get(i).getRows().get(j).getSeats().size(); k++) {
                            if (seatLayout.getSeatAreas().get(i).getRows().get(j).getSeats().get(k).getSeatId().equals(seatId)) {
                                seatLayout.getSeatAreas().get(i).getRows().get(j).getSeats().get(k).setStatus("Booked");
                                break;
                            }
                        }
                    }
                }
            }
            // Draws from the edited cached layout; selectedCount returns to zero and the cleared
            // key maps match that.
            renderSeatLayout(seatLayout);
        }
        // Runs on every resume and assumes the host is MovieHomeActivity.
        if (getActivity() != null) {
            ((MovieHomeActivity) getActivity()).showToolbarTitle(movieName);
        }
    }

    /**
     * Shared by every message dialog this fragment shows: any button press pops exactly one
     * fragment from the host BaseActivity.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) getActivity()).popFragments(1);
    }


    /**
     * Handles the SelectSeats reply. Only a success flag with a true body moves on to
     * ContinueTransaction; any other outcome sets seatIds to null so that onResume will not mark
     * those seats booked.
     */
    public class SetSelectedSeat implements RetrofitListener {
        @Override
        public final void onData(Object data) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
            if (commonJsonObjModel != null && getActivity() != null) {
                // The body is unboxed from Boolean, as the response type in onClickBookShow
                // declares.
                if (commonJsonObjModel.isSuccess() && (Boolean) commonJsonObjModel.getData()) {
                    Request request = new Request();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setBaseUrl("https://movies.example/V2/");
                    request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
                    request.setUrl("Booking/Request/" + requestId + "/ContinueTransaction");
                    request.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                    });
                    NetworkService.getInstance().performFetch(new ContinueTransactionListener(), request, true);
                } else {
                    seatIds = null;
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel commonJsonObjModel) {
            seatIds = null;
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public final void onError(RetrofitException error) {
            seatIds = null;
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }

        /**
         * Handles the ContinueTransaction reply. On success it opens MovieSummaryFragment; on
         * failure it only shows a toast and leaves seatIds set.
         */
        public class ContinueTransactionListener implements RetrofitListener {
            @Override
            public final void onData(Object data) {
                CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
                if (commonJsonObjModel != null && getActivity() != null) {
                    if (commonJsonObjModel.isSuccess() && (Boolean) commonJsonObjModel.getData()) {
                        Fragment fragment = new MovieSummaryFragment();
                        // The summary fragment gets this fragment's own arguments Bundle, now also
                        // holding the sent ids under "seatData", so both fragments share one
                        // Bundle.
                        getArguments().putStringArrayList("seatData", seatIds);
                        fragment.setArguments(getArguments());
                        ((MovieHomeActivity) getActivity()).addFragment(fragment, R.id.movieContainerBase, true);
                    } else {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
                    }
                }
            }

            @Override
            public final void onResponse(CommonJsonObjModel commonJsonObjModel) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
            }

            @Override
            public final void onError(RetrofitException error) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
            }
        }
    }
}
