/*
 * Sends analytics events through the application's Matomo tracker. Both tracking methods need a
 * live activity whose Application is a MatomoApplication. Each attaches the member's available
 * points as dimension 1 and a fixed platform label as dimension 2, and passes the amount through
 * eventValue so that non-numeric text gives no value. trackEvent first sets the tracker's user id
 * from the session. getServiceCategory maps service id strings to category labels.
 */
package com.talletor.matomo;

import android.text.TextUtils;

import com.talletor.common.activity.BaseActivity;
import com.talletor.member.SessionManager;
import com.talletor.utility.Utils;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.extra.TrackHelper;

public class MatomoUtils {

    public static void trackEvent(BaseActivity mActivity, String amount, String category, String action, String productName, String currency) {
        // A null or finishing activity makes the call do nothing, so no event is sent while the
        // screen is closing.
        if (mActivity != null && !mActivity.isFinishing()) {
            Tracker tracker = ((MatomoApplication) mActivity.getApplication()).getTracker();
            // Stays empty for a guest, so a logged-out call replaces any earlier user id on the
            // tracker and in its stored preference.
            String uniqueCustomerId = "";

            if (Utils.isLoggedIn()) {
                uniqueCustomerId = SessionManager.getInstance().getApplicationData().getUniqueCustomerId();
            }

            tracker.setUserId(uniqueCustomerId);

            // Saves the same id under the tracker's user id preference key, in addition to setting
            // it on the tracker object above.
            tracker.getPreferences().edit().putString("tracker.userid", uniqueCustomerId).apply();

            // With no category, the event is sent with an empty category string. Both branches
            // send the same dimensions, name and value; they differ only in the category and in
            // the order of the name and value calls.
            if (TextUtils.isEmpty(category)) {
                String pointsText = getAvailablePointsText();
                TrackHelper.Dimension dimension = TrackHelper.track().dimension(1, pointsText);
                dimension = dimension.dimension(2, "Android");
                TrackHelper.EventBuilder builder = dimension.event("", action);
                // A Matomo event value is a number: the amount, or none when it is not numeric.
                builder.value(eventValue(amount));
                builder.name(productName);
                builder.with(tracker);
            } else {
                String pointsText = getAvailablePointsText();
                TrackHelper.Dimension dimension = TrackHelper.track().dimension(1, pointsText);
                dimension = dimension.dimension(2, "Android");
                TrackHelper.EventBuilder builder = dimension.event(category, action);
                builder.name(productName);
                builder.value(eventValue(amount));
                builder.with(tracker);

            }
        }
    }

    /**
     * Works like trackEvent, but sets no user id and always sends the fixed event name USER.
     */
    public static void trackUserEvent(BaseActivity mActivity, String amount, String category,
                                      String action, String currency) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Tracker tracker = ((MatomoApplication) mActivity.getApplication()).getTracker();
            String pointsText = getAvailablePointsText();
            TrackHelper.Dimension dimension = TrackHelper.track().dimension(1, pointsText);
            dimension = dimension.dimension(2, "Android");
            TrackHelper.EventBuilder builder = dimension.event(category, action);
            builder.value(eventValue(amount));
            builder.name("USER");
            builder.with(tracker);
        }
    }

    /**
     * Returns "0" for a guest. For a member it returns the session's available points turned into
     * text by string concatenation, so the text follows that value's own string form.
     */
    public static String getAvailablePointsText() {

        String text = "0";
        if (Utils.isLoggedIn()) {
            text = "" + SessionManager.getInstance().getApplicationData().getAvailablePoints();
        }

        return text;
    }

    /**
     * Returns null when the id matches no case, and two different ids both map to RECHARGE. A null
     * serviceId throws NullPointerException, as any switch on a null String does.
     */
    public static String getServiceCategory(String serviceId) {
        String category = null;

        switch (serviceId) {

            case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                category = "RECHARGE";
                break;

            case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                category = "BILL_PAYMENT";
                break;

            case "df7691da-282f-11e8-931f-00155dc905b9":
                category = "BUS";
                break;

            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                category = "HOTEL";
                break;

            case "ac8469c0-d430-11e7-960e-00155dc90735":
                category = "MOVIE";
                break;

            case "a875d9e5-f928-11e8-83a3-00155dc997a9":
                category = "JPMILES";
                break;

            case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                category = "OFFERS";
                break;

            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                category = "GIFT_VOUCHER";
                break;

            case "825362de-db45-11e7-960e-00155dc90735":
                category = "MERCHANDISE";
                break;

            case "ba28f740-da29-11e7-960e-00155dc90735":
                category = "FLIGHT";
                break;

            case "211b1a96-17e3-11e9-ba4d-00155dc955da":
                category = "DONATION";
                break;

            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                category = "RECHARGE";
                break;

        }

        return category;
    }


    /**
     * Parses with Float.valueOf and turns any failure into null instead of an exception. For
     * example, "150.50" gives 150.5, while null, "" or "1,200" give null, and the event then
     * carries no value.
     */
    public static Float eventValue(String amount) {
        try {
            return Float.valueOf(amount);
        } catch (Exception e) {
            return null;
        }
    }
}
