package unnamed;

import java.util.concurrent.Executor;

/** Runs each task directly on the calling thread. */
public final class DirectExecutor7 implements Executor {
    @Override
    public final void execute(Runnable command) {
        // Any exception from the task goes straight to the caller of execute.
        command.run();
    }

    public static volatile DirectExecutor7 INSTANCE = new DirectExecutor7();
}
