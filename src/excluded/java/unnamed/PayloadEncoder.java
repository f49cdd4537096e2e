/*
 * Registers a CollectionItem binding with an IntFactory of 1 at class load, and offers one shared
 * encoder whose encode casts its input to EventPayload.
 */
package unnamed;

import java.io.IOException;

public final class PayloadEncoder implements Encoder2 {
    public static final PayloadEncoder INSTANCE = new PayloadEncoder();

    static {
        EncoderRegistry.register(ClassBinding.createSingletonMap(CollectionItem.class, new IntFactory(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventPayload payload = (EventPayload) obj;
        throw null;
    }
}
