// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase In-App Messaging's FetchEligibleCampaignsResponse proto. Only the members those
// classes touch; nothing in the app starts it.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.Collections;
import java.util.List;

public class FetchEligibleCampaignsResponse {
    public List<Object> A() {
        return Collections.emptyList();
    }

    public long z() {
        return 0L;
    }
}
