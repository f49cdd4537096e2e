/*
 * Encoder singleton for EqualityStub values. Its static block registers field-tag metadata keyed
 * by MarkerAnnotation.class.
 */
package unnamed;

import java.io.IOException;

public final class NaSchemeEncoder implements ObjectEncoder3 {
    public static final NaSchemeEncoder INSTANCE = new NaSchemeEncoder();

    static {
        Class<MarkerAnnotation> factories = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls = MarkerAnnotation.class;
        Class<MarkerAnnotation> cls2 = MarkerAnnotation.class;
        // Built from the inside out: FieldTag(1) sits in a single-entry map, then three withTag
        // layers add tags 2, 3 and 4.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls2, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(cls, CharSequenceAppender.withTag(DebugTelemetryHandler.singletonMap(factories, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object obj, Object obj2) throws IOException {
        EqualityStub equalityStub = (EqualityStub) obj;
        throw null;
    }
}
