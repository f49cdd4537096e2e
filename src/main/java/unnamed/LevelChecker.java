/*
 * Level-based support check: level 0 accepts values 0 and 1, level 1 accepts 0 to 2, and any other
 * level accepts 0 to 3.
 */
package unnamed;

public final class LevelChecker implements SupportChecker {
    public static final LevelChecker LEVEL_0 = new LevelChecker(0);
    public static final LevelChecker LEVEL_1 = new LevelChecker(1);
    public static final LevelChecker LEVEL_2 = new LevelChecker(2);
    public final int level;

    public LevelChecker(int level) {
        this.level = level;
    }

    @Override
    public final boolean isSupported(int ff){
        int i = this.level;
        if (i == 0) {
            return ff == 0 || ff == 1;
        } else if (i == 1) {
            return ff == 0 || ff == 1 || ff == 2 ;
        }
        // Reached for LEVEL_2 and for any level other than 0 or 1, so LEVEL_2.isSupported(3) is
        // true.
        return ff == 0 || ff == 1 || ff == 2 || ff == 3;
    }

}
