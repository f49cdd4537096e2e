/*
 * Encoder for MetricRecord values, shared through INSTANCE. Loading the class nests four
 * AnnotationMaps.singletonMap calls keyed by MarkerAnnotation.class, the innermost holding
 * FieldTag(1) and the outer three wrapped by CharSequenceAppender.tagged with 2, 3 and 4, and
 * registers the result with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class MetricRecordEncoder implements ObjectEncoder3 {
    public static final MetricRecordEncoder INSTANCE = new MetricRecordEncoder();

    static {
        Class<MarkerAnnotation> firstTagType = MarkerAnnotation.class;
        Class<MarkerAnnotation> secondTagType = MarkerAnnotation.class;
        Class<MarkerAnnotation> thirdTagType = MarkerAnnotation.class;
        CharSequenceAppender.register(AnnotationMaps.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tagged(AnnotationMaps.singletonMap(thirdTagType, CharSequenceAppender.tagged(AnnotationMaps.singletonMap(secondTagType, CharSequenceAppender.tagged(AnnotationMaps.singletonMap(firstTagType, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a MetricRecord fails this cast with ClassCastException first.
        MetricRecord record = (MetricRecord) value;
        // Always throws a NullPointerException.
        throw null;
    }
}
