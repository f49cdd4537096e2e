/*
 * Singleton encoder for OpaqueKey2 values. encode casts its argument, so any other type fails with
 * ClassCastException, and then throws a NullPointerException. The static block nests four
 * ProtoField tags numbered 1 through 4 in FieldChain.next calls and then finishes the chain.
 */
package unnamed;

import java.io.IOException;

public final class OpaqueKeyEncoder implements jB1
{
    public static final OpaqueKeyEncoder INSTANCE;
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final OpaqueKey2 key = (OpaqueKey2) value;
        throw null;
    }
    
    static {
        INSTANCE = new OpaqueKeyEncoder();
        final Class<ProtoField> firstType = ProtoField.class;
        final Class<ProtoField> secondType = ProtoField.class;
        final Class<ProtoField> thirdType = ProtoField.class;
        FieldChain.finish(FieldTags.tag(ProtoField.class, FieldChain.next(FieldTags.tag(thirdType, FieldChain.next(FieldTags.tag(secondType, FieldChain.next(FieldTags.tag(firstType, new FieldTag(1)), 2)), 3)), 4)));
    }
}
