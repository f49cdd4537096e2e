/*
 * Singleton encoder for NonComparableKey values. encode casts its argument and then throws a
 * NullPointerException. The static block tags ProtoField entries 1 and 2 through FieldChain and
 * then finishes the chain.
 */
package unnamed;

import java.io.IOException;

public final class NonComparableKeyEncoder implements jB1
{
    public static final NonComparableKeyEncoder INSTANCE;
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final NonComparableKey nonComparableKey = (NonComparableKey) value;
        throw null;
    }
    
    static {
        INSTANCE = new NonComparableKeyEncoder();
        final Class<ProtoField> fieldType = ProtoField.class;
        FieldChain.finish(FieldTags.tag(ProtoField.class, FieldChain.next(FieldTags.tag(fieldType, new FieldTag(1)), 2)));
    }
}
