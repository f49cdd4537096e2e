/*
 * Creates daemon threads that all carry the same name given at construction. Because they are
 * daemons, threads built by this factory never keep the JVM running on their own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory5 implements ThreadFactory {
    public final String namePrefix;

    public NamedThreadFactory5(String name, AtomicInteger counter) {
        super();
        this.namePrefix = name;
    }

    @Override  // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.namePrefix);
        thread.setDaemon(true);
        return thread;
    }
}
