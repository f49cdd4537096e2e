package unnamed;

import java.io.IOException;

/**
 * A single shared encoder. The static block runs once, when the class loads, and builds annotation
 * maps with FieldTag 1.
 */
public final class EventRecordEncoder implements ObjectEncoder3 {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    static {
        Class<MarkerAnnotation> annotationType = MarkerAnnotation.class;
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                CharSequenceAppender.append(DebugTelemetryHandler.singletonMap(annotationType, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EventRecord record = (EventRecord) value;
        throw null;
    }
}
