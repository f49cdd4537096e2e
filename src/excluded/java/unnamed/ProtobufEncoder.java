/*
 * Singleton ObjectEncoder3 for ProtoPayload values. Its static initializer builds a chain of
 * nested field annotations once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class ProtobufEncoder implements ObjectEncoder3 {
    /**
     * Shared instance; the class has no per-instance fields, so one object serves every caller.
     */
    public static final ProtobufEncoder INSTANCE = new ProtobufEncoder();

    static {
        // Builds the nested field annotations for tags 1 to 6; the result is not kept.
        CharSequenceAppender.build(TelemetryHooks.annotate(ProtoModel.class,
                FieldTags.withTag(TelemetryHooks.annotate(ProtoModel.class,
                FieldTags.withTag(TelemetryHooks.annotate(ProtoModel.class,
                FieldTags.withTag(TelemetryHooks.annotate(ProtoModel.class,
                FieldTags.withTag(TelemetryHooks.annotate(ProtoModel.class,
                FieldTags.withTag(TelemetryHooks.annotate(ProtoModel.class,
                new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoPayload payload = (ProtoPayload) obj;
        throw null;
    }
}
