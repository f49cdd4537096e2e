/*
 * Encoder singleton for EmptyHolder3; loading the class registers a single MarkerAnnotation map
 * holding FieldTag 1 with CharSequenceAppender, with no nesting.
 */
package unnamed;

import java.io.IOException;

public final class EmptyHolder3Encoder implements ObjectEncoder3 {
    public static final EmptyHolder3Encoder INSTANCE = new EmptyHolder3Encoder();

    static {
        CharSequenceAppender.register(DebugTelemetryHandler.singletonMap(
                MarkerAnnotation.class,
                new FieldTag(1)
        ));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EmptyHolder3 holder = (EmptyHolder3) value;
        throw null;
    }
}
