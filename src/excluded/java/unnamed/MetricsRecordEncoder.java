/*
 * Singleton encoder for MetricsRecord values; its class initializer registers with EncoderRegistry
 * a descriptor of three nested MarkerAnnotation maps, FieldTag 1 innermost, with tags 2 and then 3
 * applied outward.
 */
package unnamed;

import java.io.IOException;

public final class MetricsRecordEncoder implements ObjectEncoder3 {
    public static final MetricsRecordEncoder INSTANCE = new MetricsRecordEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MetricsRecord record = (MetricsRecord) value;
        throw null;
    }

    static {
        EncoderRegistry.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, EncoderRegistry.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, EncoderRegistry.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }
}
