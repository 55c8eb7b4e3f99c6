// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's FetchEligibleCampaignsResponse proto. Only the members those
// classes touch; nothing in the app starts it.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.Collections;
import java.util.List;

public class FetchEligibleCampaignsResponse {
    public List<Object> getMessagesList() {
        return Collections.emptyList();
    }

    public long getExpirationEpochTimestampMillis() {
        return 0L;
    }
}
