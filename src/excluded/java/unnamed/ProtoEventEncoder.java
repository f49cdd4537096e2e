/*
 * Provides a single shared encoder instance whose class setup registers property metadata for
 * MarkerAnnotation. The static block runs once, when the class is first used.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEventEncoder implements ObjectEncoder3 {
    public static final ProtoEventEncoder INSTANCE = new ProtoEventEncoder();

    static {
        Class<MarkerAnnotation> type1 = MarkerAnnotation.class;
        Class<MarkerAnnotation> type2 = MarkerAnnotation.class;
        Class<MarkerAnnotation> type3 = MarkerAnnotation.class;
        Class<MarkerAnnotation> type4 = MarkerAnnotation.class;
        Class<MarkerAnnotation> type5 = MarkerAnnotation.class;
        Class<MarkerAnnotation> type6 = MarkerAnnotation.class;
        // Java evaluates the nested arguments innermost first. So MarkerAnnotationImpl(1) is put
        // for type1, then each result is tagged with 2 through 7 and put again, one level at a
        // time outward. All seven class references are the same MarkerAnnotation class, and the
        // value returned by build is discarded.
        CharSequenceAppender.build(MarkerPropertyBuilder.put(MarkerAnnotation.class,
                CharSequenceAppender.tagged(MarkerPropertyBuilder.put(type6,
                CharSequenceAppender.tagged(MarkerPropertyBuilder.put(type5, CharSequenceAppender.tagged(MarkerPropertyBuilder.put(type4, CharSequenceAppender.tagged(MarkerPropertyBuilder.put(type3, CharSequenceAppender.tagged(MarkerPropertyBuilder.put(type2, CharSequenceAppender.tagged(MarkerPropertyBuilder.put(type1, new MarkerAnnotationImpl(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void encode(Object m, Object context) throws IOException {
        ProtoEvent eventContext = (ProtoEvent) m;
        throw null;
    }
}
