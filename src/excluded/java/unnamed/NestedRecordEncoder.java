/*
 * Singleton ObjectEncoder3 for NestedRecord values. Its static initializer nests three
 * single-entry maps keyed by MarkerAnnotation.class, starting from MarkerAnnotationImpl(1) and
 * wrapping the inner levels with tags 2 and 3. The outermost map then goes to
 * CharSequenceAppender.build.
 */
package unnamed;

import java.io.IOException;

public final class NestedRecordEncoder implements ObjectEncoder3 {
    public static final NestedRecordEncoder INSTANCE = new NestedRecordEncoder();

    static {
        Class<MarkerAnnotation> innerType = MarkerAnnotation.class;
        Class<MarkerAnnotation> outerType = MarkerAnnotation.class;
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(outerType,
                        CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(innerType, new MarkerAnnotationImpl(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object conversionContext) throws IOException {
        NestedRecord record = (NestedRecord) obj;
        throw null;
    }
}
