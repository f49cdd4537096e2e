/*
 * Singleton ObjectEncoder3 whose static initializer nests a FieldTag(1) marker map inside
 * CharSequenceAppender.tagged layers 2 and 3 before calling build. encode casts its input to
 * ProtoMessage and then throws a NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class ProtoMessageEncoder implements ObjectEncoder3 {
    public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

    static {
        CharSequenceAppender.build(PropertyMaps.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tagged(PropertyMaps.singletonMap(MarkerAnnotation.class, CharSequenceAppender.tagged(PropertyMaps.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        ProtoMessage message = (ProtoMessage) object;
        throw null;
    }
}
