// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): a Firebase Remote Config lambda class (writes a ConfigContainer to the cache). Only the members those
// classes touch; nothing in the app starts it.
package cachecall;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class ConfigCacheCallable implements Callable<Void> {
    private final ConfigCacheClient client;
    private final ConfigContainer configs;

    public ConfigCacheCallable(int kind, ConfigCacheClient client, ConfigContainer configs) {
        this.client = client;
        this.configs = configs;
    }

    @Override
    public Void call() {
        client.cached = configs;
        return null;
    }
}
