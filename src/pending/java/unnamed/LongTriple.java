/*
 * Holds three longs as a value, with field-by-field equality and a hash built from all three.
 */
package unnamed;

public final class LongTriple {
    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongTriple)) {
            return false;
        }
        LongTriple longTriple = (LongTriple) other;
        long j = this.first;
        long j2 = longTriple.first;
        // Equal only when all three fields match exactly.
        if (j != j2 || this.second != longTriple.second || this.third != longTriple.third) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first two values are folded by HashHelper.combine, and the third adds its own Long
        // hash, since j ^ (j >>> 32) is what Long.hashCode computes.
        int m = HashHelper.combine(Long.hashCode(this.first) * 31, 31, this.second);
        long j = this.third;
        return m + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "";
    }
}
