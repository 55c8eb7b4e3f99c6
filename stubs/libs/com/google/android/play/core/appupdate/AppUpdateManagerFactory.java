// Stand-in for Play Core in-app update: there is no Play Store here, so the manager it makes always
// answers that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
