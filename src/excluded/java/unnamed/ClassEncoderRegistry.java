/*
 * Encoder singleton for EncodedRecord values. Its static initializer registers a nested field-tag
 * descriptor with CharSequenceAppender once, when the class is loaded. encode casts its input to
 * EncodedRecord, so any other type fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class ClassEncoderRegistry implements ObjectEncoder3 {

    /**
     * Single shared instance; the static block below runs once per class load, right after this
     * field is set.
     */
    public static final ClassEncoderRegistry INSTANCE = new ClassEncoderRegistry();

    static {
        // Builds the descriptor from the inside out. The innermost map pairs ProtoMessage.class
        // with FieldTag(1). Each enclosing level passes the previous map to withTag with the next
        // number, 2 through 6, then wraps the result in a new ProtoMessage.class map. The
        // outermost map, six maps deep with five withTag calls, is what gets registered. Adding a
        // level means one more singletonMap/withTag pair and the next number.
        CharSequenceAppender.register(
                DebugTelemetryHandler.singletonMap(
                        ProtoMessage.class,
                        CharSequenceAppender.withTag(
                                DebugTelemetryHandler.singletonMap(
                                        ProtoMessage.class,
                                        CharSequenceAppender.withTag(
                                                DebugTelemetryHandler.singletonMap(
                                                        ProtoMessage.class,
                                                        CharSequenceAppender.withTag(
                                                                DebugTelemetryHandler.singletonMap(
                                                                        ProtoMessage.class,
                                                                        CharSequenceAppender.withTag(
                                                                                DebugTelemetryHandler.singletonMap(
                                                                                        ProtoMessage.class,
                                                                                        CharSequenceAppender.withTag(
                                                                                                DebugTelemetryHandler.singletonMap(
                                                                                                        ProtoMessage.class,
                                                                                                        new FieldTag(1)),
                                                                                                2
                                                                                        )
                                                                                ),
                                                                                3
                                                                        )
                                                                ),
                                                                4
                                                        )
                                                ),
                                                5
                                        )
                                ),
                                6
                        )
                )
        );
    }

    @Override
    public void encode(Object values, Object context) throws IOException {
        // The cast rejects any value that is not an EncodedRecord before anything else runs.
        EncodedRecord value = (EncodedRecord) values;
        throw null;
    }
}
