/*
 * Message class with no declared fields whose default instance is built and registered when the
 * class loads; newMessage answers the runtime's numbered requests with it.
 */
package unnamed;

public final class EmptyProtoMessage extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    private static final EmptyProtoMessage defaultInstance;
    static {
        EmptyProtoMessage instance = new EmptyProtoMessage();
        defaultInstance = instance;
        ProtoLiteMessage.registerDefaultInstance(EmptyProtoMessage.class, instance);
    }

    private ProtoMessageType rawFields = ProtoByteStrings.EMPTY;

    /**
     * Dispatches on type minus one: 0 gives byte 1, 2 gives message info over one empty string, 3
     * a new instance, 4 a builder on the default, 5 the default itself, anything else null.
     */
    @Override
    public final Object newMessage(int type, ProtoLiteMessage template) {
        int sub = type - 1;
        if (sub == 0) { return (byte) 1; }
        if (sub != 2) {
            if (sub == 3) { return new EmptyProtoMessage(); }
            if (sub == 4) { return new ProtoBuilderAdapter(defaultInstance); }
            if (sub != 5) { return null; }
            return defaultInstance;
        }
        Object[] objectInfo = new Object[]{""};
        return new ProtoMessageInfo(defaultInstance, "", objectInfo);
    }
}
