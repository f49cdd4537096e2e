/*
 * Singleton ObjectEncoder3 for ProtoValue messages. Its static initializer nests FieldTag 1 inside
 * tag wrappers numbered 2 and 3, each keyed by MarkerAnnotation, then builds the descriptor.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoder implements ObjectEncoder3 {
    public static final ValueEncoder INSTANCE = new ValueEncoder();

    // Builds the field descriptor; the result is not kept.
    static {
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object messageobj, Object obj) throws IOException {
        // A messageobj that is not a ProtoValue fails here with ClassCastException.
        ProtoValue message = (ProtoValue) messageobj;
        throw null;
    }
}
