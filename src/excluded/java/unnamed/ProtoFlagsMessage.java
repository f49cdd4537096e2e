/*
 * Message with an int and two boolean fields whose default instance is created and registered when
 * the class loads.
 */
package unnamed;

public final class ProtoFlagsMessage extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    private static final ProtoFlagsMessage defaultInstance;

    static {
        ProtoFlagsMessage inst = new ProtoFlagsMessage();
        defaultInstance = inst;
        ProtoLiteMessage.registerDefaultInstance(ProtoFlagsMessage.class, inst);
    }

    private int flags;
    private boolean visible;
    private boolean enabled;

    @Override
    public final Object newMessage(int type, ProtoLiteMessage args) {
        // Switches on type minus one: 0 returns byte 1, 2 field info over three empty strings, 3 a
        // new message, 4 a ProtoWrapperBuilder, 5 the default instance; 1 and any other value
        // return null.
        switch (type - 1) {
            case 0:
                return (byte)1;
            case 2:
                {
                    Object[] fields = new Object[]{"", "", ""};
                    return new ProtoMessageInfo(defaultInstance, "", fields);
                }
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new ProtoWrapperBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
