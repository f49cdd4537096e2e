/*
 * Singleton Encoder2 for ValueMessage. Its static block registers one FieldTag binding to
 * Index(1), with no tag wrapping.
 */
package unnamed;

import java.io.IOException;

public final class ValueMessageEncoder implements Encoder2 {

    public static final ValueMessageEncoder INSTANCE = new ValueMessageEncoder();

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        ValueMessage data = (ValueMessage) obj;

        throw null;
    }

    static {
        EncoderRegistry.register(ClassTypeBinding.singletonMap(FieldTag.class, new Index(1)));
    }
}
