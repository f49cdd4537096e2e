/*
 * A typed flag whose convert keeps a value only when it is a String and returns null for any other
 * type, including null.
 */
package unnamed;

public final class StringFieldType extends TypedFlag {
    @Override
    public final Object convert(Object value) {
        if((value instanceof String)) {
            return (String)value;
        }

        return null;
    }

    public StringFieldType(FilterFactory factory, String key, Object defaultValue) {
        super(factory, key, defaultValue);
    }
}
