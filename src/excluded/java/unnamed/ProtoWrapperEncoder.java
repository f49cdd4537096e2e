/*
 * Its static initializer runs once at class load and registers a two-level tag structure with
 * CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

/**
 * A {@link ObjectEncoder3} for a {@link WrapperModel} object.
 */
public final class ProtoWrapperEncoder implements ObjectEncoder3 {
    public static final ProtoWrapperEncoder INSTANCE = new ProtoWrapperEncoder();

    static {
        // FieldTag(1) is mapped under MarkerAnnotation, wrapped by withTag with 2, then mapped
        // under MarkerAnnotation again before registration.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                        new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        WrapperModel wrapperModel = (WrapperModel) obj;
        throw null;
    }
}
