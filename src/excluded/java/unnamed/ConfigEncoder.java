/*
 * Singleton encoder for EncodedConfig values. Its static initializer nests
 * DebugTelemetryHandler.attach calls on MarkerAnnotation with CharSequenceAppender.withTag,
 * starting from FieldTag(1), and passes the result to CharSequenceAppender.build.
 */
package unnamed;

import java.io.IOException;

public final class ConfigEncoder implements ObjectEncoder3 {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        Class<MarkerAnnotation> firstClass = MarkerAnnotation.class;
        Class<MarkerAnnotation> secondClass = MarkerAnnotation.class;
        Class<MarkerAnnotation> thirdClass = MarkerAnnotation.class;
        // The innermost call attaches FieldTag(1), and each outer withTag passes the next number,
        // 2, 3 and then 4.
        CharSequenceAppender.build(DebugTelemetryHandler.attach(MarkerAnnotation.class, CharSequenceAppender.withTag(DebugTelemetryHandler.attach(thirdClass, CharSequenceAppender.withTag(DebugTelemetryHandler.attach(secondClass, CharSequenceAppender.withTag(DebugTelemetryHandler.attach(firstClass, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value that is not an EncodedConfig fails this cast with ClassCastException.
        EncodedConfig config = (EncodedConfig) value;
        throw null;
    }
}
