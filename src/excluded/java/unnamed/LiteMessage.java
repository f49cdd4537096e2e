/*
 * Defines a message with a name string, an items list and a bit field, and registers one shared
 * default instance when the class loads. dynamicMethod picks its result by operation code: 4
 * builds a new instance, 5 wraps the default in a ForwardingWrapper, 6 returns the default, 1
 * returns the byte 1, and 3 returns schema info. Any other code returns null.
 */
package unnamed;

public final class LiteMessage extends ProtoMessage<LiteMessage, ForwardingWrapper> implements MessageContract {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoList items;
    private String name;

    static {
        LiteMessage tags = new LiteMessage();
        DEFAULT_INSTANCE = tags;
        ProtoMessage.registerDefaultInstance(LiteMessage.class, tags);
    }

    public LiteMessage() {
        // Fields start as the empty string and the shared empty list rather than null.
        this.name = "";
        this.items = EmptyProtoList.INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int param1, ProtoMessage param2) {
        LiteMessage subclass = null;
        switch (param1) {
            case 4 -> {
                subclass = new LiteMessage();
            }
            case 5 -> {
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            }
            case 6 -> {
                return DEFAULT_INSTANCE;
            }
            case 1 -> {
                return (byte) 1;
            }
            case 3 -> {
                Object[] fields = new Object[]{"", "", SpannableString2.class, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            }
        }
        return subclass;
    }
}
