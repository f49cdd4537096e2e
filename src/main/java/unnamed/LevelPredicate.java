/*
 * Support checker with shared instances for levels 0 and 1. Level 0 accepts methods 0 to 2, and
 * any other level also accepts method 3.
 */
package unnamed;

public final class LevelPredicate implements SupportChecker {
    public static final LevelPredicate LEVEL_0;
    public static final LevelPredicate LEVEL_1;
    public final int level;

    static {
        LevelPredicate supportLevel1 = new LevelPredicate(0);
        LEVEL_0 = supportLevel1;
        LevelPredicate supportLevel2 = new LevelPredicate(1);
        LEVEL_1 = supportLevel2;
    }

    public LevelPredicate(int level) {
        this.level = level;
    }

    @Override
    public final boolean isSupported(int method) {
        // Any level other than 0, including negative ones, gets the wider set. For example,
        // isSupported(3) is false for LEVEL_0 and true for LEVEL_1.
        switch (level) {
            case 0:
                return method == 0 || method == 1 || method == 2;
            default:
                return method == 0 || method == 1 || method == 2 || method == 3;
        }
    }
}
