/*
 * Answers isSupported from a fixed kind: kind 0 accepts only 0 and 1, any other kind accepts 0
 * through 3, and every other input is rejected.
 */
package unnamed;

public final class ValidityChecker implements SupportChecker {
    public static final ValidityChecker kindZero = new ValidityChecker(0);
    public static final ValidityChecker kindOne = new ValidityChecker(1);
    public final int kind;

    public ValidityChecker(int i) {
        this.kind = i;
    }

    @Override
    public final boolean isSupported(int i) {
        int current = this.kind;
        if (current == 0) {
            if (i == 0 || i == 1) {
                return true;
            }
        } else {
            // So kindOne.isSupported(2) is true while kindZero.isSupported(2) is false.
            if (i == 0 || i == 1 || i == 2 || i == 3) {
                return true;
            }
        }
        return false;
    }
}
