/*
 * Keeps one shared encoder instance; loading the class builds a nested descriptor of field tags
 * under MarkerAnnotation.
 */
package unnamed;

import java.io.IOException;

public final class PayloadEncoder implements Encoder2 {
    public static final PayloadEncoder INSTANCE = new PayloadEncoder();

    static {
        Class<MarkerAnnotation> cls = MarkerAnnotation.class;
        // The tag numbered 1 is innermost and is wrapped with index 2, then with index 3.
        CharSequenceAppender.complete(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(cls, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(cls, new FieldTag(1)), 2)), 3)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        ((PayloadEvent) obj).getClass();
        throw null;
    }
}
