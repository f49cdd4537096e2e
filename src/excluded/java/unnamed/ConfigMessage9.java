/*
 * Holds one message type's fields and a shared default instance, which is registered with
 * GeneratedMessage when the class loads. The runtime reaches the type through dynamicMethod, which
 * maps operation numbers to the default, to new instances and wrappers, or to message info.
 */
package unnamed;

public final class ConfigMessage9 extends GeneratedMessage implements MessageOrBuilder {
    private static final ConfigMessage9 DEFAULT_INSTANCE = new ConfigMessage9();
    private int bitField0_;
    private ProtoSettingsBlock mode_;
    private ConfigBlock config_;
    private float ratio_;
    private LiteMessageC header_;
    private String identifier_;
    private int index_;
    private MessageField items_;
    private MessageField cachedItems_;
    private int count_;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage9.class, DEFAULT_INSTANCE);
    }

    /**
     * Fields start at non-null defaults: index_ and count_ at -1, and cachedItems_ at the very
     * same shared empty list object as items_.
     */
    public ConfigMessage9() {
        identifier_ = "";
        index_ = -1;
        items_ = DefaultValues.EMPTY_LIST;
        cachedItems_ = items_;
        count_ = -1;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg0) {
        // Because the switch is on method minus one, method 1 returns the byte 1, 3 builds message
        // info from the default instance, 4 a fresh instance, 5 a MessageWrapper, and 6 the
        // default itself; method 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects =
                        new Object[] {
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                        };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ConfigMessage9();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
