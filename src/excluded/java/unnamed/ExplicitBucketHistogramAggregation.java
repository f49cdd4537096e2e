/*
 * Histogram aggregation with fixed bucket boundaries. The constructor runs
 * BucketBoundaries.validate on the list and copies it into a double array. create then gives that
 * array to each new BucketHistogramAggregator, together with a DoubleListSupplier built from this
 * aggregation. DEFAULT uses BucketBoundaries.DEFAULT_BOUNDARIES.
 */
package unnamed;

import java.util.List;

public final class ExplicitBucketHistogramAggregation implements RequestInfo, EventFactory {
    public static final ExplicitBucketHistogramAggregation DEFAULT = new ExplicitBucketHistogramAggregation(BucketBoundaries.DEFAULT_BOUNDARIES);
    public final List<Double> boundaries;
    public final double[] boundaryArray;

    public ExplicitBucketHistogramAggregation(List<Double> list) {
        this.boundaries = list;
        BucketBoundaries.validate(list);
        // The boxed list is unboxed once here, so every aggregator built by create gets this same
        // array instead of converting again.
        this.boundaryArray = list.stream().mapToDouble(new DoubleUnboxer()).toArray();
    }

    @Override
    public final Aggregator create(InstrumentDescriptor descriptor, ResultTransform resultTransform, AggregatorMode mode) {
        return new BucketHistogramAggregator(this.boundaryArray, new DoubleListSupplier(this, resultTransform), mode);
    }

    // Only instrument types with ordinal 0 or 2 are supported
    @Override
    public final boolean accepts(InstrumentDescriptor descriptor) {
        int i = descriptor.instrumentType.ordinal();
        return i == 0 || i == 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExplicitBucketHistogramAggregation(");
        sb.append(this.boundaries.toString());
        sb.append(")");
        return sb.toString();
    }
}
