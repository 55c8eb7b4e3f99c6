/*
 * Writes a single String or Boolean into a ValueEncoderContext, with the type chosen once by the
 * kind given at construction.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    // 0 encodes a String, any other value encodes a Boolean
    public final int kind;

    /**
     * Kind 0 casts the value to String, and any other kind casts it to Boolean. A value of the
     * other type throws ClassCastException before anything is written.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0 :
                String text = (String) value;
                ValueEncoderContext stringContext = (ValueEncoderContext) context;
                stringContext.add(text);
                return;
            default:
                Boolean flag = (Boolean) value;
                ValueEncoderContext booleanContext = (ValueEncoderContext) context;
                booleanContext.add(flag);
                return;
        }
    }

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }
}
