// Stand-in for a library internal that the shrinker merged into the app's helper classes
// (androidx.core.view.inputmethod.MultiCallback, ServiceCallback, app.*): firebase-encoders' ValueEncoder. Only the members those
// classes touch; nothing in the app starts it.
package com.google.firebase.encoders;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
