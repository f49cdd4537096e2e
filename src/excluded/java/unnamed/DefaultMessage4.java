/*
 * Defines a message type whose one default instance is built and registered with GeneratedMessage
 * at class load, and that dynamicMethod hands out on request.
 */
package unnamed;

public final class DefaultMessage4 extends GeneratedMessage implements MessageOrBuilder {
    private static final DefaultMessage4 DEFAULT_INSTANCE;

    private int bitField0;
    private ProtoMessageB2 valueField;
    private String description = "";

    static {
        DefaultMessage4 defaultMessage4 = new DefaultMessage4();
        DEFAULT_INSTANCE = defaultMessage4;
        GeneratedMessage.registerDefaultInstance(DefaultMessage4.class, defaultMessage4);
    }

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Codes are shifted down by one: 1 yields the byte 1, 3 message info over the default
        // instance, 4 a new instance, 5 a LiteBuilder seeded with the default instance, and 6 the
        // default instance itself; 2 and any other code yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                DefaultMessage4 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new DefaultMessage4();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
