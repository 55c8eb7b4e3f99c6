// Stand-in for the Matomo SDK's MatomoApplication (not served): the Application that owns the tracker.
package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public abstract class MatomoApplication extends Application {
    private Tracker tracker;

    public Matomo getMatomo() {
        return Matomo.getInstance(this);
    }

    public synchronized Tracker getTracker() {
        if (tracker == null) tracker = onCreateTrackerConfig().build(getMatomo());
        return tracker;
    }

    public abstract TrackerBuilder onCreateTrackerConfig();
}
