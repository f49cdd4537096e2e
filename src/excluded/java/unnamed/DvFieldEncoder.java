/*
 * Encoder singleton for ProtoField values. Its static block registers a single-entry map, keyed by
 * ProtoModel.class, that holds a ProtobufAnnotation with tag 1.
 */
package unnamed;

import java.io.IOException;

public final class DvFieldEncoder implements ObjectEncoder3 {
    public static final DvFieldEncoder INSTANCE = new DvFieldEncoder();

    static {
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoField protoField = (ProtoField) obj;
        throw null;
    }
}
