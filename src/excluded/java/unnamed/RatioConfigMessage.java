/*
 * A message type with three fields whose j method answers by code: 1 gives the byte 1, 3 gives
 * SchemaInfo, 4 a new instance, 5 a Pi3, 6 DEFAULT_INSTANCE, and anything else null.
 */
package unnamed;

public final class RatioConfigMessage extends xr3 implements Xr3 {
    private int revision_;
    /**
     * These defaults are set at field initialisation, so every new instance, DEFAULT_INSTANCE
     * included, starts with 50.0 and 1.
     */
    private float ratio_ = 50.0F;
    private int mode_ = 1;
    private static final RatioConfigMessage DEFAULT_INSTANCE;

    public RatioConfigMessage() {
    }

    @Override
    public final Object j(int method, xr3 message) {
        switch(method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new RatioConfigMessage();
        case 4:
            return new Pi3(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }

    static {
        xr3.f(RatioConfigMessage.class, DEFAULT_INSTANCE = new RatioConfigMessage());
    }
}
