/*
 * Holds named field keys for a data point record. Each key is made by KeyFactory2.create from two
 * ints and the field's name.
 */
package unnamed;

public final class DataPointFields {
    public static final ResourceKey ATTRIBUTES;
    public static final ResourceKey AS_DOUBLE;
    public static final ResourceKey AS_INT;
    public static final ResourceKey EXEMPLARS;
    public static final ResourceKey START_TIME_UNIX_NANO;
    public static final ResourceKey TIME_UNIX_NANO;

    static {
        // The keys are built once, when the class initializes, so every reference to a constant
        // sees the same instance.
        ATTRIBUTES = KeyFactory2.create(7, 58, "attributes");
        START_TIME_UNIX_NANO = KeyFactory2.create(2, 17, "startTimeUnixNano");
        TIME_UNIX_NANO = KeyFactory2.create(3, 25, "timeUnixNano");
        EXEMPLARS = KeyFactory2.create(5, 42, "exemplars");
        KeyFactory2.create(8, 64, "flags");
        AS_DOUBLE = KeyFactory2.create(4, 33, "asDouble");
        AS_INT = KeyFactory2.create(6, 49, "asInt");
    }
}
