// Stand-in for the Matomo SDK's Tracker (not served): each tracked event, merged with the default
// values (user id, site id), is kept in a list (getTrackedEvents) instead of being sent.
package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final Matomo matomo;
    private final String trackerName;
    private final TrackMe defaultTrackMe = new TrackMe();
    private final List<TrackMe> trackedEvents = new ArrayList<>();

    Tracker(Matomo matomo, String apiUrl, int siteId, String trackerName) {
        this.matomo = matomo;
        this.trackerName = trackerName;
        defaultTrackMe.set(QueryParams.SITE_ID, String.valueOf(siteId));
        defaultTrackMe.set(QueryParams.USER_ID, getPreferences().getString("tracker.userid", null));
    }

    public TrackMe getDefaultTrackMe() {
        return defaultTrackMe;
    }

    public Tracker setUserId(String userId) {
        defaultTrackMe.set(QueryParams.USER_ID, userId);
        getPreferences().edit().putString("tracker.userid", userId).apply();
        return this;
    }

    public String getUserId() {
        return defaultTrackMe.get(QueryParams.USER_ID);
    }

    public SharedPreferences getPreferences() {
        return matomo.getContext().getSharedPreferences("org.matomo.sdk_" + trackerName, Context.MODE_PRIVATE);
    }

    /**
     * The API URL is ignored here: unlike Matomo's Tracker, which queues events for dispatch to
     * it, this only stores each event merged with the site and user defaults.
     */
    public synchronized Tracker track(TrackMe trackMe) {
        TrackMe event = new TrackMe(defaultTrackMe);
        event.putAll(trackMe);
        trackedEvents.add(event);
        return this;
    }

    public synchronized List<TrackMe> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
