/*
 * Bridges a result callback onto a Callback3 handler and future: a cancellation failure cancels
 * the future, and every other failure, like success, completes the handler with null. Each
 * outcome's boolean result is passed to StateChecks.checkState.
 */
package unnamed;

public final class FutureCallbackAdapter implements ResultCallback11 {
    public final Callback3.Handler callback;
    public final Callback3.Future future;

    public FutureCallbackAdapter(Callback3.Handler handler, Callback3.Future future) {
        this.callback = handler;
        this.future = future;
    }

    @Override // unnamed.ResultCallback11
    public final void onFailure(Throwable t) {
        if (t instanceof PreviewSurfaceRequest.CancelledException) {
            // Cancel is called with false.
            StateChecks.checkState(null, future.cancel(false));
        } else {
            StateChecks.checkState(null, callback.complete(null));
        }
    }

    @Override // unnamed.ResultCallback11
    public final void onSuccess(Object o) {
        StateChecks.checkState(null, callback.complete(null));
    }
}
