/*
 * Message type with float, Zq3, Xj3 and Nj3 fields, registered once through xr3.f with a default
 * instance; unlike simpler messages, it remembers an initialization byte that j both reports and
 * updates.
 */
package unnamed;

public final class ShapeStyleMessage extends xr3 implements Xr3 {
    private static final ShapeStyleMessage DEFAULT_INSTANCE;
    private Zq3 anchorMode_;
    private Zq3 contentMode_;
    private float fillOpacity_;
    private Xj3 geometryLevel_;
    private Nj3 gridKind_;
    private float overlayMode_;
    private float overlayOpacity_;
    private float precision_;
    private float thickness_;
    private float variantValue_;
    /**
     * Starts at 2; j's default branch overwrites it with 1 or 0, and i=1 reports whatever is
     * stored.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0_;

    static {
        ShapeStyleMessage shapeStyleMessage = new ShapeStyleMessage();
        DEFAULT_INSTANCE = shapeStyleMessage;
        xr3.f(ShapeStyleMessage.class, shapeStyleMessage);
    }

    /**
     * Both Zq3 fields start as Zq3.Z rather than null.
     */
    public ShapeStyleMessage() {
        Zq3 emptyValue = Zq3.Z;
        this.anchorMode_ = emptyValue;
        this.contentMode_ = emptyValue;
    }

    @Override // unnamed.xr3
    public final Object j(int i, xr3 builder) {
        // Shifted by one: i=3 returns an fs3 over the default, i=4 a new instance, i=5 a Uj3 over
        // the default, i=6 the default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ShapeStyleMessage();
            case 4:
                return new Uj3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for i=2 and any unmatched value, for example j(2, null) stores 0 and
                // j(2, x) with non-null x stores 1, both returning null.
                this.memoizedIsInitialized = builder == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
