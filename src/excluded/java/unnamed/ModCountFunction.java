/*
 * Maps an ExecutionContext to the value its ModCounter held before an atomic increment, or 0 when
 * it has no counter.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class ModCountFunction implements ToIntFunction {

    @Override
    public final int applyAsInt(Object obj) {
        int count;

        ModCounter modCount = (ModCounter) ((ExecutionContext) obj).get(ModCounter.KEY);

        if (modCount == null) {
            count = 0;
        }
        else {
            count = ModCounter.COUNT_UPDATER.getAndIncrement(modCount);
        }

        return count;
    }
}
