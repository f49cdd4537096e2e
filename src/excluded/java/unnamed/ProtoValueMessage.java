/*
 * A message type with one shared default instance, built and registered with xr3.f when the class
 * loads; j answers numbered requests against it.
 */
package unnamed;

public final class ProtoValueMessage extends xr3 implements MessageOr {
    private static final ProtoValueMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private float value_;

    static {
        ProtoValueMessage defaultInstance = new ProtoValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        xr3.f(ProtoValueMessage.class, defaultInstance);
    }

    @Override
    public final Object j(int method, xr3 arg1) {
        // The number is shifted down by one: 1 gives byte 1, 4 a new empty message, 5 a builder
        // over the default, 6 the default itself, and 2 or unknown numbers null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoValueMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
