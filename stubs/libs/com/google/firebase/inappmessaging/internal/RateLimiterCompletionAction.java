// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): a Firebase In-App Messaging lambda class (rate limiter completion). Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Action;

public final class RateLimiterCompletionAction implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public RateLimiterCompletionAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
