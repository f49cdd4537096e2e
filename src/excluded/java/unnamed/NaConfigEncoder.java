/*
 * Encoder singleton for ProtoMessage values. Its static block builds two nested field-tag chains
 * keyed by MarkerAnnotation.class and registers the second one with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class NaConfigEncoder implements ObjectEncoder3 {
    public static final NaConfigEncoder INSTANCE = new NaConfigEncoder();

    static {
        Class<MarkerAnnotation> handler = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls2 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls3 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls4 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls5 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls6 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls7 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls8 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls9 = MarkerAnnotation.class;
        // Built from the inside out: FieldTag(1) sits in a single-entry map. Each outer layer
        // wraps the previous map through withTag with the next tag, 2 through 11, giving eleven
        // nested levels in all.
        HashMap map = DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls9, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls8, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls7, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls6, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls5, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls4, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls3, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls2, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(handler, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        Collections.unmodifiableMap(new HashMap(map));
        Class<MarkerAnnotation> handler2 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls10 = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls11 = MarkerAnnotation.class;
        // The second chain starts at FieldTag(12) and wraps it with tags 13, 14 and 15, continuing
        // the numbering after the first chain's 11.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls11, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls10, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(handler2, new FieldTag(12)), 13)), 14)), 15)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoMessage protoMessage = (ProtoMessage) obj;
        throw null;
    }
}
