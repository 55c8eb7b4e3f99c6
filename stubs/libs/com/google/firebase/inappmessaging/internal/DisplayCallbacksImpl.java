// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's DisplayCallbacksImpl. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    public final InAppMessage inAppMessage;
    public final String campaignId;
    public boolean impressed;

    public DisplayCallbacksImpl(Object a, Object b, Object c, Object d, Object e, Object f, Object g,
                                InAppMessage inAppMessage, String campaignId) {
        this.inAppMessage = inAppMessage;
        this.campaignId = campaignId;
    }

    public static void a(DisplayCallbacksImpl callbacks) {
        callbacks.impressed = true;
    }
}
