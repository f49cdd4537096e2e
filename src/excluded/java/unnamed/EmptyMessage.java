/*
 * Dispatches requests by method number and registers its single default instance with the base
 * class when the class loads.
 */
package unnamed;

public final class EmptyMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private ProtoMessageType unknownFields = ProtoByteStrings.EMPTY;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        // Method numbers are shifted down by one, so method 1 yields the byte 1, 3 the message
        // info built on the default instance, 4 a fresh instance, 5 a builder adapter, 6 the
        // default instance, and 2 or any other number null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EmptyMessage();
            case 4:
                return new ProtoBuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }
}
