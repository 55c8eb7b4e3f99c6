// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): datatransport's ClientHealthMetricsStore. Only the members those
// classes touch; nothing in the app starts it.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object p();

    void g();
}
