/*
 * A reservoir that replaces slots at random. Each new value gets a uniform draw over the count of
 * values seen so far and replaces the drawn slot only when the draw falls inside the slot array.
 * reset restarts the count.
 */
package unnamed;

import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public final class RandomSelectionPolicy<T extends SampleData> extends FixedReservoir<T> {
    public RandomSelectionPolicy(int i, Supplier supplier, BiFunction biFunction) {
        super(i, new RandomSelector(supplier), biFunction);
    }

    public static final class RandomSelector implements IndexFinder {
        public final Counter counter = CounterSupport.C ? new ValueHolder3(0) : new LongCounter();
        public final Supplier<Random> random;

        public RandomSelector(Supplier supplier) {
            this.random = supplier;
        }

        @Override
        public final int findIndexForTime(Slot[] slots, long j) {
            return selectIndex(slots);
        }

        @Override
        public final int findIndexForValue(Slot[] slots, double d) {
            return selectIndex(slots);
        }

        /**
         * Example: with 4 slots and 9 earlier values, the draw is from 0 to 9, so the new value
         * takes a slot with chance 4 in 10 and is otherwise dropped (-1). A non-positive bound is
         * raised to 1.
         */
        public final int selectIndex(Slot[] slots) {
            Counter counter = this.counter;
            int bound = (int) counter.sum() + 1;
            int nextInt = this.random.get().nextInt(bound > 0 ? bound : 1);
            counter.add(1L);
            return nextInt < slots.length ? nextInt : -1;
        }

        @Override
        public final void reset() {
            this.counter.reset();
        }
    }

}
