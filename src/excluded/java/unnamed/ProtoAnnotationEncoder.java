/*
 * Singleton ObjectEncoder3 whose static initializer passes a FieldTag(1) marker map, tagged 2, to
 * CharSequenceAppender.build. encode casts its input to Message2 and then throws a
 * NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class ProtoAnnotationEncoder implements ObjectEncoder3 {
    public static final ProtoAnnotationEncoder INSTANCE = new ProtoAnnotationEncoder();

    static {
        CharSequenceAppender.build(PropertyMaps.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tagged(PropertyMaps.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        Message2 annotation = (Message2) object;
        throw null;
    }
}
