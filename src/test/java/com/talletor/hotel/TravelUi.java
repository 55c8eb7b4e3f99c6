package com.talletor.hotel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.talletor.common.DashboardFragment;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.member.SessionManager;
import com.talletor.member.models.ProfileDetailModel;
import com.talletor.testing.Ui;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Small UI steps shared by the bus and hotel tests: tapping a home tile, the screen on top, a date days ahead. */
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

    /** Gives the signed-in member's saved profile this title, as the guest details screens read it. */
    public static void profileTitle(String title) {
        ApplicationDataModel member = SessionManager.getApplicationData();
        member.profileInformation = new Gson().fromJson("{\"title\":\"" + title + "\"}", ProfileDetailModel.class);
        SessionManager.saveApplicationData(member);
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
}
