/*
 * Immutable pair of non-negative longs, start and end, compared by value; ZERO holds the shared
 * (0, 0) pair.
 */
package unnamed;

public final class LongPair2 {

    public static final LongPair2 ZERO;
    public final long startValue;
    public final long endValue;

    static {
        LongPair2 longPair2 = new LongPair2(0L, 0L);
        new LongPair2(Long.MAX_VALUE, Long.MAX_VALUE);
        new LongPair2(Long.MAX_VALUE, 0L);
        new LongPair2(0L, Long.MAX_VALUE);
        ZERO = longPair2;
    }

    /**
     * Both arguments go to CommonUtils2.checkArgument as "is non-negative" tests, start first,
     * before either field is set.
     */
    public LongPair2(long l, long l2) {
        boolean bl = false;
        CommonUtils2.checkArgument(l >= 0L);
        if (l2 >= 0L) {
            bl = true;
        }
        CommonUtils2.checkArgument(bl);
        this.startValue = l;
        this.endValue = l2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares exact classes, so only a LongPair2 can equal a LongPair2.
        if (object == null || LongPair2.class != object.getClass()) {
            return false;
        }
        LongPair2 longPair2 = (LongPair2)object;
        if (this.startValue != longPair2.startValue) return false;
        if (this.endValue != longPair2.endValue) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        long l = this.startValue;
        int n = (int)l;
        l = this.endValue;
        return n * 31 + (int)l;
    }
}
