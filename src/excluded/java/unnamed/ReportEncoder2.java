/*
 * Singleton encoder for ProtoRecord objects; its static block passes CharSequenceAppender.register
 * three nested ProtoModel-keyed maps. A protobuf annotation with tag 1 sits innermost, wrapped in
 * encoder fields tagged 2 and then 3.
 */
package unnamed;

import java.io.IOException;

public final class ReportEncoder2 implements ObjectEncoder3 {
    public static final ReportEncoder2 INSTANCE = new ReportEncoder2();

    static {
        Class<ProtoModel> innerClass = ProtoModel.class;
        Class<ProtoModel> middleClass = ProtoModel.class;
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(middleClass, EncoderField.withTag(TelemetryHooks.createSingletonMap(innerClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoRecord record = (ProtoRecord) obj;
        throw null;
    }
}
