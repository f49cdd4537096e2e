/*
 * Runnable that does nothing when run, for places that need a task but no work.
 */
package unnamed;

public final class NoOpRunnable3 implements Runnable {

    @Override
    public final void run() {
    }
}
