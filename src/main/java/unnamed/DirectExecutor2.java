package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that silently discards every task it is given.
 */
public final class DirectExecutor2 implements Executor {
    /**
     * The command is never run, so nothing passed here ever completes.
     */
    @Override
    public final void execute(Runnable command) {
    }
}
