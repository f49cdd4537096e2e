/*
 * Singleton encoder for EmptyHolder8 values.
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoderA implements ObjectEncoder3 {
    public static final MessageEncoderA INSTANCE = new MessageEncoderA();

    static {
        // Builds a nested chain with CharSequenceAppender from FieldTag 1 and the numbers 2 and 3.
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }

    public final void encode(Object obj, Object obj2) throws IOException {
        // Any first argument that is not an EmptyHolder8 fails here with ClassCastException.
        EmptyHolder8 emptyHolder8 = (EmptyHolder8) obj;
        throw null;
    }
}
