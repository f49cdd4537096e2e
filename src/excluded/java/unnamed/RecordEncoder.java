/*
 * Singleton ObjectEncoder3 for ProtoRecord messages. Its static initializer nests
 * ProtobufAnnotation 1 inside field wrappers numbered 2 and 3, each keyed by ProtoModel, then
 * builds the descriptor.
 */
package unnamed;

import java.io.IOException;

public final class RecordEncoder implements ObjectEncoder3 {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    // Builds the field descriptor; the result is not kept.
    static {
        CharSequenceAppender.build(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.field(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.field(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object messageobj, Object obj) throws IOException {
        // A messageobj that is not a ProtoRecord fails here with ClassCastException.
        ProtoRecord message = (ProtoRecord) messageobj;
        throw null;
    }
}
