/*
 * Singleton encoder for EventRecord objects; its static block passes CharSequenceAppender.register
 * a ProtoModel-keyed map holding a protobuf annotation with tag 1 inside an encoder field with tag
 * 2.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder3 implements ObjectEncoder3 {
    public static final EventEncoder3 INSTANCE = new EventEncoder3();

    static {
        Class<ProtoModel> innerClass = ProtoModel.class;
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(innerClass, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventRecord record = (EventRecord) obj;
        throw null;
    }
}
