/*
 * Singleton ObjectEncoder3 for MetricEvent values, with a static initializer that wraps a mapping
 * from MarkerAnnotation to field tag 1.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder12  implements ObjectEncoder3 {
    public static final ProtoEncoder12 INSTANCE=new ProtoEncoder12();
    static{
        AnnotationSupport.wrap(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,new FieldTag(1)));
    }
    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        MetricEvent metricEvent=(MetricEvent) obj;
        throw null;
    }
}
