// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): a Firebase In-App Messaging lambda class (writes a rate limit to storage). Only the members those
// classes touch; nothing in the app starts it.
package callables;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable<Object> {
    public final Object storage;
    public final Object value;
    public final int kind;

    public IndexedCallable(Object storage, Object value, int kind) {
        this.storage = storage;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return value;
    }
}
