// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): protobuf-lite's Internal.ProtobufList type. Only the members those
// classes touch; nothing in the app starts it.
package com.google.protobuf;

import java.util.List;

public final class Internal {
    private Internal() {
    }

    public interface ProtobufList<E> extends List<E> {
    }
}
