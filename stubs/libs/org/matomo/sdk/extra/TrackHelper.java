// Stand-in for the Matomo SDK's TrackHelper (not served): builds events with custom dimensions and
// hands them to Tracker.track.
package org.matomo.sdk.extra;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {
    protected final TrackMe baseTrackMe;

    private TrackHelper(TrackMe baseTrackMe) {
        this.baseTrackMe = baseTrackMe != null ? baseTrackMe : new TrackMe();
    }

    public static TrackHelper track() {
        return new TrackHelper(new TrackMe());
    }

    public static TrackHelper track(TrackMe base) {
        return new TrackHelper(base);
    }

    public Dimension dimension(int id, String value) {
        return new Dimension(baseTrackMe).dimension(id, value);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    public static class Dimension extends TrackHelper {
        Dimension(TrackMe base) {
            super(base);
        }

        @Override
        public Dimension dimension(int id, String value) {
            CustomDimension.setDimension(baseTrackMe, id, value);
            return this;
        }
    }

    public static class EventBuilder {
        private final TrackHelper helper;
        private final String category;
        private final String action;
        private String name;
        private Float value;

        EventBuilder(TrackHelper helper, String category, String action) {
            this.helper = helper;
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public EventBuilder value(Float value) {
            this.value = value;
            return this;
        }

        /**
         * Never sets URL_PATH, unlike the Matomo SDK's EventBuilder, which also offers path() and
         * writes that path into the event.
         */
        public TrackMe build() {
            TrackMe trackMe = new TrackMe(helper.baseTrackMe)
                    .set(QueryParams.EVENT_CATEGORY, category)
                    .set(QueryParams.EVENT_ACTION, action)
                    .set(QueryParams.EVENT_NAME, name);
            if (value != null) trackMe.set(QueryParams.EVENT_VALUE, String.valueOf(value));
            return trackMe;
        }

        public void with(Tracker tracker) {
            tracker.track(build());
        }
    }
}
