/*
 * Message type whose dynamicMethod answers numbered requests with the byte 1, message info, a
 * fresh instance, a builder or the shared default, which the static block creates once and
 * registers for the class.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage implements MessageOrBuilder {
    private int bitField;
    private SettingsProto settings;
    private ConfigProto config;
    private InfoProto info;

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Codes are shifted down by one: an i of 4 gives 3 and a new ConfigMessage, while an i of
        // 2, below 1 or above 6 gives null.
        int i2 = i - 1;

        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objArr);
        }
        if (i2 == 3) {
            return new ConfigMessage();
        }
        if (i2 == 4) {
            return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
