/*
 * Builds exponential histogram aggregators and wraps their collected points into metric data. Each
 * aggregator keeps a running sum, min, max and counts, plus separate positive and negative bucket
 * stores. record adds finite values and lowers the scale of both stores when a value does not fit
 * the bucket array. snapshot copies this state into a new immutable point, or into one reused
 * object in REUSABLE_DATA mode, and clears it when reset is requested.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ExponentialHistogramFactory
    implements AggregatorFactory<ExponentialHistogramPointData, ExemplarData> {
  /**
   * Supplies the RecordSource for each aggregator; get is called once per createAggregator.
   */
  public final Provider provider;
  public final MemoryMode memoryMode;

  public ExponentialHistogramFactory(Provider provider, MemoryMode memoryMode) {
    this.provider = provider;
    this.memoryMode = memoryMode;
  }

  @Override
  public final MetricAggregator<ExponentialHistogramPointData, ExemplarData> createAggregator() {
    // Every call yields a new aggregator with its own state; only the memory mode is shared.
    return new ExponentialHistogramAggregator((RecordSource) provider.get(), memoryMode);
  }

  @Override
  public final MetricData create(
      Resource resource,
      InstrumentationScopeInfo instrumentationScopeInfo,
      InstrumentDescriptor instrument,
      Collection points,
      AggregationTemporality temporality) {
    String name = instrument.name;
    String unit = instrument.sourceInstrument.unit;
    ImmutableExponentialHistogramData defaults = ExponentialHistogramDataDefaults.DEFAULT;
    // The points collection goes in as given with the temporality; name and description come from
    // the descriptor, and the unit comes from its source instrument.
    ImmutableExponentialHistogramData data = new ImmutableExponentialHistogramData(temporality, points);
    MetricDataType type = MetricDataType.EXPONENTIAL_HISTOGRAM;
    return new ImmutableMetricData(
        resource,
        instrumentationScopeInfo,
        name,
        instrument.description,
        unit,
        type,
        data);
  }

  /**
   * record and snapshot both hold the instance lock, so a snapshot never sees a half-applied
   * record.
   */
  public static final class ExponentialHistogramAggregator extends MetricAggregator {

    /**
     * Null unless memoryMode is REUSABLE_DATA; when set, snapshot updates and returns this same
     * object on every call instead of allocating.
     */
    public final ReusableData reusableData;

    public final MemoryMode memoryMode;
    /** Sum of all recorded values. */
    public double sum = 0;
    /** Number of recorded values that are 0. */
    public long zeroCount = 0;
    /** Min over all recorded values. */
    public double min = Double.MAX_VALUE;
    /** Max over all recorded values. */
    public double max = -1;
    /** Total number of values recorded. */
    public long count = 0;
    /** Bucket boundary scale. */
    public int scale = 20;
    /** Bucket counts for positive values. */
    public BucketStore positiveBuckets;
    /** Bucket counts for negative values. */
    public BucketStore negativeBuckets;

    public ExponentialHistogramAggregator(RecordSource source, MemoryMode memoryMode) {
      super(source);
      this.memoryMode = memoryMode;
      ReusableData reusableData = null;

      // The shared data starts with empty snapshots at scale 0 and no exemplars, so it is well
      // formed before its first update.
      if (memoryMode == MemoryMode.REUSABLE_DATA) {
        reusableData = new ReusableData();
        reusableData.scale = EmptyExponentialHistogramBuckets.SCALE;
        reusableData.positive = ProviderRegistry3.zeroSnapshot(0);
        reusableData.negative = ProviderRegistry3.zeroSnapshot(0);
        reusableData.exemplars = Collections.emptyList();
      }

      this.reusableData = reusableData;
    }

    @Override
    public final PointData snapshot(
        long startEpochNanos,
        long epochNanos,
        Data attributes,
        List exemplarReserver,
        boolean reset) {

      synchronized (this) {
        // pointData starts as the reusable object and is replaced by a new point only when there
        // is none.
        PointData pointData = this.reusableData;

        if (reusableData == null) {
          int currentScale = scale;
          double currentSum = sum;
          long currentZeroCount = zeroCount;
          // Both flags derive from count > 0, so an aggregator with no values reports neither a
          // recorded sum nor min and max.
          boolean hasRecorded = count > 0;
          double currentMin = min;
          boolean hasMinMax = count > 0;
          double currentMax = max;

          // Store the buckets
          Snapshot currentPositive = buildBuckets(positiveBuckets, currentScale, reset, null);
          // Reading the scale field here gives the same value as currentScale, because the lock
          // keeps record from changing it.
          Snapshot currentNegative = buildBuckets(negativeBuckets, scale, reset, null);

          // The total is recomputed from the zero count and each bucket snapshot's count, not read
          // from count.
          long totalCount =
              currentZeroCount
                  + currentPositive.getCount()
                  + currentNegative.getCount();
          pointData =
              new ImmutableExponentialHistogramPointData(
                  startEpochNanos,
                  epochNanos,
                  attributes,
                  currentScale,
                  currentSum,
                  totalCount,
                  currentZeroCount,
                  hasRecorded,
                  currentMin,
                  hasMinMax,
                  currentMax,
                  currentPositive,
                  currentNegative,
                  exemplarReserver);
        } else {
          int currentScale = scale;
          double currentSum = sum;
          long currentZeroCount = zeroCount;
          boolean hasRecorded = count > 0;
          double currentMin = min;
          boolean hasMinMax = count > 0;
          double currentMax = max;

          // The existing positive and negative snapshots are passed as destinations, so their
          // count arrays are refilled in place instead of reallocated.
          reusableData.update(
              currentScale,
              currentSum,
              currentZeroCount,
              hasRecorded,
              currentMin,
              hasMinMax,
              currentMax,
              buildBuckets(positiveBuckets, currentScale, reset, reusableData.positive),
              buildBuckets(negativeBuckets, scale, reset, reusableData.negative),
              startEpochNanos,
              epochNanos,
              attributes,
              exemplarReserver);
        }

        // Reset runs after the point is built, so the returned values are the ones from before
        // reset; the bucket stores are cleared inside buildBuckets.
        if (reset) {
          sum = 0;
          zeroCount = 0;
          min = Double.MAX_VALUE;
          max = -1;
          count = 0;
          scale = 20;
        }

        return pointData;
      }
    }

    @Override
    public final synchronized void record(double value) {
      // NaN and infinities are dropped before any counter changes.
      if (!Double.isFinite(value)) {
        return;
      }
      sum += value;
      min = Math.min(min, value);
      max = Math.max(max, value);
      count++;
      // Double.compare ranks -0.0 below 0.0, so -0.0 goes to the negative buckets and only +0.0
      // counts as zero.
      int valueSign = Double.compare(value, 0);
      if (valueSign == 0) {
        zeroCount++;
        return;
      }
      BucketStore buckets;
      if (valueSign > 0) {
        // Stores are created lazily at the current scale, so a store first created after a
        // downscale starts at the reduced scale.
        if (positiveBuckets == null) {
          positiveBuckets = new BucketStore(scale, memoryMode);
        }
        buckets = positiveBuckets;
      } else {
        if (negativeBuckets == null) {
          negativeBuckets = new BucketStore(scale, memoryMode);
        }
        buckets = negativeBuckets;
      }
      boolean ok = buckets.record(value);
      if (!ok) {
        // Scale change needed: halve the index range until it fits in the backing array.
        long minIndex = buckets.mapping.bucketIndex(value);
        long maxIndex = minIndex;
        maxIndex = Math.max(maxIndex, buckets.buffer.endIndex);
        minIndex = Math.min(minIndex, buckets.buffer.startIndex);
        int change = 0;
        // Each right shift halves the index range by one scale step. For example, indices 3..20
        // with a backing length of 8 span 18; one shift gives 1..10, a span of 10; a second gives
        // 0..5, a span of 6, so change is 2.
        while (maxIndex - minIndex + 1 > buckets.buffer.backing.length()) {
          minIndex >>= 1;
          maxIndex >>= 1;
          change++;
        }
        // Both stores are downscaled by the same change so they stay at one scale, and the
        // aggregator's scale follows the store adjusted last.
        if (positiveBuckets != null) {
          positiveBuckets.downscale(change);
          scale = positiveBuckets.scale;
        }
        if (negativeBuckets != null) {
          negativeBuckets.downscale(change);
          scale = negativeBuckets.scale;
        }
        // The loop above has already shrunk the index range to fit the backing length before this
        // retry.
        buckets.record(value);
      }
    }

    /**
     * With no store, returns a zero snapshot at the given scale. Otherwise it copies into a new
     * BucketStore when dest is null, or refills dest, or a new BucketsSnapshot if dest is another
     * type, with the live counts.
     */
    public final Snapshot buildBuckets(BucketStore buckets, int scale, boolean reset, Snapshot dest) {
      if (buckets == null) {
        return ProviderRegistry3.zeroSnapshot(scale);
      }

      Snapshot snapshot;
      if (dest == null) {
        snapshot = new BucketStore(buckets);
      } else {
        BucketsSnapshot bucketsSnapshot;
        if (dest instanceof BucketsSnapshot) {
          bucketsSnapshot = (BucketsSnapshot) dest;
        } else {
          bucketsSnapshot = new BucketsSnapshot();
        }

        BucketCounts counts = bucketsSnapshot.counts;
        LongRingBuffer buffer = buckets.buffer;

        int baseIndex = buffer.baseIndex;
        // Integer.MIN_VALUE marks an empty buffer.
        if (baseIndex == Integer.MIN_VALUE) {
          counts.clear(0);
        } else {
          // The range is inclusive, so start 4 and end 6 give 3 entries; counts is cleared and
          // resized only when its size differs.
          int length = buffer.endIndex - buffer.startIndex + 1;

          if (counts.size != length) {
            counts.clear(length);
          }

          for (int j = 0; j < length; j++) {
            counts.put(j, buckets.buffer.get(buckets.buffer.startIndex + j));
          }
        }

        int currentScale = buckets.scale;
        int size = buckets.size();
        long count = buckets.count;
        bucketsSnapshot.scale = currentScale;
        bucketsSnapshot.size = size;
        bucketsSnapshot.count = count;
        bucketsSnapshot.counts = counts;
        snapshot = bucketsSnapshot;
      }

      // The store returns to scale 20 with a new mapping and an empty buffer, which matches the
      // aggregator's own reset.
      if (reset) {
        buckets.count = 0;
        buckets.scale = 20;
        buckets.mapping = LogBuckets.create(20);
        buckets.buffer.clear();
      }

      return snapshot;
    }

    @Override
    public final void recordLong(long value) {
      // Longs are widened to double, so magnitudes above 2^53 lose precision.
      record(value);
    }
  }
}
