/*
 * Message type holding a latitude, a longitude, an Sk3 mode and a presence bit field; the static
 * block builds one default instance and registers it through xr3.f, and j answers numbered
 * requests from the base class.
 */
package unnamed;

public final class CoordinateMessage extends xr3 implements Xr3 {
    private static final CoordinateMessage DEFAULT_INSTANCE;
    private double latitude_;
    private Sk3 mode_;
    private double longitude_;
    private int bitField0_;

    static {
        CoordinateMessage coordinateMessage = new CoordinateMessage();
        DEFAULT_INSTANCE = coordinateMessage;
        xr3.f(CoordinateMessage.class, coordinateMessage);
    }

    @Override // unnamed.xr3
    public final Object j(int i, xr3 builder) {
        // The request is shifted down by one: i=1 returns 1, i=3 an fs3 over the default, i=4 a
        // fresh instance, i=5 a qi3 over the default, i=6 the default itself, and i=2 or any other
        // value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new CoordinateMessage();
            case 4:
                return new qi3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
