/*
 * Encodes a ValueHolder9 by writing its messagingClientEvent as one field into the given
 * EncoderContext. The field's descriptor carries a ProtobufTag of 1 and is built once, when the
 * class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements Encoder2 {
    public static final MessagingClientEventEncoder INSTANCE;
    public static final FieldDescriptor descriptor;

    static {
        INSTANCE = new MessagingClientEventEncoder();
        HashMap properties = MapFactory.of(ProtobufAnnotation.class, new ProtobufTag(1));
        descriptor = new FieldDescriptor("messagingClientEvent", ViewHelpers2.unmodifiableCopy(properties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments arrive untyped through Encoder2, so passing objects of any other type throws
        // ClassCastException here.
        ValueHolder9 holder = (ValueHolder9) obj;
        EncoderContext context = (EncoderContext) obj2;
        MessagingClientEvent event = holder.messagingClientEvent;
        context.add(descriptor, event);
    }
}
