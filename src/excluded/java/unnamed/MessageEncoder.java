/*
 * Singleton encoder that, when its class loads, registers with EncoderRegistry a MarkerAnnotation
 * map tagged 2 around an inner FieldTag(1).
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoder implements ObjectEncoder3 {
    public static final MessageEncoder INSTANCE;

    static {
        MessageEncoder messageEncoder = new MessageEncoder();
        // INSTANCE is assigned before registration, so it is already set if registration reads it.
        INSTANCE = messageEncoder;
        EncoderRegistry.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, EncoderRegistry.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        Placeholder3 message = (Placeholder3) value;
        throw null;
    }
}
