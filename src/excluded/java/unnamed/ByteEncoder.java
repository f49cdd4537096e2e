/*
 * Exposes one shared encoder instance and performs a single registration when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class ByteEncoder implements ObjectEncoder3 {
    public static final ByteEncoder INSTANCE = new ByteEncoder();

    static {
        // Built innermost first: a FieldTag(1) goes into a single-entry map keyed by
        // MarkerAnnotation.class, and that map is tagged 2 by withTag. The wrap-and-tag step
        // repeats for tags 3 through 7, and the outermost result is registered once.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object value, Object context) throws IOException {
        EncodedPayload payload = (EncodedPayload) value;
        throw null;
    }
}
