/*
 * Lets a single value be written through the output writer. Each encode method sets valueEncoded
 * and forwards the value to the writer with the current encoder and ignoreDefault setting. A
 * second encode on the same context throws EncodingException, so one context carries at most one
 * value.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext2 implements AY2 {

    public zs0 encoder;
    public boolean valueEncoded;
    public boolean ignoreDefault;

    public final ProtoFieldWriter output;

    public ValueEncoderContext2(ProtoFieldWriter output) {
        this.valueEncoded = false;
        this.ignoreDefault = false;
        this.output = output;
    }

    @Override
    public final AY2 Code(String value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueEncoded = true;
            this.output.writeValue(this.encoder, value, this.ignoreDefault);
            return this;
        }
    }

    @Override
    public final AY2 Z(boolean value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueEncoded = true;
            // Booleans are written as integers: true as 1 and false as 0.
            this.output.writeInt(this.encoder, (value ? 1 : 0), this.ignoreDefault);
            return this;
        }
    }
}
