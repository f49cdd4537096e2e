/*
 * Encoder singleton for EncodedRecord values; its static initializer passes
 * CharSequenceAppender.wrap a one-entry map from ProtoModel to ProtobufAnnotation(1).
 */
package unnamed;

import java.io.IOException;

public final class MapDataEncoder implements ObjectEncoder3 {
    public static final MapDataEncoder INSTANCE = new MapDataEncoder();

    static {
        CharSequenceAppender.wrap(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        EncodedRecord encodedRecord = (EncodedRecord) obj;
        throw null;
    }
}
