/*
 * Holds ProtoFieldInfo3 constants that KeyFactory2.create builds from an index, a numeric tag and
 * a field name.
 */
package unnamed;

public final class FieldDescriptors {
    public static final ProtoFieldInfo3 NAME = KeyFactory2.create(1, 10, "name");
    public static final ProtoFieldInfo3 VERSION = KeyFactory2.create(2, 18, "version");
    public static final ProtoFieldInfo3 ATTRIBUTES = KeyFactory2.create(3, 26, "attributes");

    static {
        // The fourth entry is created here but stored in no field.
        KeyFactory2.create(4, 32, "droppedAttributesCount");
    }
}
