/*
 * Message type with no declared fields whose dynamicMethod answers requests by code: it reads or
 * sets the init flag, describes the message, and creates instances, builders or the shared default
 * registered at class load.
 */
package unnamed;

public final class ProtoMessage14 extends GeneratedMessage implements MessageOrBuilder {

    private static final ProtoMessage14 defaultInstance;
    private ProtoList unknownFields;
    private int bitField;
    private ExtensionSet extensions;
    private byte memoizedInit;

    public ProtoMessage14() {
        memoizedInit = 2;
        unknownFields = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // Cases use i - 1. So i = 1 reads memoizedInit (2 on a new instance), 4 makes a new
        // instance, 5 a builder and 6 returns the default instance. i = 2 or any unlisted code
        // stores 1 if message is non-null, else 0.
        switch (i - 1) {
        case 0:
            return memoizedInit;

        case 3: // '\003'
            return new ProtoMessage14();

        case 4: // '\004'
            return new MessageBuilder(defaultInstance);

        case 5: // '\005'
            return defaultInstance;

        case 1: // '\001'
        default:
            memoizedInit = message != null ? (byte)1 : 0;
            return null;

        case 2: // '\002'
            Object fieldNames[] = {"", "", ""};
            return new MessageInfo(defaultInstance, "", fieldNames);
        }
    }

    static 
    {
        ProtoMessage14 instance = new ProtoMessage14();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage14.class, instance);
    }
}
