/*
 * Chains comparisons so that the first unequal one decides. Starting from ZERO_ORDER, each compare
 * step returns ZERO_ORDER while the values tie, and LESS or GREATER once they differ. Those fixed
 * results return themselves from every later step, and getValue ends the chain with -1, 0 or 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final FixedComparisonResult GREATER = new FixedComparisonResult(1);
    public static final FixedComparisonResult LESS = new FixedComparisonResult(-1);
    public static final ComparisonResultFactory ZERO_ORDER = new ComparisonResultFactory();

    /**
     * Terminal result: once reached, the remaining comparisons are ignored. For example,
     * ZERO_ORDER.compareInts(2, 2).compareBooleans(true, false).compareInts(0, 9) gives GREATER,
     * and getValue then returns 1.
     */
    public static final class FixedComparisonResult extends ComparisonResult {
        public final int value;

        public FixedComparisonResult(int i) {
            this.value = i;
        }

        @Override // unnamed.ComparisonResult
        public final ComparisonResult compareBooleans(boolean z, boolean z2) {
            return this;
        }

        @Override // unnamed.ComparisonResult
        public final ComparisonResult compareBooleansReversed(boolean z, boolean z2) {
            return this;
        }

        @Override // unnamed.ComparisonResult
        public final ComparisonResult compareInts(int i, int i2) {
            return this;
        }

        @Override // unnamed.ComparisonResult
        public final <T> ComparisonResult compareWith(T t, T t2, Comparator<T> comparator) {
            return this;
        }

        @Override // unnamed.ComparisonResult
        public final int getValue() {
            return this.value;
        }
    }

    public abstract ComparisonResult compareBooleans(boolean z, boolean z2);

    public abstract ComparisonResult compareBooleansReversed(boolean z, boolean z2);

    public abstract ComparisonResult compareInts(int i, int i2);

    public abstract <T> ComparisonResult compareWith(T t, T t2, Comparator<T> comparator);

    public abstract int getValue();
}
