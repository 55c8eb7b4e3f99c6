/*
 * Rejects every value it is given by throwing an EncodingException that names the value's
 * canonical class, for types that have no registered encoder.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object context) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The value must be non-null because its class is read. A local or anonymous class has a
        // null canonical name, so the message ends in "null".
        throw new EncodingException(android.support.v4.media.TextAndViewHelpers.newStringBuilder("Couldn't find encoder for type ").append(value.getClass().getCanonicalName()).toString());
    }
}
