package unnamed;

import java.io.IOException;

public final class EncodableRecordEncoder implements ObjectEncoder3 {
    public static final EncodableRecordEncoder INSTANCE = new EncodableRecordEncoder();

    static {
        // Runs once when the class loads, after INSTANCE is built. It nests field annotations
        // tagged 1 through 5, innermost first.
        CharSequenceAppender.append(TelemetryHooks.annotate(ProtoModel.class, EncoderField.withTag(TelemetryHooks.annotate(ProtoModel.class, EncoderField.withTag(TelemetryHooks.annotate(ProtoModel.class, EncoderField.withTag(TelemetryHooks.annotate(ProtoModel.class, EncoderField.withTag(TelemetryHooks.annotate(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodableRecord record = (EncodableRecord) obj;
        throw null;
    }
}
