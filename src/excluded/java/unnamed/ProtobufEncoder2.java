/*
 * Singleton encoder for ProtoObject values; loading the class registers a chain of field bindings
 * on ProtoModel.
 */
package unnamed;

import java.io.IOException;

public final class ProtobufEncoder2 implements ObjectEncoder3 {
    public static final ProtobufEncoder2 INSTANCE = new ProtobufEncoder2();

    static {
        Class<ProtoModel> modelClass = ProtoModel.class;
        Class<ProtoModel> modelClass2 = ProtoModel.class;
        Class<ProtoModel> modelClass3 = ProtoModel.class;
        // The innermost binding carries ProtobufAnnotation(1), and each outer bind wraps the
        // previous one with tags 2, 3 and 4 in turn; the whole chain is then registered once.
        CharSequenceAppender.register(ClassBindings.bind(ProtoModel.class, Bindings.withTag(ClassBindings.bind(modelClass3, Bindings.withTag(ClassBindings.bind(modelClass2, Bindings.withTag(ClassBindings.bind(modelClass, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoObject protoObject = (ProtoObject) obj;
        throw null;
    }
}
