/*
 * Registers a binding for CollectionItem once, when the class loads, built from nine nested field
 * levels, and exposes one shared INSTANCE; encode casts its message to CollectionMessage.
 */
package unnamed;

import java.io.IOException;

// Encoder for CollectionMessage; registers nested field tags 1 to 9, encode always throws
public final class CollectionMessageCodec implements Encoder2 {
    public static final CollectionMessageCodec INSTANCE = new CollectionMessageCodec();

    static {
        // All eight locals hold the same CollectionItem.class and are used only to feed the nested
        // registration below.
        Class<CollectionItem> level1Type = CollectionItem.class;
        Class<CollectionItem> level2Type = CollectionItem.class;
        Class<CollectionItem> level3Type = CollectionItem.class;
        Class<CollectionItem> level4Type = CollectionItem.class;
        Class<CollectionItem> level5Type = CollectionItem.class;
        Class<CollectionItem> level6Type = CollectionItem.class;
        Class<CollectionItem> level7Type = CollectionItem.class;
        Class<CollectionItem> level8Type = CollectionItem.class;
        // The binding is built from the inside out. The innermost map pairs level1Type with
        // ProtoTag(1), and each enclosing FieldBinding.field wraps the map so far with the next
        // number, from 2 up to 9. The outermost wrapper therefore carries 9, and the outermost key
        // is CollectionItem.class.
        EncoderRegistry.register(ClassBinding.createSingletonMap(CollectionItem.class,
                FieldBinding.field(ClassBinding.createSingletonMap(level8Type,
                FieldBinding.field(ClassBinding.createSingletonMap(level7Type,
                FieldBinding.field(ClassBinding.createSingletonMap(level6Type,
                FieldBinding.field(ClassBinding.createSingletonMap(level5Type,
                FieldBinding.field(ClassBinding.createSingletonMap(level4Type,
                FieldBinding.field(ClassBinding.createSingletonMap(level3Type,
                FieldBinding.field(ClassBinding.createSingletonMap(level2Type,
                FieldBinding.field(ClassBinding.createSingletonMap(level1Type, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
                9)));
    }

    @Override
    public final void encode(Object message, Object components) throws IOException {
        CollectionMessage item = (CollectionMessage) message;
        throw null;
    }
}
