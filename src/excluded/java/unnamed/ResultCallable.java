/*
 * Wraps the source context's data in a new EventLoggerFunction on every call; source must be set
 * first or call() throws NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public CallContext source;

    @Override
    public final Object call() {
        return new EventLoggerFunction(this.source.data);
    }
}
