/*
 * RetryableTask variant whose isRetryable always answers false; the listener is handed to the base
 * constructor.
 */
package unnamed;

public final class NoRetryTask extends RetryableTask {

    public NoRetryTask(LoadCallback listener) {
        super(listener);
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }
}
