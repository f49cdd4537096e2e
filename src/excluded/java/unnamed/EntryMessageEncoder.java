/*
 * Singleton Encoder2 for EntryMessage values. Its static block registers a binding keyed by
 * CollectionItem.
 */
package unnamed;

import java.io.IOException;

public final class EntryMessageEncoder implements Encoder2 {

    public static final EntryMessageEncoder INSTANCE = new EntryMessageEncoder();

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        EntryMessage data = (EntryMessage) obj;

        throw null;
    }

    static {
        // Read the nesting from the inside out: IntFactory(1) is bound, then wrapped with tag 2,
        // then with tag 3, and each level is keyed by CollectionItem.
        Class<CollectionItem> cls = CollectionItem.class;
        EncoderRegistry.register(ClassBinding.createSingletonMap(CollectionItem.class, FieldBinding.withTag(ClassBinding.createSingletonMap(cls, FieldBinding.withTag(
                ClassBinding.createSingletonMap(cls, new IntFactory(1)), 2)), 3)));
    }
}
