// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): datatransport's WorkInitializer. Only the members those
// classes touch; nothing in the app starts it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
    public EventStore store;
    public WorkScheduler scheduler;
}
