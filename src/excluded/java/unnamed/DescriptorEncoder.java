/*
 * Encoder kept as a shared instance. Its static block builds a descriptor from MarkerAnnotation
 * with FieldTag 1 once, when the class loads, and encode casts its input to DescriptorMessage.
 */
package unnamed;

import java.io.IOException;

public final class DescriptorEncoder implements ObjectEncoder3 {
    public static final DescriptorEncoder instance = new DescriptorEncoder();

    static {
        CharSequenceAppender.descriptorOf(AnnotationMaps.of(MarkerAnnotation.class, new FieldTag(1)));
    }

    // Always fails with a NullPointerException after the type check.
    @Override
    public final void encode(Object obj, Object userData) throws IOException {
        DescriptorMessage message = (DescriptorMessage) obj;
        throw null;
    }
}
