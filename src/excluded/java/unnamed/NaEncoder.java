/*
 * Singleton object encoder. Its class initializer builds a property chain over TagAnnotation with
 * tags 1, 2 and 3 nested inside one another. Its encode casts the value to EncodedRecord, then
 * throws.
 */
package unnamed;

import java.io.IOException;

public final class NaEncoder implements ObjectEncoder {
    public static final NaEncoder INSTANCE = new NaEncoder();

    static {
        Class<TagAnnotation> firstTagType = TagAnnotation.class;
        Class<TagAnnotation> secondTagType = TagAnnotation.class;
        PropertyChains.build(PropertyMaps.with(TagAnnotation.class, PropertyChains.withTag(PropertyMaps.with(secondTagType, PropertyChains.withTag(PropertyMaps.with(firstTagType, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((EncodedRecord) value).getClass();
        // Throwing null raises a NullPointerException. A value that is not an EncodedRecord fails
        // earlier with a ClassCastException.
        throw null;
    }
}
