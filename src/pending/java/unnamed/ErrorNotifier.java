/*
 * Runnable that delivers the stored exception to the callback's onError, with null as the first
 * argument.
 */
package unnamed;

public final class ErrorNotifier implements Runnable {
    public final ErrorCallback callback;
    public final Exception error;

    public ErrorNotifier(ErrorCallback errorCallback, Exception exc) {
        this.callback = errorCallback;
        this.error = exc;
    }

    @Override
    public final void run() {
        this.callback.onError(null, this.error);
    }
}
