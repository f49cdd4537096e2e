/*
 * Exposes one shared encoder instance. When the class loads, it registers a single-entry map keyed
 * by ProtoModel.class around a ProtobufAnnotation(1), which is tagged 2 and then wrapped and
 * tagged 3 by EncoderField.withTag.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder implements ObjectEncoder3 {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    static {
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object value, Object context) throws IOException {
        EncodedMessage message = (EncodedMessage) value;
        throw null;
    }
}
