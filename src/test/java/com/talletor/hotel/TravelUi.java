package com.talletor.hotel;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.talletor.common.DashboardFragment;
import com.talletor.common.activity.HomeActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.Ui;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Small UI steps shared by the bus and hotel tests: tapping a home tile and a day in the date picker. */
public final class TravelUi {
    private TravelUi() {
    }

    /** Taps a redemption tile of the home dashboard, as a signed-in member does. */
    public static void tapTile(HomeActivity home, String label) {
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.containerBase).getChildFragmentManager().getFragments()) {
            if (!(f instanceof DashboardFragment)) continue;
            RecyclerView tiles = ((DashboardFragment) f).gvRedemption;
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (Ui.texts(tiles.getChildAt(i)).contains(label)) {
                    Ui.click(tiles.getChildAt(i));
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** The screen added last to a container that stacks its screens (headless fragments are passed over). */
    public static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--)
            if (fragments.get(i).getView() != null) return fragments.get(i);
        throw new AssertionError("no screen");
    }

    /** Days from today, at midnight. */
    public static Date daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Taps the day in the date picker dialog that is showing, as a user does. */
    public static void tapDay(Date day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarPickerView calendar = dialog.findViewById(R.id.calendar_view);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 8000);
        View cell = find(calendar, day);
        assertNotNull("day " + day, cell);
        cell.performClick();
        ServerTest.settle();
    }

    private static View find(View view, Date day) {
        if (view instanceof CalendarCellView && ((CalendarCellView) view).isCurrentMonth() && sameDay(dateOf(view.getTag()), day))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The day of a cell (its tag is the library's package-private cell descriptor). */
    private static Date dateOf(Object descriptor) {
        try {
            java.lang.reflect.Method getDate = descriptor.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return (Date) getDate.invoke(descriptor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean sameDay(Date a, Date b) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTime(a);
        y.setTime(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }
}
