/*
 * Message class built on GeneratedLiteMessage, with a bit field, a nested DeviceInfoMessage and
 * two strings that start empty. dynamicMethod answers the base class's numbered requests with a
 * new instance, a builder, message info, the default instance, a lazily made parser, the byte 1 or
 * null. DEFAULT_INSTANCE is registered with GeneratedLiteMessage when the class loads.
 */
package unnamed;

public final class SessionMessage extends GeneratedLiteMessage<SessionMessage, SessionMessage.SessionMessageBuilder> implements LiteMessageInterface {
    private static volatile MessageParser<SessionMessage> parser;
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * registers it.
     */
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
    private int bitField;
    private DeviceInfoMessage sessionInfo;
    private String name = "";
    private String version = "";


    public SessionMessage() {
    }

    public static final class SessionMessageBuilder extends GeneratedLiteMessage.MessageBuilder<SessionMessage, SessionMessage.SessionMessageBuilder> implements LiteMessageInterface {
        public SessionMessageBuilder(GeneratedLiteMessage message) {
            super(message);
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is 1-based. An i of 0 or above VALUES.length throws ArrayIndexOutOfBoundsException,
        // and a mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (MessageMethodSwitch.VALUES[i - 1]) {
            case 1:
                return new SessionMessage();
            case 2:
                return new SessionMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation: the volatile field is read without the lock, then again
                // inside it, so racing threads store only one DefaultParser, and the local copy
                // saves a second volatile read.
                MessageParser<SessionMessage> localParser = parser;
                if (localParser == null) {
                    synchronized (SessionMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedLiteMessage.DefaultParser<>();
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedLiteMessage.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }
}
