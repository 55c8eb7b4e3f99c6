// Stand-in for the Matomo SDK's TrackerBuilder (not served).
package org.matomo.sdk;

public class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private final String trackerName;

    /**
     * Stores apiUrl without checking it, unlike the Matomo SDK, whose constructor throws a
     * RuntimeException for a malformed URL.
     */
    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this.apiUrl, this.siteId, this.trackerName);
    }
}
