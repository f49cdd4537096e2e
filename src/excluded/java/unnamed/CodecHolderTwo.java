/*
 * Exposes a shared encoder instance whose static block nests MarkerAnnotation pairs five levels
 * deep around a TagAnnotation(1), then hands the outermost pair to FieldTags.complete.
 */
package unnamed;

import java.io.IOException;

public final class CodecHolderTwo implements PayloadEncoder {
    public static final CodecHolderTwo INSTANCE = new CodecHolderTwo();

    static {
        Class<MarkerAnnotation> innermost = MarkerAnnotation.class;
        Class<MarkerAnnotation> inner = MarkerAnnotation.class;
        Class<MarkerAnnotation> middle = MarkerAnnotation.class;
        Class<MarkerAnnotation> outer = MarkerAnnotation.class;
        // Built from the inside out: each level passes the pair below it through FieldTags.tag
        // with 2, 3, 4 and then 5.
        FieldTags.complete(AnnotationPairs.pair(MarkerAnnotation.class, FieldTags.tag(AnnotationPairs.pair(outer, FieldTags.tag(AnnotationPairs.pair(middle, FieldTags.tag(AnnotationPairs.pair(inner, FieldTags.tag(AnnotationPairs.pair(innermost, new TagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.PayloadEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        AnnotatedTwo annotatedTwo = (AnnotatedTwo) obj;
        throw null;
    }
}
