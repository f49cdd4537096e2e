package unnamed;

import java.io.IOException;

/**
 * Holds one shared encoder for KeyedEntry values. Its class initializer builds a two-level
 * MarkerAnnotation-keyed map, with the inner FieldTag(1) wrapped under tag 2, and passes it to
 * CharSequenceAppender.seal.
 */
public final class KeyedEntryEncoder implements ObjectEncoder3 {

    public static final KeyedEntryEncoder INSTANCE = new KeyedEntryEncoder();

    static {
        Class<MarkerAnnotation> innerClass = MarkerAnnotation.class;
        CharSequenceAppender.seal(
                DebugTelemetryHandler.singletonMap(MarkerAnnotation.class,
                        CharSequenceAppender.withTag(
                                DebugTelemetryHandler.singletonMap(innerClass, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        KeyedEntry protoEncodableVal = (KeyedEntry) obj;
        throw null;
    }
}
