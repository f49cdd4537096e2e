/*
 * Singleton Encoder2 for PayloadMessage. Its static block registers a FieldTag-keyed binding:
 * Index(1) wrapped with tag 2, then with tag 3.
 */
package unnamed;

import java.io.IOException;

public final class PayloadMessageEncoder implements Encoder2 {

    public static final PayloadMessageEncoder INSTANCE = new PayloadMessageEncoder();

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        PayloadMessage data = (PayloadMessage) obj;

        throw null;
    }

    static {
        Class<FieldTag> cls = FieldTag.class;
        EncoderRegistry.register(ClassTypeBinding.singletonMap(FieldTag.class, EncoderRegistry.withTag(ClassTypeBinding.singletonMap(cls, EncoderRegistry.withTag(
                ClassTypeBinding.singletonMap(cls, new Index(1)), 2)), 3)));
    }
}
