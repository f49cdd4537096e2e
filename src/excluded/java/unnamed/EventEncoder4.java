/*
 * Shared single instance of an encoder that takes a LoggedEvent as its first argument; loading the
 * class wraps a one-entry map from MarkerAnnotation to field tag 1.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder4 implements ObjectEncoder3 {

    public static final EventEncoder4 INSTANCE = new EventEncoder4();

    static {

        CharSequenceAppender.wrap(DebugTelemetryHandler.singletonMap(MarkerAnnotation.class, new FieldTag(1)));

    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final LoggedEvent event = (LoggedEvent) o;

        throw null;
    }
}
