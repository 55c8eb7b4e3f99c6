// Stand-in for Firebase In-App Messaging's display callbacks interface (not served).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
