/*
 * Message type holding two ints and two longs, with one shared default instance registered through
 * xr3.f at class load; j returns per code the constant 1, an fs3 descriptor, a new instance, a Pi3
 * or the default.
 */
package unnamed;

public final class IntLongMessage extends xr3 implements Xr3 {
    private int firstValue_;
    private int secondValue_;
    private long firstLong_;
    private long secondLong_;
    private static final IntLongMessage DEFAULT_INSTANCE;

    static {
        final IntLongMessage defaultInstance = new IntLongMessage();
        DEFAULT_INSTANCE = defaultInstance;
        xr3.f(IntLongMessage.class, defaultInstance);
    }

    @Override
    public final Object j(final int n, final xr3 generatedMessage) {
        // Only n = 1, 3, 4, 5 and 6 return a value; n = 2 and any other code return null.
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
                return new IntLongMessage();
            }
            case 4: {
                return new Pi3(DEFAULT_INSTANCE);
            }
            case 5: {
                return IntLongMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
