/*
 * Executor that runs each command at once on the calling thread, so any exception reaches the
 * caller of execute; INSTANCE is shared.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor3 implements Executor {
    public static final DirectExecutor3 INSTANCE = new DirectExecutor3();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
