/*
 * Message type holding four ints and an Er3 value, with one shared default instance registered
 * through xr3.f at class load; j answers requests by integer code.
 */
package unnamed;

public final class IntsMessage extends xr3 implements Xr3 {
    private int fieldThree_;
    private int fieldFour_;
    private int fieldOne_;
    private int fieldTwo_;
    /**
     * Every new instance starts out pointing at the same static es3.B value.
     */
    private Er3 fieldFive_ = es3.B;
    private static final IntsMessage DEFAULT_INSTANCE;

    static {
        final IntsMessage defaultInstance = new IntsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        xr3.f(IntsMessage.class, defaultInstance);
    }

    @Override
    public final Object j(final int n, final xr3 generatedMessage) {
        // n = 1, 3, 4, 5 and 6 return a value; n = 2 and any other code return null. The fs3 array
        // for n = 3 carries Sh3.L among its entries.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Unlike its siblings, this array holds six entries, one of them Sh3.L rather than
                // an empty string.
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", Sh3.L, "", "", ""});
            }
            case 3: {
                return new IntsMessage();
            }
            case 4: {
                return new Qh3(DEFAULT_INSTANCE);
            }
            case 5: {
                return IntsMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
