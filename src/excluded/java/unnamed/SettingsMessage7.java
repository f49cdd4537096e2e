/*
 * Protobuf-lite style message with three int settings defaulting to 14, 11 and 60 plus a presence
 * bitfield. dynamicMethod answers the runtime's requests by mapping the method code through
 * MessageMethodOrder.ORDINALS, and the static block creates and registers the one shared default
 * instance.
 */
package unnamed;

public final class SettingsMessage7 extends LiteMessage<SettingsMessage7, SettingsMessage7.Builder> implements LiteMessageView {
    private static final SettingsMessage7 DEFAULT_INSTANCE;
    private static volatile LiteParser<SettingsMessage7> PARSER = null;
    private int presenceBits;
    private int primaryValue = 14;
    private int secondaryValue = 11;
    private int tertiaryValue = 60;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are 1-based: methodToInvoke is decremented before indexing, so code 1 reads
        // ORDINALS[0].
        switch (MessageMethodOrder.ORDINALS[methodToInvoke - 1]) {
            case 1:
                return new SettingsMessage7();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", "", ""};
                SettingsMessage7 defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy creation: the volatile PARSER is read outside the lock and
                // again inside it, so concurrent callers end up sharing one parser.
                LiteParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage7.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
                            PARSER = parser;
                        }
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
        // The default instance must be assigned before registration; cases 2, 3 and 4 all hand out
        // this same object.
        SettingsMessage7 settingsMessage7 = new SettingsMessage7();
        DEFAULT_INSTANCE = settingsMessage7;
        LiteMessage.registerDefaultInstance(SettingsMessage7.class, settingsMessage7);
    }

    public static final class Builder extends LiteMessage.BaseBuilder<SettingsMessage7, Builder> implements LiteMessageView {
        public Builder(LiteMessage message) {
            super(message);
        }
    }
}
