// Stand-in for the Matomo SDK's TrackMe (one event's query parameters).
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

public class TrackMe {
    private final HashMap<String, String> values = new HashMap<>();

    public TrackMe() {
    }

    public TrackMe(TrackMe base) {
        values.putAll(base.values);
    }

    public synchronized TrackMe set(String key, String value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        return this;
    }

    public TrackMe set(QueryParams key, String value) {
        return set(key.toString(), value);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public String get(QueryParams key) {
        return get(key.toString());
    }

    public synchronized TrackMe putAll(TrackMe other) {
        values.putAll(other.values);
        return this;
    }

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
