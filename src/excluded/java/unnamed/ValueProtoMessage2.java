/*
 * Holds a message with two scales, a count and a label, and registers one shared default instance
 * when the class loads. The dispatch method turns a numeric code into a new instance, a builder,
 * that default or a field table.
 */
package unnamed;

public final class ValueProtoMessage2 extends LiteMessage implements LiteMessageOrBuilder {

    private static final ValueProtoMessage2 DEFAULT_INSTANCE = new ValueProtoMessage2();
    private int bitField0;
    private float scaleY;
    private float scaleX;
    private int count;
    private String label = "";

    static {
        LiteMessage.registerDefaultInstance(ValueProtoMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same instance registered in the static block, so callers share one object.
     */
    public static ValueProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                    return new ValueMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ValueProtoMessage2();
            }
            // One verifier object sits at position 2 of the table.
            Object[] fields = {"", "", ValueTypeVerifier.INSTANCE, "", "", ""};
            return new RawMessageData(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }
}
