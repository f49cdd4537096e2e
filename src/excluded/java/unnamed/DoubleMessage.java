/*
 * Message type holding two doubles and an int, with one shared default instance created and
 * registered through xr3.f when the class loads; j answers requests chosen by an integer code.
 */
package unnamed;

public final class DoubleMessage extends xr3 implements Xr3 {
    private double maxValue_;
    private double minValue_;
    private int size_;
    private static final DoubleMessage DEFAULT_INSTANCE;

    static {
        final DoubleMessage defaultInstance = new DoubleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        xr3.f(DoubleMessage.class, defaultInstance);
    }

    @Override
    public final Object j(final int n, final xr3 generatedMessage) {
        // Codes are shifted down by one: n = 1, 3, 4, 5 and 6 hit the cases, and n = 2 or any
        // other code falls to default and returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new DoubleMessage();
            }
            case 4: {
                return new Ni3(DEFAULT_INSTANCE);
            }
            case 5: {
                return DoubleMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
