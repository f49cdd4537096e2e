/*
 * Singleton encoder that, when its class loads, registers with EncoderRegistry a structure built
 * from nested map and tag calls.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayEncoder implements ObjectEncoder3 {
    public static final ByteArrayEncoder INSTANCE = new ByteArrayEncoder();

    static {
        // The innermost map carries ProtobufAnnotation(1), and each enclosing EncoderField.withTag
        // layer adds tags 2, 3, 4 and 5, with 5 outermost.
        EncoderRegistry.register(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MessageEncoderInput input = (MessageEncoderInput) value;
        throw null;
    }
}
