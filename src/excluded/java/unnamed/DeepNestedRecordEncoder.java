/*
 * Singleton ObjectEncoder3 for DeepNestedRecord values. Its static initializer nests four
 * single-entry maps keyed by MarkerAnnotation.class. The innermost holds MarkerAnnotationImpl(1),
 * and each outer map wraps the previous one through CharSequenceAppender.withTag with tags 2, 3
 * and 4. The outermost map then goes to CharSequenceAppender.build.
 */
package unnamed;

import java.io.IOException;

public final class DeepNestedRecordEncoder implements ObjectEncoder3 {
    public static final DeepNestedRecordEncoder INSTANCE = new DeepNestedRecordEncoder();

    static {
        Class<MarkerAnnotation> innerType = MarkerAnnotation.class;
        Class<MarkerAnnotation> middleType = MarkerAnnotation.class;
        Class<MarkerAnnotation> outerType = MarkerAnnotation.class;
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(outerType,
                        CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(middleType,
                                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(innerType, new MarkerAnnotationImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object conversionContext) throws IOException {
        DeepNestedRecord record = (DeepNestedRecord) obj;
        throw null;
    }
}
