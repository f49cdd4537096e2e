/*
 * Declares seven constant resource keys, one per value kind, each built by KeyFactory2.create from
 * a running ordinal, a second number and a name string.
 */
package unnamed;

public final class AnyValueKeys {

    /**
     * Ordinals run from 1 to 7 in declaration order, and each key's name string is identical to
     * its field name.
     */
    public static final ResourceKey stringValue = KeyFactory2.create(1, 10, "stringValue");

    public static final ResourceKey boolValue = KeyFactory2.create(2, 16, "boolValue");

    public static final ResourceKey intValue = KeyFactory2.create(3, 24, "intValue");

    public static final ResourceKey doubleValue = KeyFactory2.create(4, 33, "doubleValue");

    public static final ResourceKey arrayValue = KeyFactory2.create(5, 42, "arrayValue");

    public static final ResourceKey kvlistValue = KeyFactory2.create(6, 50, "kvlistValue");

    public static final ResourceKey bytesValue = KeyFactory2.create(7, 58, "bytesValue");
}
