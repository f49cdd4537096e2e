/*
 * Answers whether a level is supported: mode 0 accepts 0 and 2, and any other mode also accepts 1,
 * so LEVEL_ZERO_FILTER rejects 1, LEVEL_ONE_FILTER accepts it, and both reject 3.
 */
package unnamed;

public final class LevelFilter implements SupportChecker {
    public static final LevelFilter LEVEL_ZERO_FILTER;
    public static final LevelFilter LEVEL_ONE_FILTER;
    public final int mode;

    static {
        LEVEL_ZERO_FILTER = new LevelFilter(0);
        LEVEL_ONE_FILTER = new LevelFilter(1);
    }

    @Override // unnamed.SupportChecker
    public final boolean isSupported(int i) {
        switch (this.mode) {
            case 0:
                return i == 0 || i == 2;
            default:
                return i == 0 || i == 1 || i == 2;
        }
    }

    public LevelFilter(int i) {
        this.mode = i;
    }
}
