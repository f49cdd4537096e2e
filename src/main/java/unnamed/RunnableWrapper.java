/*
 * Delegates both run and toString to the wrapped runnable, so the wrapper prints as the task it
 * wraps. A null runnable throws NullPointerException in either method.
 */
package unnamed;

public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return this.runnable.toString();
    }
}
