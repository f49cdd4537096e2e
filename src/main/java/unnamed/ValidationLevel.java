/*
 * Supplies support answers for a given validation level, with shared instances for levels 0 and 1.
 */
package unnamed;

public final class ValidationLevel implements SupportChecker {
    public static final ValidationLevel LEVEL_ZERO = new ValidationLevel(0);
    public static final ValidationLevel LEVEL_ONE = new ValidationLevel(1);

    public final int level;

    public ValidationLevel(int level) {
        this.level = level;
    }

    @Override
    public final boolean isSupported(int flag) {
        // Flags 0, 1 and 2 are supported and all other flags are not; level 0 and every other
        // level give that same answer.
        switch (level) {
            case 0:
                return flag == 0 || flag == 1 || flag == 2;
            default:
                return flag == 0 || flag == 1 || flag == 2;
        }
    }
}
