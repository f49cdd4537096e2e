/*
 * Message type holding a boolean and an int, with a shared default instance registered through
 * xr3.f at class load. Unlike its siblings, j caches an initialized flag instead of always
 * answering 1.
 */
package unnamed;

public final class FlagMessage extends ur3 {
    private boolean flagValue_;
    private int intValue_;
    /**
     * Holds 2 until the default branch of j stores 0 or 1; code 1 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;
    private static final FlagMessage DEFAULT_INSTANCE;

    static {
        final FlagMessage defaultInstance = new FlagMessage();
        DEFAULT_INSTANCE = defaultInstance;
        xr3.f(FlagMessage.class, defaultInstance);
    }

    @Override
    public final Object j(final int n, final xr3 generatedMessage) {
        // n = 2 and any unlisted code land in default, which stores 1 when generatedMessage is
        // non-null and 0 when it is null, then returns null.
        switch (n - 1) {
            default:
                this.memoizedIsInitialized = (byte)((generatedMessage == null) ? 0 : 1);
                return null;
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new fs3(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new FlagMessage();
            }
            case 4: {
                return new Io3(0, DEFAULT_INSTANCE);
            }
            case 5: {
                return FlagMessage.DEFAULT_INSTANCE;
            }
        }
    }
}
