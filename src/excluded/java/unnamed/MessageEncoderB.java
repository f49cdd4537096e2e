/*
 * Singleton encoder for EncodedRecord values.
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoderB implements ObjectEncoder3 {
    public static final MessageEncoderB INSTANCE = new MessageEncoderB();

    static {
        // Builds a nested chain with CharSequenceAppender, starting from FieldTag 1 and appending
        // the numbers 2 through 7 one level at a time. Each level is wrapped in a singleton map
        // keyed by MarkerAnnotation.
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    public final void encode(Object obj, Object obj2) throws IOException {
        // Any first argument that is not an EncodedRecord fails here with ClassCastException.
        EncodedRecord encodedRecord = (EncodedRecord) obj;
        throw null;
    }
}
