/*
 * Shared ObjectEncoder3 instance for EmptyHolder14 values; its static block registers, once per
 * class load, a MarkerAnnotation descriptor of FieldTag(1) nested inside withIndex 2 and then
 * withIndex 3.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderTwo implements ObjectEncoder3 {
    public static final ProtoEncoderTwo INSTANCE = new ProtoEncoderTwo();

    static {
        Class<MarkerAnnotation> type1 = MarkerAnnotation.class;
        Class<MarkerAnnotation> type2 = MarkerAnnotation.class;
        CharSequenceAppender.register(DebugTelemetryHandler.describe(MarkerAnnotation.class, CharSequenceAppender.withIndex(DebugTelemetryHandler.describe(type2, CharSequenceAppender.withIndex(DebugTelemetryHandler.describe(type1, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        EmptyHolder14 messagingClientEvent = (EmptyHolder14) obj;
        throw null;
    }
}
