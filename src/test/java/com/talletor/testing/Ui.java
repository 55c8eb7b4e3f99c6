package com.talletor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** UI steps shared by the areas' tests: a click, the texts shown, a list's row, the activity started next. */
public final class Ui {
    private Ui() {
    }

    /** Clicks the view and lets the app settle. */
    public static void click(View view) {
        view.performClick();
        ServerTest.settle();
    }

    /** Texts of the shown TextViews under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The item view at a position of a RecyclerView, laid out first (scrolled to the row when it is not laid out). */
    public static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Runs the activity the app started next (created and resumed); it must be of the type. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ServerTest.settle();
        return activity;
    }

    /** Taps the day daysAhead of today in the calendar dialog showing, found by its date whichever month the calendar opens on. */
    public static void tapDay(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        String wanted = String.format("%tF", day);
        CalendarPickerView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view);
        calendar.scrollToDate(day.getTime());
        shadowOf(Looper.getMainLooper()).idle();
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 6000);
        View cell = find(calendar, wanted);
        if (cell == null) throw new AssertionError("no day " + wanted);
        cell.performClick();
        ServerTest.settle();
    }

    /** The cell of the day (yyyy-MM-dd) in its own month; a cell's tag is the library's descriptor of its date. */
    private static View find(View view, String day) {
        if (view instanceof CalendarCellView) {
            Date date = ReflectionHelpers.callInstanceMethod(view.getTag(), "getDate");
            return ((CalendarCellView) view).isCurrentMonth() && String.format("%tF", date).equals(day) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The device at a place: fine location allowed, GPS on, and its fix there. */
    public static void locatedAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
    }

    /** What comes back when the value is written to a parcel and read again, as an intent or saved state does. */
    public static <T extends Parcelable> T throughAParcel(T sent, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }
}
