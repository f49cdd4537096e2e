/*
 * Holds one shared encoder for TraceRecord values. Its class initializer builds a two-level
 * ProtoModel-keyed map, with the inner ProtobufAnnotation(1) wrapped under tag 2, and seals it.
 */
package unnamed;

import java.io.IOException;

public final class TraceRecordEncoder implements ObjectEncoder3 {

    public static final TraceRecordEncoder INSTANCE = new TraceRecordEncoder();

    static {
        Class<ProtoModel> innerClass = ProtoModel.class;
        CharSequenceAppender.seal(
                TelemetryHooks.createSingletonMap(ProtoModel.class,
                        EncoderField.withTag(
                                TelemetryHooks.createSingletonMap(innerClass, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        TraceRecord protoEncodableVal = (TraceRecord) obj;
        throw null;
    }
}
