package unnamed;

import java.io.IOException;

public final class RecordPayloadEncoder implements ObjectEncoder3 {
    public static final RecordPayloadEncoder INSTANCE = new RecordPayloadEncoder();

    static {
        Class cls = FieldTag.class;
        Class cls2 = FieldTag.class;
        EncoderRegistry.register(TelemetryHooks.createSingletonMap(FieldTag.class, EncoderField.withTag(TelemetryHooks.createSingletonMap(cls2, EncoderField.withTag(TelemetryHooks.createSingletonMap(cls, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RecordPayload record = (RecordPayload) obj;
        throw new NullPointerException();
    }
}
