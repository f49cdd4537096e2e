/*
 * Encoder for EventPayload values, shared through INSTANCE. Loading the class runs a static step
 * that builds a nested tag chain and passes it to CharSequenceAppender.seal.
 */
package unnamed;

import java.io.IOException;

public final class EventPayloadEncoder implements ObjectEncoder3 {
    public static final EventPayloadEncoder INSTANCE = new EventPayloadEncoder();

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value that is not an EventPayload fails this cast with ClassCastException.
        EventPayload payload = (EventPayload) value;
        throw null;
    }

    static {
        // The chain wraps a MarkerAnnotation-keyed map around FieldTag(1), then applies indices 2
        // and 3.
        CharSequenceAppender.seal(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }
}
