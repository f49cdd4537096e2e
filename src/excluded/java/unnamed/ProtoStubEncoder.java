/*
 * Singleton encoder for StubModel objects whose static initializer registers FieldTag(1), mapped
 * under MarkerAnnotation, through CharSequenceAppender.register once at class load.
 */
package unnamed;

import java.io.IOException;

public final class ProtoStubEncoder implements ObjectEncoder3 {
    public static final ProtoStubEncoder INSTANCE = new ProtoStubEncoder();

    static {
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        StubModel stubModel = (StubModel) obj;
        throw null;
    }
}
