/*
 * Holds one shared encoder for Placeholder6 values. Its class initializer builds three nested
 * MarkerAnnotation-keyed maps and passes them to CharSequenceAppender.seal.
 */
package unnamed;

import java.io.IOException;

public final class Placeholder6Encoder implements ObjectEncoder3 {

    public static final Placeholder6Encoder INSTANCE = new Placeholder6Encoder();

    static {
        Class<MarkerAnnotation> innerClass = MarkerAnnotation.class;
        Class<MarkerAnnotation> middleClass = MarkerAnnotation.class;
        // Built from the inside out: FieldTag(1) is wrapped with tag 2, that map is wrapped with
        // tag 3, and the result is keyed by MarkerAnnotation once more.
        CharSequenceAppender.seal(
                DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                        CharSequenceAppender.withTag(
                                DebugTelemetryHandler.singletonMap(middleClass,
                                        CharSequenceAppender.withTag(
                                                DebugTelemetryHandler.singletonMap(innerClass, new FieldTag(1)), 2)),
                                3)));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        Placeholder6 protoEncodableVal = (Placeholder6) obj;
        throw null;
    }
}
