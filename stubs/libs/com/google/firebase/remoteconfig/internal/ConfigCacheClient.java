// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): Firebase Remote Config's ConfigCacheClient. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigCacheClient {
    public Executor executor;
    public ConfigContainer cached;
}
