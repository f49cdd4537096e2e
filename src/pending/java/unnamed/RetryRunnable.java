/*
 * Queues the next try of a retried request by handing an AttemptRunnable to the same executor,
 * with the attempt counter raised by one.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RetryRunnable implements Runnable {
    public final RequestRetrier target;
    public final Executor executor;
    public final long delayMillis;
    public final int attempt;
    public final Context context;
    public final Callback3.Listener callback;

    public RetryRunnable(int testCounter, long timeSinceBoot, Callback3.Listener callback, RequestRetrier httpRequest, Context uploadTask, Executor executor) {
        this.target = httpRequest;
        this.executor = executor;
        this.delayMillis = timeSinceBoot;
        this.attempt = testCounter;
        this.context = uploadTask;
        this.callback = callback;
    }


    @Override
    public final void run() {
        // Delay, callback, retrier, context and executor are passed on unchanged and only the
        // count grows, so a runnable built with attempt 2 queues attempt 3; the delay is not
        // applied here, only forwarded.
        int attempt = this.attempt;
        this.executor.execute(new AttemptRunnable(attempt + 1, this.delayMillis, this.callback, this.target, this.context, this.executor));
    }
}
