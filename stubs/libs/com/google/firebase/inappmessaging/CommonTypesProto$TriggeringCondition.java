// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's TriggeringCondition proto. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.inappmessaging;

public class CommonTypesProto$TriggeringCondition {
    public Event getEvent() {
        return new Event();
    }

    public static class Event {
        public String getName() {
            return "";
        }
    }
}
