// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Crashlytics' internal Utils (its shared executor). Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private Utils() {
    }
}
