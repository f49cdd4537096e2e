/*
 * Singleton Encoder2 for FiveFieldModel objects. Loading the class creates INSTANCE and registers
 * with CharSequenceAppender one binding for CollectionItem, built from the inside out.
 */
package unnamed;

import java.io.IOException;

public final class FiveFieldModelEncoder implements Encoder2 {
    public static final FiveFieldModelEncoder INSTANCE;

    static {
        FiveFieldModelEncoder encoder = new FiveFieldModelEncoder();
        INSTANCE = encoder;
        // The innermost ClassBinding wraps IntFactory(1), and each enclosing FieldBinding.withTag
        // adds the next tag (2, then 3, 4 and 5), so only the outermost binding is passed to
        // register.
        CharSequenceAppender.register(ClassBinding.bind(CollectionItem.class, FieldBinding.withTag(ClassBinding.bind(CollectionItem.class, FieldBinding.withTag(ClassBinding.bind(CollectionItem.class, FieldBinding.withTag(ClassBinding.bind(CollectionItem.class, FieldBinding.withTag(ClassBinding.bind(CollectionItem.class, new IntFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object dataEncoder) throws IOException {
        FiveFieldModel model = (FiveFieldModel) obj;
        throw null;
    }
}
