/*
 * Singleton Encoder2 for RecordMessage. Its static block nests one level deeper than the payload
 * encoder: Index(1) is wrapped in tags 2, 3 and 4, each level keyed by FieldTag.
 */
package unnamed;

import java.io.IOException;

public final class RecordMessageEncoder implements Encoder2 {

    public static final RecordMessageEncoder INSTANCE = new RecordMessageEncoder();

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        RecordMessage data = (RecordMessage) obj;

        throw null;
    }

    static {
        Class<FieldTag> cls = FieldTag.class;
        EncoderRegistry.register(ClassTypeBinding.singletonMap(FieldTag.class, EncoderRegistry.withTag(ClassTypeBinding.singletonMap(cls, EncoderRegistry.withTag(
                ClassTypeBinding.singletonMap(cls, EncoderRegistry.withTag(ClassTypeBinding.singletonMap(cls, new Index(1)), 2)), 3)), 4)));
    }
}
