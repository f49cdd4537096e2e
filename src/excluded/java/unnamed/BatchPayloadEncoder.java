/*
 * Encoder for BatchPayload values, shared through INSTANCE. Loading the class runs a static step
 * that builds a nested tag chain and passes it to CharSequenceAppender.seal.
 */
package unnamed;

import java.io.IOException;

public final class BatchPayloadEncoder implements ObjectEncoder3 {
    public static final BatchPayloadEncoder INSTANCE = new BatchPayloadEncoder();

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast means a value that is not a BatchPayload fails with ClassCastException.
        BatchPayload payload = (BatchPayload) value;
        throw null;
    }

    static {
        // The chain starts from a MarkerAnnotation-keyed map around FieldTag(1), then wraps it
        // with indices 2, 3 and 4, from the innermost out.
        CharSequenceAppender.seal(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)), 4)));
    }
}
