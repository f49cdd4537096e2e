/*
 * Message type with float, int and Qi3 fields and a presence bit field; the static block registers
 * a single default instance with xr3.f, and j answers numbered requests from the base class.
 */
package unnamed;

public final class PathStyleMessage extends xr3 implements Xr3 {
    private static final PathStyleMessage DEFAULT_INSTANCE;
    private float colorMode_;
    private Qi3 colorMode_2;
    private float miterLimit_;
    private int display_;
    private int lineJoin_;
    private int bitField0_;
    private float dashI_;
    private float dashJ_;
    private float dashK_;
    private float dashL_;
    private float gapLength_;

    static {
        PathStyleMessage pathStyleMessage = new PathStyleMessage();
        DEFAULT_INSTANCE = pathStyleMessage;
        xr3.f(PathStyleMessage.class, pathStyleMessage);
    }

    @Override // unnamed.xr3
    public final Object j(int i, xr3 builder) {
        // Shifted by one: i=1 returns 1, i=3 an fs3 over the default, i=4 a new instance, i=5 an
        // Hh3 over the default, i=6 the default; other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Ti3.Code and Mh3.Z sit at fixed positions among the string entries, so the array
                // order must be kept as it is.
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", Ti3.Code, "", Mh3.Z, "", "", "", "", ""});
            case 3:
                return new PathStyleMessage();
            case 4:
                return new Hh3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
