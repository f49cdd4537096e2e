/*
 * Single-instance executor that queues each task on the main handler instead of running it on the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum MainThreadExecutor3 implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable runnable) {
    // post only queues the task, so execute returns before it runs. The boolean that post returns
    // is ignored.
    MainHandlerHolder.mainHandler.getValue().post(runnable);
  }
}
