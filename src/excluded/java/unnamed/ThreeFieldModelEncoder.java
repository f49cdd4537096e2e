/*
 * Singleton Encoder2 for ThreeFieldModel objects. Loading the class creates INSTANCE and registers
 * one nested CollectionItem binding with CharSequenceAppender.
 */
package unnamed;

import java.io.IOException;

public final class ThreeFieldModelEncoder implements Encoder2 {
    public static final ThreeFieldModelEncoder INSTANCE;

    static {
        ThreeFieldModelEncoder encoder = new ThreeFieldModelEncoder();
        INSTANCE = encoder;
        // The innermost binding wraps IntFactory(1), and the two enclosing withTag calls add tags
        // 2 and then 3; only the outermost binding is registered.
        CharSequenceAppender.register(ClassBinding.bind(CollectionItem.class, FieldBinding.withTag(ClassBinding.bind(CollectionItem.class, FieldBinding.withTag(ClassBinding.bind(CollectionItem.class, new IntFactory(1)), 2)), 3)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object dataEncoder) throws IOException {
        ThreeFieldModel model = (ThreeFieldModel) obj;
        throw null;
    }
}
