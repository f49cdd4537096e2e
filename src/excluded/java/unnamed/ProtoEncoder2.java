/*
 * Singleton ObjectEncoder3 for EncodedMessage values, whose static initializer registers field
 * metadata for ProtoModel.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder2 implements ObjectEncoder3 {
    public static final ProtoEncoder2 INSTANCE = new ProtoEncoder2();

    static {
        // Nests five single-entry maps keyed by ProtoModel, starting from ProtobufAnnotation(1)
        // and wrapping outward with indexes 2 through 5.
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withIndex(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withIndex(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withIndex(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withIndex(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;
        throw null;
    }
}
