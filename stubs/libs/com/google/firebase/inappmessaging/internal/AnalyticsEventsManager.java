// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's AnalyticsEventsManager. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.inappmessaging.internal;

import java.util.Set;

public class AnalyticsEventsManager {
    public Handle handle;

    public interface Handle {
        void registerEventNames(Set<String> eventNames);
    }
}
