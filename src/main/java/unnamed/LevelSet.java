/*
 * Maps three support levels to the component numbers each accepts: FULL covers 0 to 4, MEDIUM 0 to
 * 3 and BASIC 0 to 2, so each level's set contains the next one down.
 */
package unnamed;

public final class LevelSet implements SupportChecker {

    public static final LevelSet FULL = new LevelSet(0);
    public static final LevelSet MEDIUM = new LevelSet(1);
    public static final LevelSet BASIC = new LevelSet(2);

    public final int value;

    public LevelSet(int level) {
        this.value = level;
    }

    @Override
    public final boolean isSupported(int component) {

        // Any value other than 0 or 1, including 2 for BASIC, gets the narrowest set. For example,
        // value 1 with component 4 returns false while value 0 returns true, and negative
        // components are never supported.
        switch (value) {

            case 0:

                switch (component) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return true;

                    default:
                        return false;
                }

            case 1:

                switch (component) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return true;

                    default:
                        return false;
                }

            default:

                switch (component) {
                    case 0:
                    case 1:
                    case 2:
                        return true;

                    default:
                        return false;
                }
        }
    }
}
