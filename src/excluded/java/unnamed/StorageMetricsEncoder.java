/*
 * Encodes a holder by writing its storage usage as a single field named storageMetrics, tagged 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder3 {

    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final EncoderField descriptor;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        SourceHolder2 holder = (SourceHolder2) value;
        EncoderContext encoderContext = (EncoderContext) context;
        StorageUsage usage = holder.source;
        // Only the holder's source is written; the other parts of the holder are not read.
        encoderContext.add(descriptor, usage);
    }

    static {
        // The field carries protobuf tag 1 in an unmodifiable copy of the annotation map.
        HashMap annotations = MapFactory.mapOf(ProtobufAnnotation.class, new ProtobufTag(1));
        descriptor = new EncoderField("storageMetrics", ViewHelpers2.unmodifiableCopy(annotations));
    }
}
