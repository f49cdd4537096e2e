/*
 * Registers a MessageRecord binding with one nested level once, at class load, and exposes one
 * shared INSTANCE; encode casts its message to SimpleMessage.
 */
package unnamed;

import java.io.IOException;

// Encoder for SimpleMessage; registers nested field tags 1 and 2, encode always throws
public final class SimpleMessageCodec implements Encoder2 {
    public static final SimpleMessageCodec INSTANCE = new SimpleMessageCodec();

    static {
        Class<MessageRecord> fieldType = MessageRecord.class;
        // The inner map pairs MessageRecord with ProtoFieldTag(1), and the field call wraps it
        // with 2.
        EncoderRegistry.register(ClassTypeBinding.singletonMap(MessageRecord.class,
                EncoderRegistry.field(ClassTypeBinding.singletonMap(fieldType, new ProtoFieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object message, Object components) throws IOException {
        SimpleMessage value = (SimpleMessage) message;
        throw null;
    }
}
