/*
 * Forwards a result callback to a completer. Failures become the completer's exception and
 * successes become its value.
 */
package unnamed;

public final class CallbackAdapter8 implements ResultCallback11<Object> {
    public final Callback3.Completer completer;

    public CallbackAdapter8(Callback3.Completer completer) {
        this.completer = completer;
    }

    @Override // unnamed.ResultCallback11
    public final void onFailure(Throwable th) {
        this.completer.setException(th);
    }

    @Override // unnamed.ResultCallback11
    public final void onSuccess(Object obj) {
        // If setting the value throws, that throwable goes to setException, so the completer still
        // ends in the failed state.
        Callback3.Completer completer = this.completer;
        try {
            completer.set(obj);
        } catch (Throwable th) {
            completer.setException(th);
        }
    }
}
