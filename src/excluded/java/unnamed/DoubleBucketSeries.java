/*
 * A BucketSeries of DoubleBucket whose record passes straight to recordValue, plus WeightTable, an
 * IndexFinder over a fixed array of doubles. The array is copied from a validated list. Both
 * lookup methods ignore the slots array and search that array with BucketSearch.indexOf. reset has
 * no effect.
 */
package unnamed;

import java.util.List;
import java.util.function.BiFunction;

public final class DoubleBucketSeries extends BucketSeries<DoubleBucket> {
    @Override
    public final void record(long j, AttributeMap attributemap,
                           ExecutionContext executioncontext) {
        recordValue(j, attributemap, executioncontext);
    }

    public DoubleBucketSeries(int i, IndexFinder indexFinder,
                               BiFunction biFunction) {
        super(i, indexFinder, biFunction);
    }

    public static final class WeightTable implements IndexFinder {
        public final double[] cumulative;

        public WeightTable(List list) {
            // Validation runs before the copy, so a list it rejects fails before cumulative is
            // assigned.
            BucketSearch.validate(list);
            // DoubleUnboxer turns each list element into a primitive double in a new array.
            cumulative = list.stream().mapToDouble(new DoubleUnboxer()).toArray();
        }

        @Override
        public final int findIndexForTime(BucketSlot[] slots, long j) {
            // Time lookups and value lookups search the same array, so both map onto the same
            // boundaries.
            return BucketSearch.indexOf(j, cumulative);
        }

        @Override
        public final int findIndexForValue(BucketSlot[] slots, double d) {
            return BucketSearch.indexOf(d, cumulative);
        }

        @Override
        public final void reset() {
        }

    }
}
