/*
 * Runnable that forwards run to the Runnable given at construction, adding no behaviour of its
 * own.
 */
package unnamed;

public final class RunnableDelegate implements Runnable {
    public final Runnable runnable;

    public RunnableDelegate(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}
