/*
 * Lite message type with seven string fields and a bit field, whose operations are all routed
 * through dynamicMethod. The class initializer creates one default instance and registers it with
 * LiteMessage; that instance then seeds builders and schema info and is itself returned by one of
 * the cases.
 */
package unnamed;

public final class DeviceInfoMessage extends LiteMessage<DeviceInfoMessage, DeviceInfoMessage.Builder> implements MessageView {
    private static final DeviceInfoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<DeviceInfoMessage> PARSER;
    private int bitField;
    private String model = "";
    private String osVersion = "";
    private String appVersion = "";
    private String locale = "";
    private String timezone = "";
    private String deviceId = "";
    private String platform = "";

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser parser;
        // i is one-based: MethodSwitchMap.VALUES[i - 1] maps it to a case number, so an i of 0
        // fails with an index error before any case runs, and an unmapped value reaches the
        // UnsupportedOperationException.
        switch (MethodSwitchMap.VALUES[i - 1]) {
            case 1:
                return new DeviceInfoMessage();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Reading the volatile field once lets the common path skip the lock; only the
                // first callers contend on the class monitor, and the re-check inside stops two
                // threads from both creating and publishing a parser.
                MessageParser<DeviceInfoMessage> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (DeviceInfoMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LiteMessage.DefaultParser<>();
                        PARSER = parser;
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DeviceInfoMessage deviceInfoMessage = new DeviceInfoMessage();
        DEFAULT_INSTANCE = deviceInfoMessage;
        LiteMessage.registerDefaultInstance(DeviceInfoMessage.class, deviceInfoMessage);
    }

    public static final class Builder extends LiteMessage.Builder<DeviceInfoMessage, Builder> implements MessageView {
        public Builder(LiteMessage message) {
            super(message);
        }
    }
}
