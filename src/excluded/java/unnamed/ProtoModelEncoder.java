/*
 * Exposes one shared encoder for TelemetryEvent values. When the class loads, its static block
 * nests four singleton maps keyed by ProtoModel.class, tagged 2, 3 and 4 around a
 * ProtobufAnnotation numbered 1, and passes the result to CharSequenceAppender.accept.
 */
package unnamed;

import java.io.IOException;

public final class ProtoModelEncoder implements ObjectEncoder3 {
    public static final ProtoModelEncoder INSTANCE = new ProtoModelEncoder();

    static {
        CharSequenceAppender.accept(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TelemetryEvent event = (TelemetryEvent) obj;
        throw null;
    }
}
