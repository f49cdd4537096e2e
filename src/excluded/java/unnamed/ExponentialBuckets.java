/*
 * Immutable value type for exponential histogram buckets, holding a scale, an offset, the
 * per-bucket counts and a total. equals and hashCode combine all four fields, so instances can be
 * used as map keys.
 */
package unnamed;

import java.util.List;

public final class ExponentialBuckets extends HistogramBuckets {
    public final int scale;
    public final int offset;
    public final List<Long> bucketCounts;
    public final long totalCount;

    public ExponentialBuckets(int scale, int offset, List<Long> bucketCounts, long totalCount) {
        this.scale = scale;
        this.offset = offset;
        // Only bucketCounts is null-checked; the list is kept as given rather than copied, so
        // later changes by the caller show through the getters.
        if (bucketCounts == null) {
            throw new NullPointerException("Null bucketCounts");
        }
        this.bucketCounts = bucketCounts;
        this.totalCount = totalCount;
    }

    @Override
    public final int getScale() {
        return scale;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final List<Long> getBucketCounts() {
        return bucketCounts;
    }

    @Override
    public final long getTotalCount() {
        return totalCount;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equals;
        if (o == this) return true;
        // Compares through the HistogramBuckets getters, so an instance can equal any other
        // implementation that holds the same four values.
        if (o instanceof HistogramBuckets) {
            HistogramBuckets that = (HistogramBuckets)o;
            if ((scale == that.getScale()) && (offset == that.getOffset()) && (this.bucketCounts.equals(that.getBucketCounts())) && (totalCount == that.getTotalCount())) {
                equals = true;
            } else {
                equals = false;
            }
            return equals;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier applied at each step. The long total is folded
        // to an int by xoring its high and low 32 bits.
        int h = (((scale ^ 0xF4243) * 1000003 ^ offset) * 1000003 ^ bucketCounts.hashCode()) * 1000003;
        return (int) ((totalCount >>> 32) ^ totalCount) ^ h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImmutableExponentialHistogramBuckets{scale=");
        sb.append(scale);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", bucketCounts=");
        sb.append(bucketCounts);
        sb.append(", totalCount=");
        return HashHelper.appendKey(totalCount, "}", sb);
    }
}
