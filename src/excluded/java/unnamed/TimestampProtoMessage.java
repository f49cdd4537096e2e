/*
 * Holds a message with a timestamp and an extras list, and registers one shared default instance
 * when the class loads. Its dispatch method returns a fresh instance, a builder, the default
 * instance or a field table, chosen by a numeric code.
 */
package unnamed;

public final class TimestampProtoMessage extends LiteMessage implements LiteMessageOrBuilder {

    private static final TimestampProtoMessage DEFAULT_INSTANCE = new TimestampProtoMessage();
    private int bitField0;
    private long timestamp;
    private MessageField extras;

    static {
        LiteMessage.registerDefaultInstance(TimestampProtoMessage.class, DEFAULT_INSTANCE);
    }

    public TimestampProtoMessage() {
        // Extras start as the shared empty list; the timestamp starts at 0.
        this.extras = MessageFieldArray.EMPTY;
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
                    return new TimestampMessageBuilder(DEFAULT_INSTANCE);
                }
                return new TimestampProtoMessage();
            }
            Object[] fields = {"", "", ""};
            return new RawMessageData(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
