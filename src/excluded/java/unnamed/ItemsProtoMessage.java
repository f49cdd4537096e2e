/*
 * Holds a message with a name and an item list, and registers one shared default instance when the
 * class loads. Its dispatch method returns a fresh instance, a builder, the default instance or a
 * three-entry field table, chosen by a numeric code.
 */
package unnamed;

public final class ItemsProtoMessage extends LiteMessage implements LiteMessageOrBuilder {

    private static final ItemsProtoMessage DEFAULT_INSTANCE = new ItemsProtoMessage();
    private int bitField0;
    private String name = "";
    /**
     * With no constructor, the name starts empty and the list starts as the shared empty list.
     */
    private ProtoDefaultStatus items = ProtoDefaultStatus.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ItemsProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        // Code 1 gives byte 1, 3 the field table, 4 a new instance, 5 a builder, 6 the default
        // instance; any other code gives null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ItemsMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ItemsProtoMessage();
            }
            Object[] fields = {"", "", ""};
            return new RawMessageData(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
