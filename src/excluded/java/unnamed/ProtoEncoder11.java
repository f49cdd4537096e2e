/*
 * A ValueEncoder singleton whose class initialisation registers a three-level nested ProtobufTag
 * annotation map with FieldDescriptors. Its encode never completes normally.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder11 implements ValueEncoder {

    public static final ProtoEncoder11 INSTANCE = new ProtoEncoder11();

    static {
        FieldDescriptors.register(AnnotationMap.of(ProtobufTag.class,
                TagWrapper.wrap(AnnotationMap.of(ProtobufTag.class,
                        TagWrapper.wrap(AnnotationMap.of(ProtobufTag.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public void encode(Object obj, Object context) throws IOException {
        // An argument that is not a ProtoModel fails here with ClassCastException, before the
        // NullPointerException from throw null.
        ProtoModel protoModel = (ProtoModel) obj;
        // This encoder has no implementation and always fails.
        throw null;
    }
}
