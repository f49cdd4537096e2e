/*
 * Encoder for LogRecord values, shared through INSTANCE. Loading the class nests
 * AnnotationMaps.singletonMap calls keyed by MarkerAnnotation.class, the innermost holding
 * FieldTag(1) and the outer two wrapped by CharSequenceAppender.tagged with 2 and 3, and registers
 * the result with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class LogRecordEncoder implements ObjectEncoder3 {
    public static final LogRecordEncoder INSTANCE = new LogRecordEncoder();

    static {
        Class<MarkerAnnotation> firstTagType = MarkerAnnotation.class;
        Class<MarkerAnnotation> secondTagType = MarkerAnnotation.class;
        CharSequenceAppender.register(AnnotationMaps.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tagged(AnnotationMaps.singletonMap(secondTagType, CharSequenceAppender.tagged(AnnotationMaps.singletonMap(firstTagType, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a LogRecord fails this cast with ClassCastException first.
        LogRecord record = (LogRecord) value;
        // Always throws a NullPointerException.
        throw null;
    }
}
