/*
 * Runnable that, when run, cancels the held future with interruption allowed.
 */
package unnamed;

public final class CancelTask implements Runnable {

    public final CancellableFuture future;

    public CancelTask(CancellableFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        future.cancel(true);
    }
}
