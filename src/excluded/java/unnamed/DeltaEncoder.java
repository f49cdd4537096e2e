/*
 * Supplies one shared Encoder2 instance meant for DeltaModel values. Class initialisation
 * assembles a five-level nested structure under MarkerAnnotation.class and passes it to
 * CharSequenceAppender.retain; encode casts its input to DeltaModel.
 */
package unnamed;

import java.io.IOException;

public final class DeltaEncoder implements Encoder2 {

    /**
     * Static initialisers run in textual order, so this instance already exists when the static
     * block below executes.
     */
    public static final DeltaEncoder INSTANCE = new DeltaEncoder();

    static {
        // Assembled innermost first: DebugTelemetryHandler.singletonMap pairs
        // MarkerAnnotation.class with new FieldTag(1), then each surrounding
        // CharSequenceAppender.withTag call wraps that level with the next number in turn, 2, 3, 4
        // and finally 5 at the outermost level.
        CharSequenceAppender.retain(
                DebugTelemetryHandler.singletonMap(
                        MarkerAnnotation.class,
                        CharSequenceAppender.withTag(
                                DebugTelemetryHandler.singletonMap(
                                        MarkerAnnotation.class,
                                        CharSequenceAppender.withTag(
                                                DebugTelemetryHandler.singletonMap(
                                                        MarkerAnnotation.class,
                                                        CharSequenceAppender.withTag(
                                                                DebugTelemetryHandler.singletonMap(
                                                                        MarkerAnnotation.class,
                                                                        CharSequenceAppender.withTag(
                                                                                DebugTelemetryHandler.singletonMap(
                                                                                        MarkerAnnotation.class,
                                                                                        new FieldTag(
                                                                                                1
                                                                                        )
                                                                                ), 2
                                                                        )
                                                                ), 3
                                                        )
                                                ), 4
                                        )
                                ), 5
                        )
                )
        );
    }

    @Override
    public final void encode(final Object obj, final Object objectEncoderContext) throws IOException {
        // Any object that is not a DeltaModel makes this cast throw ClassCastException, while a
        // null obj passes it.
        DeltaModel deltaModel = (DeltaModel) obj;
        throw null;
    }
}
