/*
 * Immutable pair of two long values, stored as a and b.
 */
package unnamed;

public final class LongPair {
    public final long a;
    public final long b;

    public LongPair(long j, long j2) {
        this.a = j;
        this.b = j2;
    }
}
