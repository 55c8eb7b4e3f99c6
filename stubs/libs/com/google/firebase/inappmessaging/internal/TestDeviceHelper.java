// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's TestDeviceHelper. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.inappmessaging.internal;

public class TestDeviceHelper {
    public Preferences a;
    public boolean b;
    public boolean c;
    public int d;

    public interface Preferences {
        void b(String key, boolean value);
    }
}
