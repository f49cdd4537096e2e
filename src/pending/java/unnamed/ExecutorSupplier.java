/*
 * Supplier that creates a new ExecutorHolder around a fresh single-thread executor on every get()
 * call. A single shared supplier instance is reachable through the nested holder class.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class ExecutorSupplier
        implements TypedSource {
    @Override
    public final Object get() {
        // Each call creates a separate executor with its own thread, and results are never cached.
        return new ExecutorHolder(Executors.newSingleThreadExecutor());
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, by the JVM class-initialization
         * rules.
         */
        public static final ExecutorSupplier INSTANCE = new ExecutorSupplier();
    }
}
