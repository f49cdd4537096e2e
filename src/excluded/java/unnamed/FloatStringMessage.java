/*
 * Message type holding a string label, an int kind, a float and an int, with one shared default
 * instance registered through xr3.f at class load; j answers requests by integer code.
 */
package unnamed;

public final class FloatStringMessage extends xr3 implements Xr3 {
    private String label_ = "";
    /**
     * Starts at 1 rather than 0, so a fresh instance and the default instance both carry kind 1.
     */
    private int kind_ = 1;
    private float floatValue_;
    private int intValue_;
    private static final FloatStringMessage DEFAULT_INSTANCE;

    static {
        final FloatStringMessage defaultInstance = new FloatStringMessage();
        DEFAULT_INSTANCE = defaultInstance;
        xr3.f(FloatStringMessage.class, defaultInstance);
    }

    @Override
    public final Object j(final int n, final xr3 generatedMessage) {
        // Cases cover n = 1, 3, 4, 5 and 6; n = 1 always answers 1, and any other code returns
        // null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new FloatStringMessage();
            }
            case 4: {
                return new Uj3(DEFAULT_INSTANCE);
            }
            case 5: {
                return FloatStringMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
