/*
 * Creates threads through the JDK default factory, wrapping each task in a TaskRunnable3 built
 * from this factory and the value 1, and names them from a shared counter. For example, the name
 * "io" gives "io Thread #0", then "io Thread #1". newThread itself does not apply priority or
 * threadPolicy.
 */
package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory6 implements ThreadFactory {

    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final String name;
    public final AtomicLong threadCount = new AtomicLong();

    public NamedThreadFactory6(final String pName, final int pPriority, final StrictMode.ThreadPolicy pThreadPolicy) {
        name = pName;
        priority = pPriority;
        threadPolicy = pThreadPolicy;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        final Thread t = defaultFactory.newThread(new TaskRunnable3(this, 1, r));
        // getAndIncrement is atomic, so threads created concurrently still get distinct numbers.
        t.setName(name + " Thread #" + threadCount.getAndIncrement());
        return t;
    }
}
