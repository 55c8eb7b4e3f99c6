/*
 * Formats bus trip times for display and tints a text view's compound drawables, using date
 * formats shared across calls.
 */
package com.talletor.bus;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BusUtils {
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Splits on ':' and keeps the first two parts, adding a suffix to non-zero ones. For example,
     * "02:30" gives "02h 30m", "00:45" gives " 45m" and "02:00" gives "02h ". Leading zeros stay,
     * and input with no ':' throws ArrayIndexOutOfBoundsException.
     */
    public static String formatHoursMinutes(String time) {
        String hours = "";
        String minutes = "";
        String[] duration = time.split(":");
        hours = duration[0];
        if(!hours.equalsIgnoreCase("00"))
            hours = hours + "h";
        else
            hours = "";
        minutes = duration[1];
        if(!minutes.equalsIgnoreCase("00"))
            minutes = minutes + "m";
        else
            minutes = "";

        return hours + " " + minutes;
    }

    /**
     * Parses a full yyyy-MM-dd HH:mm:ss value and returns only the clock time, so an input ending
     * 13:05:00 becomes "01:05 PM". A mismatched string throws ParseException to the caller.
     */
    public static String formatTime12Hour(String time) throws ParseException {
        Date date = dateTimeFormat.parse(time);
        String strTime = new SimpleDateFormat("hh:mm aa", Locale.US).format(date);
        return strTime;
    }

    public static void tintCompoundDrawables(CustomTextView textView, int color) {
        // color is a resource id resolved against the view's context. SRC_IN keeps each drawable's
        // shape and alpha but paints it that color, and unset sides are skipped.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null)
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
        }
    }
}
