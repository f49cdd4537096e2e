/*
 * Exposes a shared encoder instance; its static block builds five nested MarkerAnnotation pairs,
 * tagged 1 through 5 from the innermost TagAnnotation outward, and passes the outermost pair to
 * FieldTags.complete.
 */
package unnamed;

import java.io.IOException;

public final class CodecHolder implements PayloadEncoder {
    public static final CodecHolder INSTANCE = new CodecHolder();

    static {
        Class<MarkerAnnotation> innermost = MarkerAnnotation.class;
        Class<MarkerAnnotation> inner = MarkerAnnotation.class;
        Class<MarkerAnnotation> middle = MarkerAnnotation.class;
        Class<MarkerAnnotation> outer = MarkerAnnotation.class;
        // Evaluation runs inside out: the innermost pair wraps TagAnnotation(1), and each
        // enclosing pair wraps the previous one after FieldTags.tag adds the next number.
        FieldTags.complete(AnnotationPairs.pair(MarkerAnnotation.class, FieldTags.tag(AnnotationPairs.pair(outer, FieldTags.tag(AnnotationPairs.pair(middle, FieldTags.tag(AnnotationPairs.pair(inner, FieldTags.tag(AnnotationPairs.pair(innermost, new TagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.PayloadEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        Annotated annotated = (Annotated) obj;
        throw null;
    }
}
