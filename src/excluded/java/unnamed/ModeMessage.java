/*
 * Message type with three int fields, two of which start at non-zero defaults; the static block
 * registers its default instance, and j answers numbered requests.
 */
package unnamed;

// Field names are resolved reflectively through the message info, so they keep their names.
public final class ModeMessage extends xr3 implements Xr3 {

    private static final ModeMessage DEFAULT_INSTANCE;

    private int zbd;

    private int zbe;

    private int zbf;

    static {
        ModeMessage modeMessage = new ModeMessage();
        DEFAULT_INSTANCE = modeMessage;
        f(ModeMessage.class, modeMessage);
    }

    /**
     * zbe starts at 1 and zbf at 5, so the default instance carries these values instead of zero.
     */
    public ModeMessage() {
        this.zbe = 1;
        this.zbf = 5;
    }

    @Override
    public final Object j(int method, xr3 base) {
        // method 1 gives the byte 1, 3 the message info (which also carries Xi3.Z), 4 a new
        // instance, 5 a ProtoBuilderAdapter over the default, and 6 the default itself; other
        // values give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", Xi3.Z, ""});
            case 3:
                return new ModeMessage();
            case 4:
                return new ProtoBuilderAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
