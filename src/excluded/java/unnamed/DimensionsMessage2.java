/*
 * Protobuf-lite message holding two ints and a float; the static block registers the one default
 * instance that j hands out.
 */
package unnamed;

public final class DimensionsMessage2 extends GeneratedMessageLite implements MessageOr {
    private static final DimensionsMessage2 DEFAULT_INSTANCE;
    private int width;
    private int height;
    /**
     * Starts at 1.0f rather than zero, so a new instance has this scale until it is set.
     */
    private float scale = 1.0f;

    static {
        DimensionsMessage2 dimensionsMessage = new DimensionsMessage2();
        DEFAULT_INSTANCE = dimensionsMessage;
        GeneratedMessageLite.registerDefaultInstance(DimensionsMessage2.class, dimensionsMessage);
    }

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        // Subtracts 1 and branches: 1 gives the byte 1, 3 the schema info, 4 a new message, 5 a
        // builder and 6 the default instance, while any other value gives null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return DimensionsMessage2.DEFAULT_INSTANCE;
                    }
                    return new DimensionsBuilder(DimensionsMessage2.DEFAULT_INSTANCE);
                }
                return new DimensionsMessage2();
            }
            Object[] objectArr = new Object[]{"", "", ""};
            DimensionsMessage2 defaultInstance = DimensionsMessage2.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objectArr);
        }
        return (byte) 1;
    }
}
