/*
 * Holds one shared encoder for CompositeEvent values. Its class initializer builds four nested
 * single-entry maps, all keyed by MarkerAnnotation, and passes the outermost one to
 * CharSequenceAppender.seal.
 */
package unnamed;

import java.io.IOException;

public final class CompositeEventEncoder implements ObjectEncoder3 {

    public static final CompositeEventEncoder INSTANCE = new CompositeEventEncoder();

    static {
        // All three locals name the same class and serve only as keys for the inner levels.
        Class<MarkerAnnotation> innerClass = MarkerAnnotation.class;
        Class<MarkerAnnotation> middleClass = MarkerAnnotation.class;
        Class<MarkerAnnotation> outerClass = MarkerAnnotation.class;
        // Built from the inside out: FieldTag(1) is wrapped with tag 2, that map with tag 3, and
        // that one with tag 4, before the final MarkerAnnotation key is added.
        CharSequenceAppender.seal(
                DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                        CharSequenceAppender.withTag(
                                DebugTelemetryHandler.singletonMap(outerClass,
                                        CharSequenceAppender.withTag(
                                                DebugTelemetryHandler.singletonMap(middleClass,
                                                        CharSequenceAppender.withTag(
                                                                DebugTelemetryHandler.singletonMap(innerClass, new FieldTag(1)), 2)),
                                                3)),
                                4)));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        CompositeEvent protoEncodableVal = (CompositeEvent) obj;
        throw null;
    }
}
