/*
 * Singleton ObjectEncoder3 for TelemetryEvent values. Class loading builds the shared INSTANCE and
 * passes a protobuf annotation entry tagged 1 to CharSequenceAppender.wrap.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder5 implements ObjectEncoder3{
    public static final ProtoEncoder5 INSTANCE;
    static {
        final ProtoEncoder5 protoEncoder5 = new ProtoEncoder5();
        INSTANCE = protoEncoder5;
        CharSequenceAppender.wrap(TelemetryHooks.entryOf(ProtobufAnnotationType.class, new ProtobufTag(1)));
    }

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        // The cast throws ClassCastException for anything that is not a TelemetryEvent.
        TelemetryEvent event = (TelemetryEvent) obj;
        throw null;
    }
}
