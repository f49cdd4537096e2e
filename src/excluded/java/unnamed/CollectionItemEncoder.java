/*
 * Singleton ObjectEncoder3 for CollectionItem values, whose static initializer creates the
 * instance and registers a FieldTag binding with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class CollectionItemEncoder implements ObjectEncoder3 {
    public static final CollectionItemEncoder INSTANCE;

    @Override // unnamed.ObjectEncoder3
    public final void encode(Object value, Object context) throws IOException {
        CollectionItem collectionItem = (CollectionItem) value;
        throw null;
    }

    static {
        // The instance exists before the registration below runs, both during the same class
        // initialization.
        INSTANCE = new CollectionItemEncoder();
        EncoderRegistry.register(ClassBinding.createSingletonMap(FieldTag.class, FieldBinding.forField(ClassBinding.createSingletonMap(FieldTag.class, new IntFactory(1)), 2)));
    }
}
