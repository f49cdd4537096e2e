/*
 * Message type with name, description, number and ratio fields; dynamicMethod serves numbered
 * requests, returning the byte 1, message info, a new instance, a ProtoBuilder or the default
 * built and registered in the static block.
 */
package unnamed;

public final class ProtoEnumValue extends GeneratedMessage implements MessageOrBuilder {
    private int bitField;
    private String name;
    private String description;
    private int value;
    private float ratio;

    private static final ProtoEnumValue DEFAULT_INSTANCE;

    static {
        ProtoEnumValue defaultInstance = new ProtoEnumValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoEnumValue.class, defaultInstance);
    }

    {
        // Both text fields start as empty strings, so new instances, the default included, begin
        // with non-null text.
        this.name = "";
        this.description = "";
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Shifted by one: an i of 5 gives 4 and a ProtoBuilder; an i of 2, below 1 or above 6
        // gives null.
        int i2 = i - 1;

        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", ""};
            ProtoEnumValue defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoEnumValue();
        }
        if (i2 == 4) {
            return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
