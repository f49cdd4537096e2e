/*
 * Single shared ObjectEncoder3 for EncodedRecord values; class initialization registers a
 * MarkerAnnotation descriptor nested three deep, with FieldTag(1) innermost and withIndex 2 then 3
 * around it.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderFour implements ObjectEncoder3 {
    public static final ProtoEncoderFour INSTANCE = new ProtoEncoderFour();

    static {
        Class<MarkerAnnotation> type1 = MarkerAnnotation.class;
        Class<MarkerAnnotation> type2 = MarkerAnnotation.class;
        CharSequenceAppender.register(DebugTelemetryHandler.describe(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.describe(type2, CharSequenceAppender.withIndex(DebugTelemetryHandler.describe(type1, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedRecord record = (EncodedRecord) obj;
        throw null;
    }
}
