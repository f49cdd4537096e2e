/*
 * Singleton encoder for SessionRecord objects; its static block passes
 * CharSequenceAppender.register five nested ProtoModel-keyed maps. A protobuf annotation with tag
 * 1 sits at the center, wrapped by encoder fields tagged 2, 4, 5 and 6, from the inside out.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder2 implements ObjectEncoder3 {
    public static final SessionEncoder2 INSTANCE = new SessionEncoder2();

    static {
        Class<ProtoModel> cls = ProtoModel.class;
        Class<ProtoModel> cls2 = ProtoModel.class;
        Class<ProtoModel> cls3 = ProtoModel.class;
        Class<ProtoModel> cls4 = ProtoModel.class;
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(cls4, EncoderField.withTag(TelemetryHooks.createSingletonMap(cls3, EncoderField.withTag(TelemetryHooks.createSingletonMap(cls2, EncoderField.withTag(TelemetryHooks.createSingletonMap(cls, new ProtobufAnnotation(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionRecord record = (SessionRecord) obj;
        throw null;
    }
}
