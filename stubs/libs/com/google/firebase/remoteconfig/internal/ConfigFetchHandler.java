// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase Remote Config's ConfigFetchHandler. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public Executor executor;
    public ConfigCacheClient fetchedConfigsCache;

    public FetchResponse fetchFromBackend(Date fetchTime, String installationId, String installationToken) throws FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigException("No remote config backend");
    }

    public static class FetchResponse {
        public int status;
        public ConfigContainer fetchedConfigs;
    }
}
