/*
 * Registers a chain of nested ProtoModel field descriptors once, at class load, and exposes a
 * singleton encoder whose encode never returns normally.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder9 implements ObjectEncoder3 {
    public static final ProtoEncoder9 INSTANCE = new ProtoEncoder9();

    static {
        // Each step wraps the previous descriptor in a singleton map keyed by ProtoModel, together
        // with the next number from 2 to 6. The map registered at the end therefore holds five
        // levels of nesting around ProtobufAnnotation(1).
        EncoderField of = EncoderField.of(TelemetryHooks.createSingletonMap(ProtoModel.class, new ProtobufAnnotation(1)), 2);
        EncoderField of2 = EncoderField.of(TelemetryHooks.createSingletonMap(ProtoModel.class, of), 3);
        EncoderField of3 = EncoderField.of(TelemetryHooks.createSingletonMap(ProtoModel.class, of2), 4);
        EncoderField of4 = EncoderField.of(TelemetryHooks.createSingletonMap(ProtoModel.class, of3), 5);
        EncoderField of5 = EncoderField.of(TelemetryHooks.createSingletonMap(ProtoModel.class, of4), 6);
        CharSequenceAppender.register(TelemetryHooks.createSingletonMap(ProtoModel.class, of5));
    }

    // Encoding is not supported and always fails.
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast runs first, so an argument of another type raises ClassCastException; otherwise
        // throw null raises NullPointerException.
        UnsupportedEquality2 value = (UnsupportedEquality2) obj;
        throw null;
    }
}
