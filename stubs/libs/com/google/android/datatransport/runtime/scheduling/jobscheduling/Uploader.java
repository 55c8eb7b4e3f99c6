// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): datatransport's Uploader. Only the members those
// classes touch; nothing in the app starts it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    public ClientHealthMetricsStore clientHealthMetricsStore;
}
