/*
 * Holds a long numerator and denominator as given, unreduced and unchecked; (3, 4) prints "3/4".
 */
package unnamed;

public final class LongFraction {
    public final long numerator;
    public final long denominator;

    public LongFraction(long n, long d) {
        numerator = n;
        denominator = d;
    }

    @Override
    public final String toString() {
        return numerator + "/" + denominator;
    }
}
