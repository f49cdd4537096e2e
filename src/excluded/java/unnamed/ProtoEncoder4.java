/*
 * Shared, stateless encoder instance. Class setup also registers a one-entry map from the
 * ProtobufField annotation type to an annotation built with 1.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder4 implements ObjectEncoder3 {
    public static final ProtoEncoder4 INSTANCE;

    static {
        INSTANCE = new ProtoEncoder4();
        CharSequenceAppender.fromMap(TelemetryHooks.createSingletonMap(ProtobufField.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void encode(Object event, Object encoding) throws IOException {
        ProtoModel model = (ProtoModel)event;
        throw null;
    }
}
