/*
 * Closeable executor of Nw2 task collections. combine merges several executors into one, and close
 * shuts the executor down.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public interface TaskExecutor extends Closeable {
    static TaskExecutor combine(TaskExecutor... taskExecutorArr) {
        Iterable<TaskExecutor> iterable = Arrays.asList(taskExecutorArr);
        ArrayList arrayList = new ArrayList();
        for (TaskExecutor taskExecutor : iterable) {
            arrayList.add(taskExecutor);
        }
        // With no executors the shared Uz1.C is returned, and with exactly one that executor is
        // returned unwrapped. Two or more are copied into a new array for eu1.
        if (arrayList.isEmpty()) {
            return Uz1.C;
        }
        if (arrayList.size() == 1) {
            return (TaskExecutor) arrayList.get(0);
        }
        return new eu1((TaskExecutor[]) Arrays.copyOf(arrayList.toArray(), arrayList.size(), TaskExecutor[].class));
    }

    @Override
    default void close() {
        // Passes a 10-second limit to Z on the SQ that shutdown returns.
        shutdown().Z(10L, TimeUnit.SECONDS);
    }

    SQ shutdown();

    SQ submitAll(Collection<Nw2> collection);
}
