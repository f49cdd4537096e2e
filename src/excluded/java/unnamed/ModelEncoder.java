/*
 * Singleton encoder for Model values. Loading the class registers a map from MarkerAnnotation to
 * FieldTag(1) with EncoderRegistry, and encode casts its first argument to Model.
 */
package unnamed;

import java.io.IOException;

public final class ModelEncoder implements ObjectEncoder3 {
    public static final ModelEncoder INSTANCE = new ModelEncoder();

    static {
        EncoderRegistry.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Model model = (Model) obj;
        throw null;
    }
}
