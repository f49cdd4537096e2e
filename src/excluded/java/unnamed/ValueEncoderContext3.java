/*
 * Single-value encoding context that writes one value for the current field descriptor through the
 * parent encoder. Encoding a second value on the same context throws EncodingException. The caller
 * must set name and skipDefault before encoding, since the constructor leaves name null.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext3 implements ValueEncoderContext {
    public final ProtoEncoder6 parent;
    public FieldDescriptor name;
    public boolean hasValue = false;
    public boolean skipDefault = false;

    public ValueEncoderContext3(ProtoEncoder6 protoEncoder6) {
        this.parent = protoEncoder6;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        // hasValue is set before the parent call, so the context counts as used even if the parent
        // throws.
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.parent.encodeObject(this.name, str, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext encodeBoolean(boolean z) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        // Booleans are written as ints: true as 1, false as 0.
        this.parent.encodeInt(this.name, z ? 1 : 0, this.skipDefault);
        return this;
    }
}
