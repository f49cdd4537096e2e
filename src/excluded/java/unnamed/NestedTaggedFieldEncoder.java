/*
 * Encoder for NestedTaggedFieldMessage objects, shared through a single INSTANCE. Loading the
 * class also registers a nested set of IdentityOnly-keyed maps with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class NestedTaggedFieldEncoder implements ObjectEncoder3 {

    public static final NestedTaggedFieldEncoder INSTANCE;

    static {
        INSTANCE = new NestedTaggedFieldEncoder();

        // Built from the inside out: FieldTag(1) is mapped, wrapped with 2, mapped again, wrapped
        // with 3, then mapped once more before registration.
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(IdentityOnly.class,
                CharSequenceAppender.wrap(DebugTelemetryHandler.singletonMap(IdentityOnly.class,
                        CharSequenceAppender.wrap(DebugTelemetryHandler.singletonMap(IdentityOnly.class,
                                new FieldTag(1)
                        ), 2)
                ), 3)
        ));
    }

    @Override
    public void encode(Object obj, Object context) throws IOException {
        final NestedTaggedFieldMessage value = (NestedTaggedFieldMessage) obj;
        throw null;
    }
}
