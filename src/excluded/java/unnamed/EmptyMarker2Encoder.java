/*
 * Encoder singleton for EmptyMarker2 values. Loading the class registers MarkerAnnotation tag
 * metadata with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class EmptyMarker2Encoder implements ObjectEncoder3 {
    public static final EmptyMarker2Encoder INSTANCE = new EmptyMarker2Encoder();

    static {
        Class<MarkerAnnotation> type = MarkerAnnotation.class;
        // Two levels: FieldTag(1) keyed by MarkerAnnotation, wrapped by tag(..., 2) under the same
        // key.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tag(DebugTelemetryHandler.singletonMap(type, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EmptyMarker2 emptyMarker2 = (EmptyMarker2) obj;
        throw null;
    }
}
