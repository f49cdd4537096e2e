/*
 * Shared singleton aggregation that builds histogram aggregator factories and accepts only
 * instrument types whose ordinal is 0 or 2.
 */
package unnamed;

public final class ExponentialHistogramAggregation implements RequestInfo, EventFactory {
    public static final ExponentialHistogramAggregation INSTANCE = new ExponentialHistogramAggregation();

    @Override
    public AggregatorFactory create(
            InstrumentDescriptor instrument,
            ResultTransform resultTransform,
            ReuseMode reuseMode) {
        // Each call gets a fresh HistogramAggregator built from 0 and the given transform, wrapped
        // together with the caller's reuse mode.
        return new ExponentialHistogramFactory(
                new HistogramAggregator(0, resultTransform), reuseMode);
    }

    @Override
    public boolean supports(InstrumentDescriptor instrumentDescriptor) {
        int ordinal = instrumentDescriptor.type.ordinal();
        return ordinal == 0 || ordinal == 2;
    }

    @Override
    public String toString() {
        return "Base2ExponentialHistogramAggregation{maxBuckets=160,maxScale=20}";
    }


}
