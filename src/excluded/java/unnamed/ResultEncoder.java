/*
 * Registers a CollectionItem binding with an IntFactory of 1 when the class loads, and offers one
 * shared encoder instance whose encode casts its first argument to ResultPayload.
 */
package unnamed;

import java.io.IOException;

public final class ResultEncoder implements Encoder2 {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    static {
        Class<CollectionItem> cls;
        cls = CollectionItem.class;
        EncoderRegistry.register(ClassBinding.createSingletonMap(cls, new IntFactory(1)));
    }

    @Override
    public final void encode(Object resultValue, Object error) throws IOException {
        ResultPayload payload = (ResultPayload) resultValue;
        throw null;
    }
}
