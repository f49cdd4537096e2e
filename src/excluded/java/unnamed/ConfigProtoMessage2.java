/*
 * Holds a message with a list of ints, a ratio, a nested settings block, three flags and a mode,
 * and registers one shared default instance when the class loads. Its dispatch method turns a
 * numeric code into a new instance, a builder, the default instance or a field table.
 */
package unnamed;

public final class ConfigProtoMessage2 extends LiteMessage implements LiteMessageOrBuilder {

    private static final ConfigProtoMessage2 DEFAULT_INSTANCE = new ConfigProtoMessage2();
    private int bitField0;
    private IntValueList entries;
    private float ratio;
    private ProtoSettingsBlock config;
    private boolean enabled;
    private boolean visible;
    private int mode;
    private boolean active;

    static {
        LiteMessage.registerDefaultInstance(ConfigProtoMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Mode starts at 1 rather than 0, so a fresh instance and the default instance both report
     * mode 1 until it is set.
     */
    public ConfigProtoMessage2() {
        this.entries = IntValueArrayList.EMPTY;
        this.mode = 1;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        // Code 1 gives byte 1, 3 the field table, 4 a new instance, 5 a builder, 6 the default
        // instance; any other value gives null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigProtoMessage2();
            }
            // The table carries two verifier objects, at positions 2 and 6, alongside the plain
            // entries.
            Object[] fields = {"", "", EntryTypeVerifier.INSTANCE, "", "", "", ModeVerifier.INSTANCE, "", "", ""};
            return new RawMessageData(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
