/*
 * Shared singleton encoder for MessagePayload; its static block builds a CharSequenceAppender
 * value from a MarkerAnnotation map holding FieldTag(1) and index 2.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder7 implements ObjectEncoder3 {
    public static final ProtoEncoder7 INSTANCE = new ProtoEncoder7();

    static {
        Class<MarkerAnnotation> annotationClass = MarkerAnnotation.class;
        CharSequenceAppender.build(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.singletonMap(annotationClass, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A first argument of any other type throws ClassCastException here.
        MessagePayload payload = (MessagePayload) obj;
        throw null;
    }
}
