/*
 * Singleton encoder for ResultRecord values; its class initializer registers with EncoderRegistry
 * a descriptor built from two nested MarkerAnnotation maps, the inner one holding FieldTag 1 and
 * the outer one tagged 2.
 */
package unnamed;

import java.io.IOException;

public final class ResultRecordEncoder implements ObjectEncoder3 {
    public static final ResultRecordEncoder INSTANCE = new ResultRecordEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ResultRecord record = (ResultRecord) value;
        throw null;
    }

    static {
        EncoderRegistry.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, EncoderRegistry.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)));
    }
}
