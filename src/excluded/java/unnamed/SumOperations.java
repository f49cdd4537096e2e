/*
 * Aggregates long sums for a metric instrument. Each handle from createHandle keeps a running sum
 * cell and adds every recorded long to it. On snapshot, the handle reads the sum, resetting it or
 * not, and fills one reused point under REUSABLE_DATA or a new immutable point otherwise. The
 * outer class turns measurements into points, computes deltas between points (in place or as new
 * points) and wraps collected points into a LONG_SUM metric record.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SumOperations extends SumAggregatorBase {

    public final LazyProvider provider;

    public final DataReuseMode reuseMode;

    public SumOperations(InstrumentInfo instrument, LazyProvider providerSource, DataReuseMode reMode) {
        super(instrument);
        this.provider = providerSource;
        this.reuseMode = reMode;
    }

    @Override
    public final HandleBase<LongValue, ValueProvider> createHandle() {
        // The provider is resolved each time a handle is created, not when this aggregator is
        // built.
        return new SumBucketAggregator((RecordSource) this.provider.get(), this.reuseMode);
    }

    @Override
    public final void diffInPlace(Entity point, Entity old) {
        // point must be a ReusableLongPoint because it is overwritten. Times, attributes and value
        // providers come from old. For example, point 10 and old 25 leave point holding 15.
        LongValue prev = (LongValue) point;
        LongValue next = (LongValue) old;
        // diff between the two sum points, written into the first one
        ((ReusableLongPoint) prev).set(next.getStartTime(), next.getEndTime(), next.getAttributes(), next.getValue() - prev.getValue(), (List) next.getValueProviders());
    }

    @Override
    public final void copyPoint(RecordedMeasurement curEv, Entity bucket) {
        // Overwrites the bucket with the measurement's times, attributes and value, and sets its
        // value providers to an empty list.
        ReusableLongPoint buck = (ReusableLongPoint) ((LongValue) bucket);
        long event = curEv.getStartTime();
        long SP = curEv.getEndTime();
        AttributeMap mv = curEv.getAttributes();
        long val = curEv.getLongValue();
        buck.set(event, SP, mv, val, Collections.emptyList());
    }

    @Override
    public final Entity createReusablePoint() {
        return new ReusableLongPoint();
    }

    @Override
    public final Entity toPoint(RecordedMeasurement v) {
        // Same mapping as copyPoint, but into a new immutable point.
        long b = v.getStartTime();
        long c = v.getEndTime();
        AttributeMap hashMap = v.getAttributes();
        long event = v.getLongValue();
        List<ValueProvider> list = Collections.emptyList();
        return new ImmutableLongPoint(b, c, hashMap, event, list);
    }

    @Override
    public final MetricSnapshot2 buildMetric(MetricResource resource, ScopeInfo scopeInfo, InstrumentSpec spec, Collection collection, PointOptions options) {
        // The record takes its name, description and unit from spec, is typed LONG_SUM, and holds
        // the collected points with options.
        String metricName = spec.name;
        String unit = spec.details.unit;
        TelemetryBase aggregationConfigsFactory = TelemetryDefaults.DEFAULT_CONFIG;
        TelemetryBase factory = new TelemetryBase<>(collection, settings, options);
        TelemetryBase snapshotFactory = factory;
        return new MetricRecord(resource, scopeInfo, metricName, spec.description, unit, MetricKind.LONG_SUM, snapshotFactory);
    }

    @Override
    public final Entity diff(Entity bucket, Entity curBucket) {
        // Allocates the result instead of writing in place. For example, prev 10 and next 25 give
        // a new point of 15 with next's times, attributes and value providers.
        LongValue prev = (LongValue) bucket;
        LongValue next = (LongValue) curBucket;
        long v = next.getStartTime();
        long event = next.getEndTime();
        AttributeMap mav = next.getAttributes();
        long val = next.getValue() - prev.getValue();
        return new ImmutableLongPoint(v, event, mav, val, next.getValueProviders());
    }

    @Override
    public final void copy(Entity bucket, Entity curBucket) {
        // Copies from bucket into curBucket, so curBucket must be a ReusableLongPoint.
        LongValue prev = (LongValue) bucket;
        LongValue next = (LongValue) curBucket;
        ((ReusableLongPoint) next).copyFrom(prev);
    }

    public static final class SumBucketAggregator extends HandleBase {

        /**
         * Chosen once per handle by RuntimeSupport.FEATURE_AVAILABLE. recordLong adds to this cell
         * and snapshot reads it.
         */
        public final LongSumCell timeSource = RuntimeSupport.FEATURE_AVAILABLE ? new ValueHolder3(0) : new LongCounter();
        public final ReusableLongPoint reusableData;

        public SumBucketAggregator(RecordSource<ValueProvider> provider, DataReuseMode reuseMode) {
            super(provider);
            // Only REUSABLE_DATA gets a point to overwrite. Null makes snapshot allocate a new
            // immutable point each time.
            this.reusableData = reuseMode == DataReuseMode.REUSABLE_DATA ? new ReusableLongPoint() : null;
        }

        @Override
        public final void recordLong(long a) {
            this.timeSource.add2(a);
        }

        @Override
        public final Entity snapshot(long x, long y, AttributeMap mav, List list, boolean bool) {
            long val;
            LongSumCell timeSource2 = this.timeSource;
            // True reads and resets, so later snapshots report only newer records; false keeps the
            // running total. For example, after records 3 and 4 both modes return 7, but a second
            // snapshot with no new records returns 0 after a reset and 7 otherwise.
            if (bool) {
                val = timeSource2.sumThenReset();
            } else {
                val = timeSource2.sum();
            }
            ReusableLongPoint reusableDataPoint = this.reusableData;
            Entity bucket = reusableDataPoint;
            // A reused point is overwritten by the next snapshot, so its contents must be consumed
            // or copied before snapshotting again.
            if (reusableDataPoint != null) {
                reusableDataPoint.set(x, y, mav, val, list);
            } else {
                bucket = new ImmutableLongPoint(x, y, mav, val, list);
            }
            return bucket;
        }
    }
}
