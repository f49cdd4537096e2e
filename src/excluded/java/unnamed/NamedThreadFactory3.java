/*
 * Creates threads through the default thread factory, wraps each runnable in a SendTask, and gives
 * every thread the same name passed to the constructor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory3(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = defaultFactory.newThread(new SendTask(1, runnable));
        newThread.setName(threadName);
        return newThread;
    }
}
