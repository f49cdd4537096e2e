/*
 * Dispatches requests by method number like EmptyMessage, but its message info carries three
 * strings and its builder is an ExtendableBuilder.
 */
package unnamed;

public final class MessageWithFields extends GeneratedMessage implements MessageOrBuilder {
    private static final MessageWithFields DEFAULT_INSTANCE = new MessageWithFields();
    private double ratio;
    private int count;
    private NestedMessage nested;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        // After the shift by one, method 1 gives the byte 1, 3 the info built on the default
        // instance, 4 a new instance, 5 an ExtendableBuilder, 6 the default; 2 and all others give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageWithFields();
            case 4:
                return new ExtendableBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(MessageWithFields.class, DEFAULT_INSTANCE);
    }
}
