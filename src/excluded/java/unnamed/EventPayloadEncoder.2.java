package unnamed;

import java.io.IOException;

/**
 * Shared singleton encoder. INSTANCE is the only instance created here.
 */
public final class EventPayloadEncoder implements ObjectEncoder3 {
    public static final EventPayloadEncoder INSTANCE = new EventPayloadEncoder();

    static {
        // The static setup builds field descriptors tagged 1 through 6. The innermost call holds
        // tag 1.
        CharSequenceAppender.build(DebugTelemetryHandler.wrap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.wrap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.wrap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.wrap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.wrap(MarkerAnnotation.class, CharSequenceAppender.append(DebugTelemetryHandler.wrap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventPayload payload = (EventPayload) obj;
        throw null;
    }
}
