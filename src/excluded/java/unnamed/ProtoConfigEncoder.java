/*
 * Singleton encoder for ConfigData objects. Loading the class runs a static initializer that
 * registers one nested tag structure with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class ProtoConfigEncoder implements ObjectEncoder3 {
    /**
     * Shared instance; the class declares no other fields.
     */
    public static final ProtoConfigEncoder INSTANCE = new ProtoConfigEncoder();

    static {
        // Built inside out: FieldTag(1) is mapped under MarkerAnnotation, wrapped by withTag with
        // 2, mapped again, and so on up to withTag with 9. Only the outermost map is registered,
        // once, when the class initializes.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                        CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                                        CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                                                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                                                        CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                                                                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                                                                        CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                                                                                new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        ConfigData config = (ConfigData) obj;

        throw null;
    }
}
