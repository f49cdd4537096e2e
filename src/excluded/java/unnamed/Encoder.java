/*
 * Implements ObjectEncoder3 for EmptyMarker13 values through one shared INSTANCE; loading the
 * class first runs a static registration with CharSequenceAppender keyed by MarkerAnnotation.
 */
package unnamed;

import java.io.IOException;

public final class Encoder implements ObjectEncoder3 {
    public static final Encoder INSTANCE = new Encoder();

    static {
        Class<MarkerAnnotation> annotationClass = MarkerAnnotation.class;
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(annotationClass, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object marker, Object encoder) throws IOException {
        // A marker that is not an EmptyMarker13 fails here with ClassCastException.
        EmptyMarker13 emptyMarker = (EmptyMarker13) marker;
        throw null;
    }
}
