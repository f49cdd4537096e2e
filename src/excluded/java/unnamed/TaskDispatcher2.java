package unnamed;

/**
 * Posts results to a listener through an executor.
 */
public final class TaskDispatcher2 {

    public final ResultSource.Listener eventListener;

    public final TaskExecutor executor;

    public TaskDispatcher2(ResultSource.Listener listener, TaskExecutor executor) {
        this.eventListener = listener;
        this.executor = executor;
    }

    /**
     * Posts the given result to the listener; code 0 passes its value on, any other code is
     * passed on by itself.
     */
    public final void dispatch(Results.Result request) {
        // Both branches only hand work to the executor, so the listener may run after dispatch
        // returns.
        switch (request.code) {
            case 0:
                executor.execute(
                        new TaskRunner6(
                                eventListener,
                                0,
                                request.value));
                break;
            // Any nonzero code drops request.value, and the listener sees only the code.
            default:
                executor.execute(
                        new ConsumerRunnable(
                                eventListener, request.code));
        }
    }
}
