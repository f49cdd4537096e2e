/*
 * Keeps a window of weighted float samples whose total weight is capped at maxWeight, and reports
 * the value at which the running weight first reaches half the total. All samples sit in one list
 * that is re-sorted lazily, with one comparator before adding (eviction takes from the front) and
 * another before querying. Samples removed from the window are recycled through a small pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class PercentileTracker {
    public static final SortingComparator indexComparator = new SortingComparator(2);
    public static final SwitchComparator valueComparator = new SwitchComparator(1);
    public int totalWeight;
    public int nextIndex;
    public int freeCount;
    public final int maxWeight;
    /**
     * Holds up to five removed Sample objects for reuse; freeCount is the number of filled slots.
     */
    public final Sample[] pool;
    public final ArrayList<Sample> samples;
    /**
     * Starts at -1 before any sort, becomes 1 after the add-side sort and 0 after the query-side
     * sort; each method re-sorts only when the list is not already in its order.
     */
    public int sortState;

    public PercentileTracker(final int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new Sample[5];
        this.samples = new ArrayList<Sample>();
        this.sortState = -1;
    }

    public final void add(float value, final int weight) {
        if (this.sortState != 1) {
            Collections.sort(this.samples, PercentileTracker.indexComparator);
            this.sortState = 1;
        }
        Sample sample;
        if (this.freeCount > 0) {
            // Reuses the most recently pooled sample before allocating a new one.
            final Sample sample2 = this.pool[--this.freeCount];
            sample = sample2;
        } else {
            sample = new Sample();
        }
        sample.index = this.nextIndex++;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        // Drop or trim the oldest samples until the total weight fits again.
        while (this.totalWeight > this.maxWeight) {
            // Example with maxWeight 10 and a total of 13 after an add: the excess is 3; an oldest
            // sample of weight 2 is removed (total 11, excess 1), then the next front sample of
            // weight 5 is trimmed to 4, leaving a total of 10.
            final int excess = this.totalWeight - this.maxWeight;
            final Sample oldest = this.samples.get(0);
            final int oldestWeight = oldest.weight;
            if (oldestWeight <= excess) {
                this.totalWeight -= oldestWeight;
                this.samples.remove(0);
                // When the pool already holds five, the removed sample is dropped instead of
                // pooled.
                if (this.freeCount >= 5) {
                    continue;
                }
                this.pool[this.freeCount++] = oldest;
            }
            else {
                oldest.weight = oldestWeight - excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float getPercentile() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, PercentileTracker.valueComparator);
            this.sortState = 0;
        }
        // Example: weights 2, 3 and 5 in query order give half = 5.0; the running sum reaches 5 at
        // the second sample, so its value is returned.
        final float half = 0.5f * this.totalWeight;
        int accumulated = 0;
        for (int i = 0; i < this.samples.size(); ++i) {
            final Sample sample = this.samples.get(i);
            accumulated += sample.weight;
            if (accumulated >= half) {
                return sample.value;
            }
        }
        // Reached with an empty list, which yields NaN; otherwise the value comes from the element
        // MultiHandler.getFromEnd selects at 1 from the list's end.
        return this.samples.isEmpty() ? Float.NaN : ((Sample) MultiHandler.getFromEnd(1, this.samples)).value;
    }

    public static final class Sample {
        public int index;
        public int weight;
        public float value;
    }
}
