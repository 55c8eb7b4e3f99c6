// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's TestDeviceHelper. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.inappmessaging.internal;

public class TestDeviceHelper {
    public Preferences preferences;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;

    public interface Preferences {
        void setBooleanPreference(String key, boolean value);
    }
}
