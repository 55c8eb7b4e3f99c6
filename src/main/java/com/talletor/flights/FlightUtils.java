/*
 * Shared helpers for the flight screens: parsing and formatting dates, counting days and durations
 * between times, and setting up the custom toolbar view. Date strings are expected as
 * yyyy-MM-dd'T'HH:mm:ss, and the helpers split them on 'T' or ':' to pick out parts. The static
 * format fields and flightCustomView are shared by the whole process. daysBetween replaces
 * dateFormat and configureToolbar replaces flightCustomView, and every later caller sees the new
 * value.
 */
package com.talletor.flights;

import android.os.Bundle;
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
import com.talletor.flights.fragment.SingleReturnWayFragment;
import com.talletor.flights.model.FlightSearchRequestModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FlightUtils {

    /**
     * Parses and formats full timestamps: the date, a literal 'T', then 24-hour time with seconds.
     * None of these four formats is given a locale, so each uses the default one.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * 12-hour clock with an AM/PM marker, so a time of 14:05 formats as 02:05 plus the PM marker.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Display form: abbreviated month, two-digit day, then abbreviated weekday.
     */
    public static SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd, E");

    public static FlightSearchRequestModel searchRequest;
    /**
     * Holds the toolbar subview found by the most recent configureToolbar call that matched a
     * fragment. It is null until such a call happens.
     */
    public static View flightCustomView;

    /**
     * Counts calendar days from the date part of date1 to the date part of date2, using today in
     * place of date1 when date1 is today or earlier. Both arguments must begin with a yyyy-MM-dd
     * date, and anything from the first 'T' on is ignored. Example: a start three days ahead and
     * an end eight days ahead give 5; a start already past and an end eight days ahead give 8.
     */
    public static int daysBetween(String date1, String date2) {
        String[] date1Parts=date1.split("T");
        String[] date2Parts=date2.split("T");
        String date1Str=date1Parts[0];
        String date2Str=date2Parts[0];
        // Replaces the shared static dateFormat, so every later user of that field gets this
        // default-locale instance.
        dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date startDate = null,endDate=null,currentDate=null;
        try {
            startDate = dateFormat.parse(date1Str);
            endDate = dateFormat.parse(date2Str);
            Date date=new Date();
            // Formatting now and parsing it back gives today at midnight, which compares cleanly
            // with the parsed inputs because they carry no time either.
            currentDate = dateFormat.parse(dateFormat.format(date));
        } catch (ParseException e) {
            // dates that fail to parse are left null
        }
        int start_year,start_month,start_day;
        // a start date that has already passed is counted from today
        if (startDate.after(currentDate))
        {
            Calendar start_date = Calendar.getInstance();
            start_date.setTime(startDate);
            start_year = start_date.get(Calendar.YEAR);
            start_month = start_date.get(Calendar.MONTH);
            start_day=start_date.get(Calendar.DAY_OF_MONTH);
        }
        else {
            Calendar start_date = Calendar.getInstance();
            start_date.setTime(currentDate);
            start_year = start_date.get(Calendar.YEAR);
            start_month = start_date.get(Calendar.MONTH);
            start_day=start_date.get(Calendar.DAY_OF_MONTH);
        }

        Calendar end_date = Calendar.getInstance();
        end_date.setTime(endDate);
        int end_year = end_date.get(Calendar.YEAR);
        int end_month = end_date.get(Calendar.MONTH);
        int end_day=end_date.get(Calendar.DAY_OF_MONTH);

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        // clear() drops the time fields and milliseconds that getInstance() carries from now, so
        // the difference is whole calendar days, give or take a daylight-saving hour.
        start.clear();
        start.set(start_year, start_month, start_day);
        end.clear();
        end.set(end_year, end_month, end_day);

        // The quotient is rounded, which absorbs the hour gained or lost at a daylight-saving
        // change. An end date before the start gives a negative count.
        return Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (1000 * 60 * 60 * 24f));
    }

    /**
     * Formats the span from date1 to date2 as whole hours plus the minutes left over, dropping
     * seconds. Example: 9000 s gives 2 hours, then 9000 − 7200 = 1800 s gives 30 minutes, so the
     * result is "2h 30m". Hours are not wrapped at 24.
     */
    public static String durationBetween(Date date1, Date date2) {

        long duration  = (date2.getTime() - date1.getTime())/1000;

        long hours = TimeUnit.SECONDS.toHours(duration);
        long minutes = TimeUnit.SECONDS.toMinutes(duration - TimeUnit.HOURS.toSeconds(hours));

        return hours+"h "+ minutes +"m";
    }

    /**
     * Returns the text between the first 'T' and any second one, which is the time part of a
     * yyyy-MM-dd'T'HH:mm:ss string. Input with nothing after a 'T' throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getTimePart(String strDate) {
        return strDate.split("T")[1];
    }

    /**
     * Keeps the first two colon-separated fields, so "14:05:00" becomes "14:05". The input needs
     * at least one colon.
     */
    public static String getHourMinute(String time) {
        String[] strings = time.split(":");
        return strings[0] + ":" + strings[1];
    }

    /**
     * Casts to int, then splits the seconds into zero-padded hours and minutes and drops the
     * remaining seconds. Example: 3725 gives 1 hour with 125 s left, which is 2 minutes, so the
     * result is "01h 02m". Hours above 99 print with more digits.
     */
    public static final String formatDuration(long seconds) {
        int sec = (int) seconds;
        int hrs = sec / 3600;
        sec -= hrs * 3600;
        int mnt = sec / 60;
        return String.format("%02dh %02dm", hrs, mnt);
    }

    /**
     * Fills in and shows the toolbar's flight subview when the fragment at currentFragmentPosition
     * is a SingleReturnWayFragment or a BusHomeFragment. For any other fragment it changes nothing
     * and returns the view from an earlier call. currentActivity must be a BaseActivity. bundle
     * supplies the route text, and pageType picks which header controls appear.
     */
    public static View configureToolbar(AppCompatActivity currentActivity, int currentFragmentPosition, Bundle bundle, int pageType, String headerTitle) {

        final AppCompatActivity activity =currentActivity;
        final BaseActivity base = (BaseActivity) activity;
        Fragment mCurrentFragment = base.getFragmentAt(currentFragmentPosition);

        if (mCurrentFragment instanceof SingleReturnWayFragment
                || mCurrentFragment instanceof BusHomeFragment) {
            Toolbar toolbar = activity.findViewById(R.id.mToolbar);

            // Zero insets let the custom view start at the toolbar's left edge instead of after
            // the gap left for a navigation icon.
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setContentInsetsRelative(0, 0);

            flightCustomView =  toolbar.findViewById(R.id.flight_custom_view);
            flightCustomView.setVisibility(View.VISIBLE);

            CustomTextView originCity = flightCustomView
                    .findViewById(R.id.originCity);

            CustomTextView destinationCity = flightCustomView
                    .findViewById(R.id.destinationCity);

            CustomTextView departureDate = flightCustomView
                    .findViewById(R.id.departureDate);

            CustomTextView returndate = flightCustomView.findViewById(R.id.returndate);

            CustomTextView noOfPassengers = flightCustomView
                    .findViewById(R.id.noOfPassengers);

            CustomTextView returnDash = flightCustomView.findViewById(R.id.returnDash);

            CustomImageView edit = flightCustomView
                    .findViewById(R.id.edit);

            CustomTextView txtFilter = flightCustomView
                    .findViewById(R.id.txtFilter);

            CustomTextView txtReset = flightCustomView
                    .findViewById(R.id.txtReset);

            LinearLayout main_content = flightCustomView
                    .findViewById(R.id.main_content);

            CustomTextView title_filter = flightCustomView
                    .findViewById(R.id.title_filter);

            CustomImageView imgBack = flightCustomView
                    .findViewById(R.id.imgBack);

            CustomTextView dash = flightCustomView
                    .findViewById(R.id.vertical_dash);

            // These are the defaults for every page type: route summary shown and title hidden.
            // The branches below override them.
            main_content.setVisibility(View.VISIBLE);
            title_filter.setVisibility(View.GONE);

            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    base.onBackPressed();
                }
            });

            // originCity, destinationCity, departureDate and noOfAdults must all be present,
            // because get(...).toString() is called on each one. returnDate may be absent:
            // getString then returns null, and isEmpty treats null as empty.
            if (bundle != null) {

                originCity.setText(bundle.get("originCity").
                        toString().trim());

                destinationCity.setText(bundle.get("destinationCity").
                        toString().trim());

                departureDate.setText(bundle.get("departureDate").
                        toString().trim());

                // An empty adult count hides both the count and the dash shown before it.
                if (!TextUtils.isEmpty(bundle.get("noOfAdults").toString().trim())) {
                    noOfPassengers.setText(bundle.get("noOfAdults").
                            toString().trim());
                    dash.setVisibility(View.VISIBLE);

                } else {
                    noOfPassengers.setVisibility(View.GONE);
                    dash.setVisibility(View.GONE);

                }

                // The return date and its dash appear only when returnDate is non-empty.
                if (!TextUtils.isEmpty(bundle.getString("returnDate"))) {
                    returndate.setVisibility(View.VISIBLE);
                    returnDash.setVisibility(View.VISIBLE);
                    returndate.setText(bundle.get("returnDate").
                            toString().trim());
                } else {
                    returnDash.setVisibility(View.GONE);
                    returndate.setVisibility(View.GONE);
                }

            }

            // Page type 0 shows the edit icon, 1 the filter label, 2 a filter title with a reset
            // label, and 3 and 4 headerTitle in place of the route. Page type 5 and any other
            // value show the route with no action control.
            if (pageType == 0) {
                edit.setVisibility(View.VISIBLE);
                txtFilter.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
            }
            else if (pageType == 1) {
                txtFilter.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                txtFilter.setText(currentActivity.getString(R.string.txt_filter));
                }
            else if (pageType == 2) {
                txtFilter.setVisibility(View.GONE);
                main_content.setVisibility(View.GONE);
                txtReset.setVisibility(View.VISIBLE);
                title_filter.setVisibility(View.VISIBLE);
                title_filter.setText(currentActivity.getString(R.string.txt_filter));
                edit.setVisibility(View.GONE);
                txtReset.setText(currentActivity.getString(R.string.txt_reset));
            }
            else if (pageType == 3) {
                txtFilter.setVisibility(View.INVISIBLE);
                main_content.setVisibility(View.GONE);
                title_filter.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                title_filter.setText(headerTitle);
                edit.setVisibility(View.GONE);
            }
            else if (pageType == 4) {
                // title_filter keeps these left-gravity params after this call, because no other
                // branch resets them.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.LEFT;
                title_filter.setLayoutParams(lp);
                txtFilter.setVisibility(View.INVISIBLE);
                main_content.setVisibility(View.GONE);
                title_filter.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                title_filter.setText(headerTitle);
                edit.setVisibility(View.GONE);
            }
            else if (pageType == 5) {
                txtFilter.setVisibility(View.INVISIBLE);
                main_content.setVisibility(View.VISIBLE);
                title_filter.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
            }

            else {
                txtFilter.setVisibility(View.INVISIBLE);
                edit.setVisibility(View.GONE);
                title_filter.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
            }
        }

        // This is null if no call so far has matched one of the two fragment types.
        return flightCustomView;
    }

}
