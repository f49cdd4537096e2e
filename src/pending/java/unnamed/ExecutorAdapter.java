/*
 * Forwards every task to the executor of FontCache's shared glyphCache, looked up on each call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
  @Override
  public final void execute(Runnable runnable) {
    FontCache.getInstance().glyphCache.executor.execute(runnable);
  }
}
