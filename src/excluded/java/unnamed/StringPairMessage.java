/*
 * A lite message type holding two strings and an int of flags, plus a builder and one shared
 * default instance made when the class loads. The base class drives it through dynamicMethod,
 * whose operation codes yield a new instance, a builder over the default instance, schema info,
 * the default instance itself or a lazily created parser.
 */
package unnamed;

public final class StringPairMessage extends LiteMessage<StringPairMessage, StringPairMessage.Builder> implements ReadableMessage {

    private int flags;
    private String first;
    private String second;

    /**
     * Both strings start empty rather than null, so the getters on a fresh instance return empty
     * values.
     */
    public StringPairMessage() {
        this.first = "";
        this.second = "";
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    @Override
    public final Object dynamicMethod(int what) {
        // The argument is shifted down by one and looked up in MethodSwitchMap.VALUES, so the
        // cases match the mapped values, not the raw code; a code of 0 or beyond the array's
        // length throws ArrayIndexOutOfBoundsException before the default branch is reached.
        switch (MethodSwitchMap.VALUES[what - 1]) {
            case 1:
                return new StringPairMessage();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {
                    "",
                    "",
                    ""
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once, and only if it is null
                // is the class locked and the field checked again, so concurrent first calls store
                // a single parser.
                MessageParser<StringPairMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StringPairMessage.class) {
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

    private static final StringPairMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<StringPairMessage> PARSER;

    public static final class Builder extends LiteMessage.BaseBuilder<StringPairMessage, StringPairMessage.Builder> implements ReadableMessage {

        public Builder(LiteMessage message) {
            super(message);
        }
    }

    static {
        // Built once at class load and registered under this class, so DEFAULT_INSTANCE is set
        // before dynamicMethod can return it.
        StringPairMessage StringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = StringPairMessage;
        registerDefaultInstance(StringPairMessage.class, StringPairMessage);
    }
}
