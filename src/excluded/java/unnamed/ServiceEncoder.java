/*
 * Encoder singleton for ServiceMessage values. Its static initializer registers a descriptor once
 * per class load: the map of ProtoMessage.class to FieldTag(1) is passed to withTag with 2, then
 * wrapped in an outer ProtoMessage.class map.
 */
package unnamed;

import java.io.IOException;

public final class ServiceEncoder implements ObjectEncoder3 {

    public static final ServiceEncoder INSTANCE = new ServiceEncoder();

    static {
        CharSequenceAppender.register(
                DebugTelemetryHandler.singletonMap(
                        ProtoMessage.class,
                        CharSequenceAppender.withTag(
                                DebugTelemetryHandler.singletonMap(
                                        ProtoMessage.class,
                                        new FieldTag(1)
                                ),
                                2
                        )
                )
        );
    }

    @Override
    public void encode(Object message, Object context) throws IOException {
        // Any value that is not a ServiceMessage fails this cast with ClassCastException.
        ServiceMessage serviceMessage = (ServiceMessage) message;
        throw null;
    }
}
