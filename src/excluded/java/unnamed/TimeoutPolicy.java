/*
 * Wraps another retry policy and turns its decision into NO_RETRY when the retry would run past
 * the time budget; a timeout of 0 turns the check off.
 */
package unnamed;

public final class TimeoutPolicy implements RetryPolicy2 {
    public final long timeoutMillis;
    public final RetryPolicy2 delegate;

    public TimeoutPolicy(long timeoutMillis, RetryPolicy2 delegate) {
        CommonHelpers2.checkArgumentWithMessage(timeoutMillis >= 0, "Timeout must be non-negative.");
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public final long getDelayMillis() {
        // Reports the timeout itself, not the delegate's delay.
        return timeoutMillis;
    }

    @Override
    public final RetryPolicy2.Decision decide(androidx.camera.core.impl.lpT2 state) {
        RetryPolicy2.Decision decision = this.delegate.decide(state);
        long timeout = this.timeoutMillis;
        // With timeout 1000 and a delegate delay of 300, a state.Code of 700 or more gives
        // NO_RETRY.
        if (timeout > 0 && state.Code >= timeout - decision.delayMillis) {
            return RetryPolicy2.Decision.NO_RETRY;
        }
        return decision;
    }
}
