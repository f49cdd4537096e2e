/*
 * Serializes a ParsedRequest into a byte array using encoders looked up by class. encode wraps a
 * fresh output stream in an EncoderContext that carries both encoder maps and the fallback
 * encoder. It then hands the request to the encoder registered for ParsedRequest.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ProtoEncoder8 {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ThrowingEncoder fallbackEncoder;

    public ProtoEncoder8(HashMap objectEncoders, HashMap valueEncoders, ThrowingEncoder throwingEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = throwingEncoder;
    }

    public final byte[] encode(ParsedRequest parsedRequest) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HashMap encoders = this.objectEncoders;
            EncoderContext encoderContext = new EncoderContext(byteArrayOutputStream, encoders, this.valueEncoders, this.fallbackEncoder);
            // The map entry must be an ObjectEncoder3; a missing entry raises EncodingException.
            BaseEncoder encoder = (ObjectEncoder3) encoders.get(ParsedRequest.class);
            if (encoder == null) {
                throw new EncodingException("No encoder for ".concat(String.valueOf(ParsedRequest.class)));
            }
            encoder.encode(parsedRequest, encoderContext);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
