/*
 * Singleton encoder for RecordEvent values. encode casts and then throws a NullPointerException.
 * The static block chains DescriptorField tags 1 and 2 before FieldChain.finish.
 */
package unnamed;

import java.io.IOException;

public final class RecordEventEncoder implements jB1
{
    public static final RecordEventEncoder INSTANCE;
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final RecordEvent event = (RecordEvent) value;
        throw null;
    }
    
    static {
        INSTANCE = new RecordEventEncoder();
        final Class<DescriptorField> fieldType = DescriptorField.class;
        FieldChain.finish(DescriptorTags.tag(DescriptorField.class, DescriptorChain.next(DescriptorTags.tag(fieldType, new DescriptorTag(1)), 2)));
    }
}
