/*
 * Encoder for TaggedFieldMessage objects, shared through a single INSTANCE. Loading the class
 * registers one FieldTag(1) under IdentityOnly with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class TaggedFieldEncoder implements ObjectEncoder3 {

    public static final TaggedFieldEncoder INSTANCE;

    static {
        INSTANCE = new TaggedFieldEncoder();

        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(IdentityOnly.class,
                new FieldTag(1)
        ));
    }

    @Override
    public void encode(Object obj, Object context) throws IOException {
        final TaggedFieldMessage value = (TaggedFieldMessage) obj;
        throw null;
    }
}
