/*
 * Singleton encoder for StatsRecord values; its class initializer registers with TelemetryHooks a
 * map keyed by ProtoModel whose entry wraps a second ProtoModel map holding ProtobufAnnotation 1,
 * tagged 2.
 */
package unnamed;

import java.io.IOException;

public final class StatsRecordEncoder implements ObjectEncoder3 {
    public static final StatsRecordEncoder INSTANCE = new StatsRecordEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        StatsRecord record = (StatsRecord) value;
        throw null;
    }

    static {
        EncoderRegistry.register(TelemetryHooks.createSingletonMap(ProtoModel.class, EncoderField.of(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2)));
    }
}
