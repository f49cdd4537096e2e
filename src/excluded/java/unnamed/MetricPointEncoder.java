/*
 * Holds one shared encoder for MetricPoint values. Its class initializer seals a single map from
 * ProtoModel to ProtobufAnnotation(1).
 */
package unnamed;

import java.io.IOException;

public final class MetricPointEncoder implements ObjectEncoder3 {

    public static final MetricPointEncoder INSTANCE = new MetricPointEncoder();

    static {
        CharSequenceAppender.seal(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        MetricPoint protoEncodableVal = (MetricPoint) obj;
        throw null;
    }
}
