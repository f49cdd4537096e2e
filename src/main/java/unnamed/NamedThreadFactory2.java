/*
 * Wraps the default thread factory so that each thread is a daemon named "prefix-N". N comes from
 * a shared atomic counter and starts at 1.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger();
    public final ThreadFactory defaultFactory;
    public final String namePrefix;

    public NamedThreadFactory2(String prefix) {
        this.defaultFactory = Executors.defaultThreadFactory();
        this.namePrefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = this.defaultFactory.newThread(r);

        try {
            // Daemon threads do not keep the JVM running once the other threads end.
            thread.setDaemon(true);
            // Example: with prefix "io", the first two threads are "io-1" and "io-2". If setDaemon
            // throws, the counter is not advanced.
            thread.setName(this.namePrefix + "-" + this.threadNumber.incrementAndGet());
        } catch (SecurityException e) {
            // the thread keeps its default settings if they may not be changed
        }

        return thread;
    }
}
