/*
 * Holds a shared encoder instance. Its class initialiser puts a ProtobufAnnotation(1) for
 * ProtoModel, tags that with 2, puts it again and builds the result, discarding the value.
 */
package unnamed;

import java.io.IOException;

public final class ProtoRecordEncoder implements ObjectEncoder3 {
    public static final ProtoRecordEncoder INSTANCE = new ProtoRecordEncoder();

    static {
        Class<ProtoModel> modelType = ProtoModel.class;
        CharSequenceAppender.build(ProtoPropertyBuilder.put(ProtoModel.class, ProtoTagger.tag(ProtoPropertyBuilder.put(modelType, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ProtoRecord record = (ProtoRecord) obj;
        throw null;
    }
}
