/*
 * Holds one shared encoder for Model values; loading the class runs EncoderRegistry.register on a
 * descriptor built by wrapping FieldTag(1) in MarkerAnnotation entries tagged 2 and then 3.
 */
package unnamed;

import java.io.IOException;

public final class ModelEncoder2 implements ObjectEncoder3 {
    public static final ModelEncoder2 INSTANCE = new ModelEncoder2();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        Model model = (Model) value;
        throw null;
    }

    static {
        EncoderRegistry.register(unnamed.DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, unnamed.EncoderRegistry.tagged(unnamed.DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, unnamed.EncoderRegistry.tagged(unnamed.DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)), 3)));
    }
}
