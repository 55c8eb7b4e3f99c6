package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Writes the value straight into the ValueEncoderContext as a String or a Boolean, chosen by kind.
 */
public final class PrimitiveEncoder implements ValueEncoder {
    // 0 encodes a String, any other value encodes a Boolean
    public final int kind;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0 :
                // A value of the wrong type fails here with ClassCastException before anything is
                // written.
                String str = (String) obj;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                valueEncoderContext.add(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) obj2;
                valueEncoderContext2.add(bool);
                return;
        }
    }

    /**
     * There is no range check. Every nonzero kind, including negatives, takes the Boolean path.
     */
    public PrimitiveEncoder(int i) {
        this.kind = i;
    }
}
