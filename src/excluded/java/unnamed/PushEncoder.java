package unnamed;

import java.io.IOException;

public final class PushEncoder implements ObjectEncoder3 {
    public static final PushEncoder INSTANCE = new PushEncoder();

    static {
        FieldDescriptors.build(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final PushRecord record = (PushRecord) o;
        throw null;
    }
}
