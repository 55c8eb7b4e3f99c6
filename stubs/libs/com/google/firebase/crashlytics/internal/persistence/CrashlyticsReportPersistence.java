// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Crashlytics' CrashlyticsReportPersistence (its file-name constants). Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.crashlytics.internal.persistence;

public class CrashlyticsReportPersistence {
    public static final int e = 15;
}
