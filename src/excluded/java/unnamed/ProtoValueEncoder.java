/*
 * Singleton ObjectEncoder3 for ProtoValue objects; loading the class registers with
 * EncoderRegistry an annotation chain built from TagAnnotation and nested tag indices.
 */
package unnamed;

import java.io.IOException;

public final class ProtoValueEncoder implements ObjectEncoder3 {
    public static final ProtoValueEncoder INSTANCE = new ProtoValueEncoder();

    static {
        Class<TagAnnotation> annotationType = TagAnnotation.class;
        Class<TagAnnotation> annotationType2 = TagAnnotation.class;
        EncoderRegistry.register(AnnotationChain.of(TagAnnotation.class, TagIndex.at(AnnotationChain.of(annotationType2, TagIndex.at(AnnotationChain.of(annotationType, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object valueConverter) throws IOException {
        // Casts the input unchecked, so anything other than a ProtoValue throws
        // ClassCastException.
        ProtoValue protoValue = (ProtoValue) obj;
        throw null;
    }
}
