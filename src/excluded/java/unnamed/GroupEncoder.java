/*
 * Singleton ObjectEncoder3 for ProtoGroup messages. Its static initializer nests FieldTag 1 inside
 * tag wrappers numbered 2, 3 and 4, each keyed by MarkerAnnotation, then builds the descriptor.
 */
package unnamed;

import java.io.IOException;

public final class GroupEncoder implements ObjectEncoder3 {
    public static final GroupEncoder INSTANCE = new GroupEncoder();

    // Builds the field descriptor; the result is not kept.
    static {
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object messageobj, Object obj) throws IOException {
        // A messageobj that is not a ProtoGroup fails here with ClassCastException.
        ProtoGroup message = (ProtoGroup) messageobj;
        throw null;
    }
}
