/*
 * Runs each task immediately on the calling thread, inside execute itself.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor5 implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
