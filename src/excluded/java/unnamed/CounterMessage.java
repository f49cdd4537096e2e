/*
 * Generated message type with two int and two long fields; dynamicMethod answers the runtime's
 * numbered requests for the initialization marker, schema, a new instance, a builder or the
 * registered default instance.
 */
package unnamed;

public final class CounterMessage extends GeneratedMessage implements MessageOr {
    private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    private int zbd;
    private long zbf;
    private long zbg;
    private int zbe;

    static {
        registerDefaultInstance(CounterMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // Codes are one-based, so code 3 reaches case 2 and returns the schema built around the
        // default instance; codes outside 1 to 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] os = {"", "", "", ""};
                CounterMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", os);
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
