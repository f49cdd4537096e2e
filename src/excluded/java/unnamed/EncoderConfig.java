/*
 * Registers an encoding schema for Record in EncoderRegistry when the class loads, and offers one
 * shared encoder through INSTANCE whose encode casts its first argument to RecordPayload.
 */
package unnamed;

import java.io.IOException;

public final class EncoderConfig implements Encoder2 {
    public static final EncoderConfig INSTANCE = new EncoderConfig();

    static {
        Class<Record> cls;
        Class<Record> cls2;
        Class<Record> cls3;
        Class<Record> cls4;
        Class<Record> cls5;
        Class<Record> cls6;
        cls = Record.class;
        cls2 = Record.class;
        cls3 = Record.class;
        cls4 = Record.class;
        cls5 = Record.class;
        cls6 = Record.class;
        // The nesting is built inside out: Index(1) is bound to Record, that map is wrapped with
        // tag 2, and so on, until the outermost map carries tag 7. This gives seven levels, all
        // keyed by Record.
        EncoderRegistry.register(ClassTypeBinding.singletonMap(Record.class, EncoderRegistry.tagged(ClassTypeBinding.singletonMap(cls6, EncoderRegistry.tagged(ClassTypeBinding.singletonMap(cls5, EncoderRegistry.tagged(ClassTypeBinding.singletonMap(cls4, EncoderRegistry.tagged(ClassTypeBinding.singletonMap(cls3, EncoderRegistry.tagged(ClassTypeBinding.singletonMap(cls2, EncoderRegistry.tagged(ClassTypeBinding.singletonMap(cls, new Index(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object recordValue, Object config) throws IOException {
        RecordPayload payload = (RecordPayload) recordValue;
        throw null;
    }
}
