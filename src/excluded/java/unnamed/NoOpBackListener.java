/*
 * Listener stub that ignores event, error and start callbacks.
 */
package unnamed;

public final class NoOpBackListener extends EventListenerStub {
    @Override
    public final void onEvent(int n, EventInfo info) {
    }

    @Override
    public final void onError(int n, ErrorInfo error) {
    }

    @Override
    public final void onStarted(int n) {
    }
}
