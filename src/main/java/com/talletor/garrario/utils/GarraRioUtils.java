/*
 * Static helpers for the flight comparison screens. They parse and format date-time strings
 * through shared SimpleDateFormat fields, count the days between a departure date and a return
 * date, print durations as hours and minutes, and fill in the flight toolbar's custom view. State
 * lives in static fields shared by every caller. setupFlightToolbar stores the view it finds in
 * flightCustomView and returns that field. daysBetween replaces dateFormat as a side effect. For a
 * fragment outside the four handled types, setupFlightToolbar returns whatever an earlier call
 * stored, or null if there was no earlier call.
 */
package com.talletor.garrario.utils;

import android.os.Bundle;
import android.support.v4.media.TextAndViewHelpers;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.centrewardz.R;
import com.talletor.bus.fragment.BusHomeFragment;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.garrario.fragments.GarraRioHomeFragment;
import com.talletor.garrario.fragments.CompareSingleReturnWayFragment;
import com.talletor.garrario.model.CompareFlightSearchRequestModel;
import com.talletor.flights.fragment.SingleReturnWayFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GarraRioUtils {

    /**
     * Shared search request held for other classes; no method in this class reads or writes it.
     */
    public static CompareFlightSearchRequestModel searchRequestModel;

    /**
     * These formats take no explicit locale, so the default locale applies to month and day names
     * and to the AM/PM marker.
     */
    public static SimpleDateFormat dateTimeFormat= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Twelve-hour clock with an AM/PM marker.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

    public static SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Abbreviated month, two-digit day, then the abbreviated day-of-week name.
     */
    public static SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd, E");

    /**
     * Holds the last custom view found by setupFlightToolbar and keeps it between calls.
     */
    public static View flightCustomView;


    /**
     * Returns the number of whole days from the later of the departure date and today up to the
     * return date. For example, with today on day 5, a departure on day 10 and a return on day 13
     * of the same month, the count starts at day 10 and gives 3. If today is day 11, the count
     * starts at day 11 and gives 2. A return date earlier than the start gives a negative count.
     */
    public static int daysBetween(String strDepartDate, String strReturnDate) {
        // Keeps only the part before the first 'T', so both plain dates and full date-time strings
        // are accepted.
        String DepartDate = strDepartDate.split("T")[0];
        String ReturnDate = strReturnDate.split("T")[0];
        Date dateBefore  = null;
        Date dateAfter  = null;
        Date today  = null;
        // Replaces the shared static dateFormat with a default-locale instance, so later users of
        // GarraRioUtils.dateFormat see this one.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            dateBefore = dateFormat.parse(DepartDate);
            dateAfter = dateFormat.parse(ReturnDate);
            Date date = new Date();
            // Formatting and then parsing again sets today to local midnight, so the after() test
            // below compares calendar days. A departure on today's date is not after it, and today
            // is used, which is the same day.
            today = dateFormat.parse(dateFormat.format(date));
        } catch (ParseException ignored) {

        }


            int year;
            int month;
            int day;
            // Picks the start of the count: the departure date if it lies ahead, otherwise today.
            if (dateBefore.after(today)) {
                Calendar minDate = Calendar.getInstance();
                minDate.setTime(dateBefore);
                year = minDate.get(Calendar.YEAR);
                month =minDate.get(Calendar.MONTH);
                day=minDate.get(Calendar.DAY_OF_MONTH);
            } else {
                Calendar minDate = Calendar.getInstance();
                minDate.setTime(today);
                year = minDate.get(Calendar.YEAR);
                month =minDate.get(Calendar.MONTH);
                day=minDate.get(Calendar.DAY_OF_MONTH);
            }
            Calendar maxDate = Calendar.getInstance();
            maxDate.setTime(dateAfter);
            int maxYear = maxDate.get(Calendar.YEAR);
            int maxMonth = maxDate.get(Calendar.MONTH);
            int maxDay = maxDate.get(Calendar.DAY_OF_MONTH);
            long diff;
            Calendar endCalendar = Calendar.getInstance();
            Calendar startCalendar = Calendar.getInstance();

            // clear() zeroes hour, minute, second and millis, so both calendars sit at local
            // midnight and the difference is whole days, give or take a daylight-saving hour.
            startCalendar.clear();
            startCalendar.set(year, month, day);
            endCalendar.clear();
            endCalendar.set(maxYear, maxMonth, maxDay);
            diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();


        // 8.64E07 is the milliseconds in a day (24 * 60 * 60 * 1000). For example, 259,200,000 ms
        // / 86,400,000 = 3. Rounding absorbs the hour gained or lost at a daylight-saving change.
        return (int) Math.round(diff / 8.64E07);
    }

    /**
     * Returns everything after the first 'T'. For example, "2000-01-01T14:35:00" gives "14:35:00".
     * The input must contain a 'T', or indexing [1] throws.
     */
    public static String extractTime(String dateTimeString) {
        String[] splited = dateTimeString.split("T");
        return splited[1];
    }

    /**
     * Integer division drops partial seconds, and minutes is what remains after the whole hours.
     * For example, 9,000 s gives 2 hours, then (9,000 - 7,200) / 60 = 30, so the result is "2h
     * 30m".
     */
    public static String durationText(Date startTime, Date endTime) {
        long durationInSeconds = (endTime.getTime() - startTime.getTime()) / 1000;
        long hours = TimeUnit.SECONDS.toHours(durationInSeconds);
        long minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds -
                TimeUnit.HOURS.toSeconds(hours));
        return hours + "h " + minutes + "m";
    }

    public static String formatHourMinute(String etd){
        // Needs at least one ':'. Only the first two fields go to TextAndViewHelpers.concat, so "14:35:00" loses its
        // seconds part.
        String[] split = etd.split(":");
        return TextAndViewHelpers.concat(split[0],":",split[1]);
    }

    /**
     * convert duration from seconds to hours and minutes
     *
     * @param duration in seconds
     * @return duration in string format
     */
    public static final String formatDurationSeconds(long duration) {
        // For example, 3,725 s gives 3,725 / 3,600 = 1 hour, then (3,725 - 3,600) / 60 = 2
        // minutes, so the result is "01h 02m". The 5 left-over seconds are dropped. %02d pads to
        // two digits but does not cap the value, so 100 hours prints as "100h".
        int sec = (int) duration;
        int hours = sec / (60 * 60);
        int minutes = (sec - (hours * 60 * 60)) / 60;
        return String.format("%02dh %02dm", hours, minutes);
    }

    /**
     * @param activity- fragmentActivity
     * @param position- activity's current position
     * @param flightSearchRequestModel- search request model
     * @param modeOfFragment-decides how the toolbar be look like:
     * @param title-title of the toolbar to be shown
     *
     *                          case 0:primary toolbar mode for home fragment
     *                          case 1:mode where filter option is enabled on toolbar
     *                          case 2: mode where reset option is enabled on toolbar
     *                          case 3: mode where toolbar title with back button is enabled
     *                          case 4: mode where toolbar title with back button is enabled and gravity is at start
     *                          case 5:for no result screen,only go back is enabled
     */

    public static View setupFlightToolbar(final AppCompatActivity activity,int position,
                                     Bundle flightSearchRequestModel,int modeOfFragment,String title) {
        Fragment fragment = ((BaseActivity)activity).getFragmentAt(position);
        // The toolbar is changed only when the fragment at this position is one of these four
        // types; otherwise the method goes straight to the return.
        if (fragment instanceof GarraRioHomeFragment ||
                fragment instanceof CompareSingleReturnWayFragment ||
                fragment instanceof SingleReturnWayFragment ||
                fragment instanceof BusHomeFragment) {

            Toolbar toolbar = activity.findViewById(R.id.mToolbar);
            // Zeroing the content insets lets the custom view start at the toolbar's left edge,
            // even when a navigation icon is present.
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setContentInsetsRelative(0, 0);
            flightCustomView = toolbar.findViewById(R.id.flight_custom_view);
            flightCustomView.setVisibility(View.VISIBLE);
            CustomTextView originCityView = (CustomTextView)flightCustomView.findViewById(R.id.originCity);
            CustomTextView destinationCityView = (CustomTextView) flightCustomView.findViewById(R.id.destinationCity);
            CustomTextView departureDateView = (CustomTextView)flightCustomView.findViewById(R.id.departureDate);
            CustomTextView returnDateView = (CustomTextView)flightCustomView.findViewById(R.id.returndate);
            CustomTextView noOfPassengersView = (CustomTextView)flightCustomView.findViewById(R.id.noOfPassengers);
            CustomTextView noOfFlights = (CustomTextView)flightCustomView.findViewById(R.id.noOfFlights);
            CustomTextView returnDash=(CustomTextView)flightCustomView.findViewById(R.id.returnDash);
            CustomImageView editImageView =(CustomImageView)flightCustomView.findViewById(R.id.edit);
            CustomTextView txtFilterView = (CustomTextView)flightCustomView.findViewById(R.id.txtFilter);
            CustomTextView txtResetView = (CustomTextView)flightCustomView.findViewById(R.id.txtReset);
            LinearLayout mainContentView = (LinearLayout) flightCustomView.findViewById(R.id.main_content);
            CustomTextView titleFilterView = (CustomTextView) flightCustomView.findViewById(R.id.title_filter);
            CustomImageView backArrow =(CustomImageView)flightCustomView.findViewById(R.id.imgBack);
            CustomTextView vDash = (CustomTextView) flightCustomView.findViewById(R.id.vertical_dash);
            // The same view is reused across screens, and modes 2 to 4 hide the main content and
            // show the title. These two lines restore the default layout before the mode branches
            // apply their changes.
            mainContentView.setVisibility(View.VISIBLE);
            titleFilterView.setVisibility(View.GONE);
            // A new listener replaces the previous one on each call, and it captures the activity
            // passed to this call.
            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) activity).onBackPressed();
                }
            });
            if(flightSearchRequestModel!=null) {
                // Bundle.get(...).toString() needs each of these keys to be present. returnDate is
                // read with getString, which gives null for a missing key, and TextUtils.isEmpty
                // treats null as empty.
                originCityView.setText(flightSearchRequestModel.get("originCity").toString().trim());
                destinationCityView.setText(flightSearchRequestModel.get("destinationCity").toString().trim());
                departureDateView.setText(flightSearchRequestModel.get("departureDate").toString().trim());
                // With no adult count, both the passenger count and the dash that separates it are
                // hidden.
                if (!TextUtils.isEmpty(flightSearchRequestModel.get("noOfAdults").toString().trim())) {
                    noOfPassengersView.setText(flightSearchRequestModel.get("noOfAdults").toString().trim());
                    vDash.setVisibility(View.VISIBLE);
                } else {
                    noOfPassengersView.setVisibility(View.GONE);
                    vDash.setVisibility(View.GONE);
                }
                // The return date and its dash appear only for a non-empty returnDate, so a
                // one-way search shows just the departure date.
                if (!TextUtils.isEmpty(flightSearchRequestModel.getString("returnDate"))) {
                    returnDateView.setVisibility(View.VISIBLE);
                    returnDash.setVisibility(View.VISIBLE);
                    returnDateView.setText(flightSearchRequestModel.get("returnDate").toString().trim());
                } else {
                    returnDash.setVisibility(View.GONE);
                    returnDateView.setVisibility(View.GONE);
                }

            }


            // Mode 0 is the only branch that shows the edit icon; every other branch hides it.
            if (modeOfFragment == 0) {

                editImageView.setVisibility(View.VISIBLE);
                txtFilterView.setVisibility(View.GONE);
                txtResetView.setVisibility(View.GONE);


            } else if (modeOfFragment == 1) {

                txtFilterView.setVisibility(View.VISIBLE);
                txtResetView.setVisibility(View.GONE);
                editImageView.setVisibility(View.GONE);
                txtFilterView.setText(activity.getString(R.string.txt_filter));



            } else if (modeOfFragment == 2) {

                // Swaps the route summary for a title fixed to the filter string, with the reset
                // text on the other side.
                txtFilterView.setVisibility(View.GONE);
                mainContentView.setVisibility(View.GONE);
                txtResetView.setVisibility(View.VISIBLE);
                titleFilterView.setVisibility(View.VISIBLE);
                titleFilterView.setText(activity.getString(R.string.txt_filter));
                editImageView.setVisibility(View.GONE);
                txtResetView.setText(activity.getString(R.string.txt_reset));
            } else if (modeOfFragment == 3) {

                // INVISIBLE keeps the filter text's space in the layout, unlike GONE, so the
                // title's position matches that of the other modes.
                txtFilterView.setVisibility(View.INVISIBLE);
                mainContentView.setVisibility(View.GONE);
                titleFilterView.setVisibility(View.VISIBLE);
                txtResetView.setVisibility(View.GONE);
                titleFilterView.setText(title);
                editImageView.setVisibility(View.GONE);
            }
            else if (modeOfFragment == 4) {
                // These left-aligned layout params stay on titleFilterView after this call,
                // because no other branch sets its layout params again.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.LEFT;
                titleFilterView.setLayoutParams(layoutParams);
                txtFilterView.setVisibility(View.INVISIBLE);
                mainContentView.setVisibility(View.GONE);
                titleFilterView.setVisibility(View.VISIBLE);
                txtResetView.setVisibility(View.GONE);
                titleFilterView.setText(title);
                editImageView.setVisibility(View.GONE);
            }
            else if (modeOfFragment == 5) {

                // Keeps the route summary visible with nothing else beside it, leaving the back
                // arrow as the only action.
                txtFilterView.setVisibility(View.INVISIBLE);
                mainContentView.setVisibility(View.VISIBLE);
                titleFilterView.setVisibility(View.GONE);
                txtResetView.setVisibility(View.GONE);
                editImageView.setVisibility(View.GONE);
            }
            else {
                // Any mode outside 0 to 5 hides every action, and the route summary stays visible
                // from the reset above.
                txtFilterView.setVisibility(View.INVISIBLE);
                editImageView.setVisibility(View.GONE);
                titleFilterView.setVisibility(View.GONE);
                txtResetView.setVisibility(View.GONE);
            }

        }

        // Returns the static field, which can come from an earlier call, or be null, when the
        // fragment check above failed.
        return flightCustomView;
    }
}
