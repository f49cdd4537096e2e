package unnamed;

import java.io.IOException;

public final class BatchPayloadEncoder implements ObjectEncoder3 {
    public static final BatchPayloadEncoder INSTANCE = new BatchPayloadEncoder();

    static {
        Class cls = EncodedField.class;
        Class cls2 = EncodedField.class;
        Class cls3 = EncodedField.class;
        EncoderRegistry.register(DebugTelemetryHandler.singletonMap(EncodedField.class, EncoderRegistry.tagged(DebugTelemetryHandler.singletonMap(cls3, EncoderRegistry.tagged(DebugTelemetryHandler.singletonMap(cls2, EncoderRegistry.tagged(DebugTelemetryHandler.singletonMap(cls, new EncodedFieldValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BatchPayload batch = (BatchPayload) obj;
        throw new NullPointerException();
    }
}
