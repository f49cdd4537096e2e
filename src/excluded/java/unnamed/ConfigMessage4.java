/*
 * Protobuf-lite style message with a payload, settings, extras, an enabled flag and a presence
 * bitmask, registering one shared default instance when the class loads. The framework reaches
 * everything through dynamicMethod, which maps an operation id to the cached initialization flag,
 * the schema description, a new instance, a builder wrapper or the default instance.
 */
package unnamed;

public final class ConfigMessage4 extends ProtoMessage implements ProtoMessageMarker {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    // Message fields are read and written through the schema, not directly.
    private int bitField0;
    private ConfigPayload payload;
    private ConfigSettings settings;
    private ConfigExtras extras;
    private boolean enabled;
    /**
     * 2 means initialization has not been determined yet. dynamicMethod's default branch
     * overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ConfigMessage4 config4 = new ConfigMessage4();
        DEFAULT_INSTANCE = config4;
        ProtoMessage.registerDefaultInstance(ConfigMessage4.class, config4);
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessage msg) {
        // Ids are shifted down by one, so id 1 returns the cached flag, id 3 the schema, id 4 a
        // new instance, id 5 a builder and id 6 the default. Id 2 lands in default and stores 1
        // when msg is non-null and 0 when it is null.
        switch (methodId - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new SizedMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = msg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
