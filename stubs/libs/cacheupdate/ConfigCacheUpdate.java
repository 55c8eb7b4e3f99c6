// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): a Firebase Remote Config lambda class (the cache write's continuation). Only the members those
// classes touch; nothing in the app starts it.
package cacheupdate;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigCacheUpdate implements SuccessContinuation<Void, ConfigContainer> {
    private final ConfigContainer configs;

    public ConfigCacheUpdate(ConfigCacheClient client, ConfigContainer configs) {
        this.configs = configs;
    }

    @Override
    public Task<ConfigContainer> then(Void unused) {
        return Tasks.forResult(configs);
    }
}
