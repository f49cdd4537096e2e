/*
 * Defines a message type with a payload, a flag field and a list of PayloadEntry items, plus a
 * registered default instance. dynamicMethod answers the runtime's numbered requests and also
 * stores whether the message counts as initialized.
 */
package unnamed;

public final class PayloadMessage2 extends GeneratedMessage implements MessageOrBuilder {
    private static final PayloadMessage2 DEFAULT_INSTANCE = new PayloadMessage2();
    private Object payload_;
    private int bitField0_ = 0;
    /**
     * Holds 2 until a set request writes 0 or 1; method 1 returns the current value.
     */
    private byte memoizedIsInitialized = 2;
    private MessageField entries_ = DefaultValues.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(PayloadMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg0) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        PayloadEntry.class,
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new PayloadMessage2();
            case 4:
                return new NestedConfig(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached by method 2 and any number outside 1 to 6: stores 0 when arg0 is null
                // and 1 otherwise, then returns null.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
