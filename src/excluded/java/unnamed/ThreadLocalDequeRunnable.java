/*
 * Stores a fresh ArrayDeque in DequeHolder.CURRENT, then runs the wrapped task, so each run starts
 * with an empty deque.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ThreadLocalDequeRunnable implements Runnable {
    public final Runnable delegate;

    public ThreadLocalDequeRunnable(Runnable runnable) {
        delegate = runnable;
    }

    @Override
    public final void run() {
        DequeHolder.CURRENT.set(new ArrayDeque<>());
        delegate.run();
    }
}
