/*
 * Holds three string-typed TaggedKey constants for device manufacturer, model identifier and model
 * name, all built once in the static initializer from one shared ValueType.
 */
package unnamed;

public final class DeviceKeys {
    public static final TaggedKey deviceManufacturer;
    public static final TaggedKey deviceModelIdentifier;
    public static final TaggedKey deviceModelName;

    static {
        ValueType stringType = ValueType.STRING;
        TaggedKey.of(stringType, "device.id");
        deviceManufacturer = TaggedKey.of(stringType, "device.manufacturer");
        deviceModelIdentifier = TaggedKey.of(stringType, "device.model.identifier");
        deviceModelName = TaggedKey.of(stringType, "device.model.name");
    }
}
