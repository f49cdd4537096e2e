/*
 * Holds a message with a header, a columns list and a sorted-columns list, and registers one
 * shared default instance when the class loads. Its dispatch method returns a fresh instance, a
 * builder, the default instance or the field table, chosen by a numeric code.
 */
package unnamed;

public final class ColumnsProtoMessage extends LiteMessage implements LiteMessageOrBuilder {

    private static final ColumnsProtoMessage DEFAULT_INSTANCE = new ColumnsProtoMessage();
    private int bitField0;
    private ProtoField header;
    private MessageField columns;
    private MessageField sortedColumns;

    static {
        LiteMessage.registerDefaultInstance(ColumnsProtoMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Both lists start as the same empty list instance.
     */
    public ColumnsProtoMessage() {
        this.columns = MessageFieldArray.EMPTY;
        this.sortedColumns = this.columns;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        // The code is shifted down by one: 1 gives byte 1, 3 gives the field table, 4 a new
        // instance, 5 a builder, 6 the default instance, and any other code, including 2, gives
        // null.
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
                    return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
                }
                return new ColumnsProtoMessage();
            }
            Object[] fields = {"", "", "", ColumnEntryMessage.class, "", ListFieldMessage.class};
            return new RawMessageData(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
