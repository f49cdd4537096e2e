/*
 * Registers a MessageRecord binding of three nested levels once, at class load, and exposes one
 * shared INSTANCE; encode casts its message to EmptyHolder.
 */
package unnamed;

import java.io.IOException;

// Encoder for EmptyHolder; registers nested field tags 1 to 3, encode always throws
public final class EmptyHolderCodec implements Encoder2 {
    public static final EmptyHolderCodec INSTANCE = new EmptyHolderCodec();

    static {
        Class<MessageRecord> level1Type = MessageRecord.class;
        Class<MessageRecord> level2Type = MessageRecord.class;
        // The innermost map pairs MessageRecord with ProtoFieldTag(1), and the two enclosing field
        // calls wrap it with 2 and then with 3.
        EncoderRegistry.register(ClassTypeBinding.singletonMap(MessageRecord.class,
                EncoderRegistry.field(ClassTypeBinding.singletonMap(level2Type,
                EncoderRegistry.field(ClassTypeBinding.singletonMap(level1Type, new ProtoFieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object message, Object components) throws IOException {
        EmptyHolder holder = (EmptyHolder) message;
        throw null;
    }
}
