/*
 * Encoder singleton for EmptyHolder17 whose static initializer registers a nested chain of
 * MarkerAnnotation maps with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class EmptyHolder17Encoder implements ObjectEncoder3 {
    public static final EmptyHolder17Encoder INSTANCE = new EmptyHolder17Encoder();

    static {
        // The innermost map holds FieldTag 1, and each wrapping level pairs the previous map with
        // withIndex 2, 3 and 4 in turn, so four levels are registered once, when the class loads.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(
                MarkerAnnotation.class,
                CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(
                        MarkerAnnotation.class,
                        CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(
                                MarkerAnnotation.class,
                                CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(
                                        MarkerAnnotation.class,
                                        new FieldTag(1)),
                                        2)),
                                3)),
                        4))
        );
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EmptyHolder17 holder = (EmptyHolder17) value;
        throw null;
    }
}
