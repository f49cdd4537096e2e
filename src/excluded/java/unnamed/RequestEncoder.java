/*
 * Encoder kept as a shared instance. Its static block builds a descriptor from MarkerAnnotation
 * with FieldTag 1 at class load, and encode casts its input to RequestMessage.
 */
package unnamed;

import java.io.IOException;

public final class RequestEncoder implements ObjectEncoder3 {
    public static final RequestEncoder instance = new RequestEncoder();

    static {
        CharSequenceAppender.descriptorOf(AnnotationMaps.of(MarkerAnnotation.class, new FieldTag(1)));
    }

    // Always fails with a NullPointerException after the type check.
    @Override
    public final void encode(Object obj, Object userData) throws IOException {
        RequestMessage message = (RequestMessage) obj;
        throw null;
    }
}
