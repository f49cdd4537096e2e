/*
 * Supplies one shared Encoder2 instance meant for ProtoModel values. Loading the class builds a
 * five-level nested entry keyed by TagAnnotation.class and hands it to
 * CharSequenceAppender.retain; encode then casts its input to ProtoModel.
 */
package unnamed;

import java.io.IOException;

public final class AlphaEncoder implements Encoder2 {

    public static final AlphaEncoder INSTANCE = new AlphaEncoder();

    static {
        // Built from the inside out: the innermost entry holds new TagValue(1), and each enclosing
        // TagHelper.withTag call wraps the level below with the next tag, 2 through 5, so the
        // outermost entry carries tag 5. This runs once, when the class is initialised.
        CharSequenceAppender.retain(
                EncoderTables.entry(
                        TagAnnotation.class,
                        TagHelper.withTag(
                                EncoderTables.entry(
                                        TagAnnotation.class,
                                        TagHelper.withTag(
                                                EncoderTables.entry(
                                                        TagAnnotation.class,
                                                        TagHelper.withTag(
                                                                EncoderTables.entry(
                                                                        TagAnnotation.class,
                                                                        TagHelper.withTag(
                                                                                EncoderTables.entry(
                                                                                        TagAnnotation.class,
                                                                                        new TagValue(1)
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
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // The cast throws ClassCastException when obj is not a ProtoModel; a null obj passes the
        // cast.
        ProtoModel protoModel = (ProtoModel) obj;
        throw null;
    }
}
