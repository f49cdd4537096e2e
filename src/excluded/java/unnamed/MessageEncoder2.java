/*
 * Singleton encoder for MessageRecord values. Its static initializer builds one descriptor that
 * nests MessageTag annotations four levels deep.
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoder2 implements ObjectEncoder3 {
    public static final MessageEncoder2 INSTANCE;

    static {
        INSTANCE = new MessageEncoder2();
        Class<MessageTag> innerType = MessageTag.class;
        Class<MessageTag> middleType = MessageTag.class;
        Class<MessageTag> outerType = MessageTag.class;
        // Read from the inside out: MessageTagImpl(1) is tagged and nested with 2, that result is
        // nested with 3, and then with 4. The outermost descriptor therefore wraps the innermost
        // tag 1.
        FieldDescriptors.build(DebugTelemetryHandler.tagged(MessageTag.class, FieldDescriptors.nested(DebugTelemetryHandler.tagged(outerType, FieldDescriptors.nested(DebugTelemetryHandler.tagged(middleType, FieldDescriptors.nested(DebugTelemetryHandler.tagged(innerType, new MessageTagImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MessageRecord record = (MessageRecord)value;
        throw null;
    }
}
