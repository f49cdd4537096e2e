/*
 * Encoder singleton for ProtoMetadata values. Its static block registers a single-entry map, keyed
 * by ProtoModel.class, that holds a ProtobufAnnotation with tag 1.
 */
package unnamed;

import java.io.IOException;

public final class DvMetaEncoder implements ObjectEncoder3 {
    public static final DvMetaEncoder INSTANCE = new DvMetaEncoder();

    static {
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoMetadata protoMetadata = (ProtoMetadata) obj;
        throw null;
    }
}
