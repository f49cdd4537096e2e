/*
 * Tie state of the comparison chain: each method turns its comparison into a sign, and fromSign
 * picks LESS, GREATER or the ZERO_ORDER instance.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonResultFactory extends ComparisonResult {
    public static ComparisonResult fromSign(int i) {
        return i < 0 ? ComparisonResult.LESS : i > 0 ? ComparisonResult.GREATER : ComparisonResult.ZERO_ORDER;
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareBooleans(boolean z, boolean z2) {
        // true ranks above false, so (true, false) gives GREATER.
        return fromSign(z == z2 ? 0 : z ? 1 : -1);
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareBooleansReversed(boolean z, boolean z2) {
        // The order is flipped: false ranks above true, so (false, true) gives GREATER.
        return fromSign(z2 == z ? 0 : z2 ? 1 : -1);
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareInts(int i, int i2) {
        // Uses comparisons rather than i - i2, so extreme values cannot overflow.
        return fromSign(i < i2 ? -1 : i > i2 ? 1 : 0);
    }

    @Override // unnamed.ComparisonResult
    public final <T> ComparisonResult compareWith(T t, T t2, Comparator<T> comparator) {
        return fromSign(comparator.compare(t, t2));
    }

    @Override // unnamed.ComparisonResult
    public final int getValue() {
        return 0;
    }
}
