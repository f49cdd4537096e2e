/*
 * Aggregator for double sums. Each PointAccumulator adds recorded doubles into a DoubleSum and, at
 * snapshot, turns the total into a PointData carrying timestamps, attributes and exemplars. The
 * factory also builds points from single measurements and derives a delta point by subtracting an
 * earlier point's value from a later one's. It wraps collected points into a DOUBLE_SUM metric
 * using the inherited monotonic flag and the requested temporality. DataMode decides whether an
 * accumulator reuses one mutable point across snapshots or allocates a new one each time.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SumMetricFactory extends SumAggregatorBase {

   public final RecordSourceProvider sourceProvider;


   public final DataMode dataMode;

   public SumMetricFactory(InstrumentProperties instrumentProperties, RecordSourceProvider recordSourceProvider, DataMode dataMode) {
      super(instrumentProperties);
      sourceProvider = recordSourceProvider;
      this.dataMode = dataMode;
   }

   @Override
   public final MetricAggregator<DoubleValue, Exemplar> createAccumulator() {
      // Asks the provider for a record source once per accumulator and casts it to RecordSource.
      return new PointAccumulator((RecordSource) sourceProvider.get(), dataMode);
   }

   @Override
   public final PointData createEmptyPoint() {
      // Returns a blank mutable point meant to be filled later by updatePoint.
      return new MutableDoublePointData();
   }

   @Override
   public final PointData createPoint(Measurement measurement) {
      // Measurements bring no exemplars here, so the point gets an empty list.
      return new DoublePointValue(
              measurement.startEpochNanos(),
              measurement.epochNanos(),
              measurement.attributes(),
              measurement.doubleValue(),
              Collections.emptyList());
   }

   @Override
   public final void updatePoint(Measurement measurement, PointData point) {
      // The point must be a MutableDoublePointData, such as one from createEmptyPoint, or the cast
      // fails.
      MutableDoublePointData delta = (MutableDoublePointData) point;
      delta.update(
              measurement.startEpochNanos(),
              measurement.epochNanos(),
              measurement.attributes(),
              measurement.doubleValue(),
              Collections.emptyList());
   }

   @Override
   public final PointData subtract(PointData start, PointData previous) {
      // Result is previous minus start. With start 10 and previous 25 it is 15, keeping previous's
      // timestamps, attributes and exemplars.
      DoubleValue startValue = (DoubleValue) start;
      DoubleValue previousValue = (DoubleValue) previous;
      return new DoublePointValue(
              previousValue.getStartEpochNanos(),
              previousValue.getEpochNanos(),
              previousValue.getAttributes(),
              previousValue.getValue() - startValue.getValue(),
              previousValue.getExemplars());
   }

   @Override
   public final void subtractInPlace(PointData start, PointData previous) {
      DoubleValue startValue = (DoubleValue) start;
      DoubleValue previousValue = (DoubleValue) previous;
      // Writes the difference back into start, which must be mutable. The arguments, including
      // start's old value, are evaluated before update overwrites it.
      MutableDoublePointData deltaMutable = (MutableDoublePointData) startValue;
      deltaMutable.update(
              previousValue.getStartEpochNanos(),
              previousValue.getEpochNanos(),
              previousValue.getAttributes(),
              previousValue.getValue() - startValue.getValue(),
              (List) previousValue.getExemplars());
   }

   // Copies the source point into the mutable target point.
   @Override
   public final void mergeInto(PointData source, PointData target) {
      DoubleValue sourceValue = (DoubleValue) source;
      MutableDoublePointData targetMutable = (MutableDoublePointData) target;
      targetMutable.copyFrom(sourceValue);
   }

   @Override
   public final MetricSnapshot2 createMetric(
           Resource resource,
           SpanData span,
           InstrumentDescriptor instrumentInfo,
           Collection points,
           Temporality temporality) {
      // Name, description and unit come from the descriptor. monotonic is inherited from
      // SumAggregatorBase.
      return new MetricDataImpl(
              resource,
              span,
              instrumentInfo.name,
              instrumentInfo.description,
              instrumentInfo.measure.unit,
              MetricType.DOUBLE_SUM,
              new SumData<>(
                      points,
                      monotonic,
                      temporality));
   }

   public static final class PointAccumulator extends MetricAggregator {

      /**
       * Uses MultiTypeHolder when AdderSupport.HAS_NATIVE_ADDER is true, otherwise
       * DatabaseHolder(0). Both are used only through add3, sum3 and sumThenReset2.
       */
      public final DoubleSum stats = AdderSupport.HAS_NATIVE_ADDER
              ? new MultiTypeHolder()
              : new DatabaseHolder(0);

      public final MutableDoublePointData reusablePoint;

      public PointAccumulator(RecordSource<Exemplar> recordSource, DataMode dataMode) {
         super(recordSource);
         // Only REUSABLE_DATA gets a shared point. Each snapshot then overwrites and returns that
         // same object.
         reusablePoint =
                 dataMode == DataMode.REUSABLE_DATA ? new MutableDoublePointData() : null;
      }

      @Override
      public final void recordDouble(double value) {
         // Recording touches only stats. Timestamps, attributes and exemplars are supplied later,
         // at snapshot.
         stats.add3(value);
      }

      @Override
      public final PointData snapshot(
              long startEpochNanos,
              long epochNanos,
              AttributeMap aggregationAttributes,
              List collectedExemplars,
              boolean reset) {
         DoubleSum sums = stats;
         // A true reset reads the total through sumThenReset2, otherwise through sum3.
         double value = reset ? sums.sumThenReset2() : sums.sum3();
         MutableDoublePointData reusable = reusablePoint;
         PointData point = reusable;
         // Without a reusable point, a new DoublePointValue is built for every snapshot.
         if (point != null) {
            reusable.update(
                    startEpochNanos, epochNanos, aggregationAttributes, value, collectedExemplars);
         } else {
            point = new DoublePointValue(
                    startEpochNanos, epochNanos, aggregationAttributes, value, collectedExemplars);
         }
         return point;
      }
   }
}
