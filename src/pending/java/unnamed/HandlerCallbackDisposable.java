/*
 * Disposable that cancels a posted Runnable; dispose removes pending posts of the task from the
 * host's handler.
 */
package unnamed;

public final class HandlerCallbackDisposable implements Disposable2 {
    public final ViewHost2 host;
    public final Runnable task;

    public HandlerCallbackDisposable(ViewHost2 viewHost2, Runnable runnable) {
        this.host = viewHost2;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.task);
    }
}
