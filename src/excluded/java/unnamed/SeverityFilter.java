/*
 * Accepts a severity number only if it lies in a fixed set chosen by kind: 0 to 2 for kind 0, 0 to
 * 3 for every other kind.
 */
package unnamed;

public final class SeverityFilter implements Ar3 {
    public static final SeverityFilter THREE_VALUES = new SeverityFilter(0);
    public static final SeverityFilter FOUR_VALUES = new SeverityFilter(1);
    public final int kind;

    public SeverityFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean C(int severityNumber) {
        switch (this.kind) {
            case 0:
                return severityNumber == 0 || severityNumber == 1 || severityNumber == 2;
            default:
                return severityNumber == 0 || severityNumber == 1 || severityNumber == 2 || severityNumber == 3;
        }
    }
}
