/*
 * Holds one shared encoder instance for EncodedMessage values. Its static block builds a nested
 * chain of four TagAnnotation field bindings through CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class JsonEncoderHolder implements ObjectEncoder3 {
    public static final JsonEncoderHolder INSTANCE = new JsonEncoderHolder();

    static {
        Class<TagAnnotation> tagType = TagAnnotation.class;
        Class<TagAnnotation> tagType2 = TagAnnotation.class;
        Class<TagAnnotation> tagType3 = TagAnnotation.class;
        // The innermost call starts from FieldTag(1). Each enclosing append passes the next
        // number, 2 through 4, before finish completes the chain.
        CharSequenceAppender.finish(FieldBinding.of(TagAnnotation.class, CharSequenceAppender.append(FieldBinding.of(tagType3, CharSequenceAppender.append(FieldBinding.of(tagType2, CharSequenceAppender.append(FieldBinding.of(tagType, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;

        throw null;
    }
}
