package unnamed;

import java.io.IOException;

/**
 * Holds one shared encoder for ReportLog values. Its class initializer builds three nested
 * ProtoModel-keyed maps and seals them.
 */
public final class ReportLogEncoder implements ObjectEncoder3 {

    public static final ReportLogEncoder INSTANCE = new ReportLogEncoder();

    static {
        Class<ProtoModel> innerClass = ProtoModel.class;
        Class<ProtoModel> middleClass = ProtoModel.class;
        // Built from the inside out: ProtobufAnnotation(1) is wrapped with tag 2, that map is
        // wrapped with tag 3, and the result is keyed by ProtoModel once more.
        CharSequenceAppender.seal(
                TelemetryHooks.createSingletonMap(ProtoModel.class,
                        EncoderField.withTag(
                                TelemetryHooks.createSingletonMap(middleClass,
                                        EncoderField.withTag(
                                                TelemetryHooks.createSingletonMap(innerClass, new ProtobufAnnotation(1)), 2)),
                                3)));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        ReportLog protoEncodableVal = (ReportLog) obj;
        throw null;
    }
}
