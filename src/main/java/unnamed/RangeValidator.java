/*
 * Checks whether an int code is supported, with the accepted set chosen by type: RANGE accepts 0
 * through 13 and BINARY accepts 0 and 1.
 */
package unnamed;

public final class RangeValidator implements SupportChecker {

    public static final RangeValidator RANGE = new RangeValidator(0);
    public static final RangeValidator BINARY = new RangeValidator(1);

    /**
     * Fixed at construction, this value picks the branch that isSupported takes.
     */
    public final int type;

    public RangeValidator(int i) {
        this.type = i;
    }

    @Override
    public final boolean isSupported(int i) {
        boolean z;
        switch (this.type) {
            case 0:
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        z = true;
                        break;
                    default:
                        z = false;
                        break;
                }
                return z;
            // Every type other than 0, not only BINARY's 1, takes this branch; for example RANGE
            // accepts 13 but rejects 14, while this branch rejects 2.
            default:
                if (i == 0 || i == 1) {
                    return true;
                }
                return false;
        }
    }
}
