// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Crashlytics' CrashlyticsCore (its breadcrumb log). Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsCore {
    public final List<String> log = new ArrayList<>();

    public void log(String message) {
        log.add(message);
    }
}
