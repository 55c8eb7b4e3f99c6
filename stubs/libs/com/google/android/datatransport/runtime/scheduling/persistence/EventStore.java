// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): datatransport's EventStore. Only the members those
// classes touch; nothing in the app starts it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    int k();

    Iterable<TransportContext> loadActiveContexts();
}
