// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): datatransport's TransportScheduleCallback. Only the members those
// classes touch; nothing in the app starts it.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
