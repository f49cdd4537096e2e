/*
 * Listener stub whose event, error and stop callbacks all do nothing.
 */
package unnamed;

public final class NoOpListener2 extends EventListenerStub {
    @Override
    public final void onEvent(final int n, final EventInfo info) {
    }

    @Override
    public final void onError(final int n, final ErrorInfo error) {
    }

    @Override
    public final void onStopped(final int n) {
    }
}
