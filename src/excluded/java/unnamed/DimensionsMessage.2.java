package unnamed;

public final class DimensionsMessage extends GeneratedMessageLite implements MessageOr {
    private static final DimensionsMessage DEFAULT_INSTANCE;
    private int width;
    private int height;
    private float scale = 1.0f;

    static {
        DimensionsMessage dimensionsMessage = new DimensionsMessage();
        DEFAULT_INSTANCE = dimensionsMessage;
        GeneratedMessageLite.registerDefaultInstance(DimensionsMessage.class, dimensionsMessage);
    }

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return DimensionsMessage.DEFAULT_INSTANCE;
                    }
                    return new DimensionsBuilder(DimensionsMessage.DEFAULT_INSTANCE);
                }
                return new DimensionsMessage();
            }
            Object[] objectArr = new Object[]{"", "", ""};
            DimensionsMessage defaultInstance = DimensionsMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objectArr);
        }
        return (byte) 1;
    }
}
