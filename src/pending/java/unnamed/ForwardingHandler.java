/*
 * Passes each onStep and onEnd call, unchanged, to the wrapped ProgressTarget.
 */
package unnamed;

public final class ForwardingHandler implements ConnectionListener3.Callback {
    public final ProgressTarget delegate;

    public ForwardingHandler(ProgressTarget handler) {
        this.delegate = handler;
    }

    @Override
    public final void onStep(int step) {
        this.delegate.onStep(step);
    }

    @Override
    public final void onEnd() {
        this.delegate.onEnd();
    }
}
