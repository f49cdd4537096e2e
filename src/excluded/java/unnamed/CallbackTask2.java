package unnamed;

/**
 * A task that passes any exception thrown by {@link #execute()} to an optional callback.
 */
public abstract class CallbackTask2 implements Runnable {
    public final CompletionSource callback;

    /**
     * Create a new instance.
     *
     * @param callback the callback notified of failures, can be null
     */
    public CallbackTask2(CompletionSource callback) {
        this.callback = callback;
    }

    public abstract void execute();

    public CallbackTask2() {
        this(null);
    }

    /**
     * Only Exception is caught, so Errors still propagate. Without a callback, exceptions are
     * swallowed.
     */
    @Override
    public final void run() {
        try {
            this.execute();
        } catch (Exception e) {
            if (callback != null) {
                callback.trySetException(e);
            }
        }
    }
}
