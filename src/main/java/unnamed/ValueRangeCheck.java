/*
 * Checks an int against a set chosen by mode: mode 0 accepts 0 or 1, and any other mode accepts
 * only 0. ZERO_OR_ONE and ZERO_ONLY are shared instances for modes 0 and 1.
 */
package unnamed;

public final class ValueRangeCheck implements SupportChecker {
    public static final ValueRangeCheck ZERO_OR_ONE = new ValueRangeCheck(0);
    public static final ValueRangeCheck ZERO_ONLY = new ValueRangeCheck(1);

    public final int mode;

    public ValueRangeCheck(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean isSupported(int value) {
        switch (this.mode) {
            case 0:
                return value == 0 || value == 1;
            default:
                return value == 0;
        }
    }
}
