// Stand-in for Firebase In-App Messaging (not served): keeps the suppression flag and the click
// listeners the app registers; no campaign is ever fetched, so no message is displayed.
// Fields a and e are the internals that androidx.core.view.inputmethod.MultiCallback reads.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    public DisplayCallbacksFactory displayCallbacksFactory;
    public FirebaseInAppMessagingDisplay display;
    private boolean messagesSuppressed;
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) instance = new FirebaseInAppMessaging();
        return instance;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        this.messagesSuppressed = suppressed != null && suppressed;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }
}
