/*
 * Message with flags, a sub-message and two strings that default to empty, its default instance
 * registered at class load. Unlike the other messages here, newMessage also keeps a cached
 * initialization byte.
 */
package unnamed;

public final class ProtoTextMessage2 extends ProtoLiteMessage implements ProtoLiteMessageOrBuilder {
    private static final ProtoTextMessage2 defaultInstance;

    static {
        ProtoTextMessage2 instance = new ProtoTextMessage2();
        defaultInstance = instance;
        ProtoLiteMessage.registerDefaultInstance(ProtoTextMessage2.class, instance);
    }

    private int flags;
    private DefaultMessage3 subMessage;
    /**
     * Starts at 2 and is returned unchanged for type 1 until a later call overwrites it.
     */
    private byte memoizedIsInitialized = 2;
    private String label = "";
    private String description = "";

    @Override
    public final Object newMessage(int type, ProtoLiteMessage template) {
        int sub = type - 1;
        if (sub == 0) {
            return memoizedIsInitialized;
        }
        if (sub != 2) {
            if (sub == 3) {
                return new ProtoTextMessage2();
            }
            if (sub == 4) {
                return new WrappedMessageBuilder(defaultInstance);
            }
            if (sub != 5) {
                // Every type not handled above, including 2, stores 0 when template is null and 1
                // otherwise, then returns null; type 1 returns that stored byte afterwards.
                memoizedIsInitialized = (template == null) ? (byte)0 : (byte)1;
                return null;
            }
            return defaultInstance;
        }
        Object[] usedStrings = new Object[]{"", "", "", ""};
        return new ProtoMessageInfo(defaultInstance, "", usedStrings);
    }
}
