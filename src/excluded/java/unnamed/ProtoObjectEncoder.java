/*
 * Singleton ObjectEncoder3 for MessageValue objects. Its static initializer assembles a descriptor
 * for ProtoMarker by nesting annotate and withTag calls, with tag annotations 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class ProtoObjectEncoder implements ObjectEncoder3 {
    public static final ProtoObjectEncoder INSTANCE = new ProtoObjectEncoder();

    // Builds the tagged field descriptor; the result is not kept.
    static {
        Class<ProtoMarker> c = ProtoMarker.class;
        Class<ProtoMarker> c1 = ProtoMarker.class;
        DescriptorHelpers.build(AnnotationHelpers.annotate(ProtoMarker.class, TagHelpers.withTag(AnnotationHelpers.annotate(c1, TagHelpers.withTag(AnnotationHelpers.annotate(c, new TagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        MessageValue value = (MessageValue) o;
        throw null;
    }
}
