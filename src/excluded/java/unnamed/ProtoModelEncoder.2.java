/*
 * Singleton ObjectEncoder3 whose static initializer builds a deeply nested descriptor. encode
 * casts its input to ProtoModel and then throws a NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class ProtoModelEncoder implements ObjectEncoder3 {

    public static final ProtoModelEncoder INSTANCE = new ProtoModelEncoder();

    static {
        // Innermost is a ProtobufAnnotation(1) in a ProtoFieldMarker singleton map; each
        // EncoderField.tagged layer, numbered 2 through 7 from inside out, wraps the previous map.
        // The outermost map is passed to CharSequenceAppender.build.
        CharSequenceAppender.build(TelemetryHooks.createSingletonMap(ProtoFieldMarker.class,
                EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoFieldMarker.class,
                EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoFieldMarker.class,
                EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoFieldMarker.class,
                EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoFieldMarker.class,
                EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoFieldMarker.class,
                EncoderField.tagged(TelemetryHooks.createSingletonMap(ProtoFieldMarker.class, new ProtobufAnnotation(
                    1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext)
            throws IOException {
        // An object of any other type fails this cast with a ClassCastException.
        ProtoModel model = (ProtoModel) object;
        throw null;
    }
}
