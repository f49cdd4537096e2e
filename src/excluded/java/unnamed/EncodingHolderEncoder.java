/*
 * Encoder singleton for EncodingHolder whose static initializer registers a nested chain of
 * MarkerAnnotation maps with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class EncodingHolderEncoder implements ObjectEncoder3 {
    public static final EncodingHolderEncoder INSTANCE = new EncodingHolderEncoder();

    static {
        // FieldTag 1 sits at the core and is wrapped in turn with withIndex 2, 3, 4 and 5, giving
        // five nested levels, one deeper than the EmptyHolder17 encoder; this runs once, on class
        // load.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(
                MarkerAnnotation.class,
                CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(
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
                                4)),
                        5))
        );
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncodingHolder holder = (EncodingHolder) value;
        throw null;
    }
}
