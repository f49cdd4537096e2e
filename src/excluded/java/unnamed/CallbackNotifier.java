/*
 * Turns a canceled load result into a NotifyCallbackTask run on the given executor, after checking
 * under the lock that a callback is set; results that are not canceled do nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackNotifier implements Listener {
  public final Cancellable2 callback;
  public final Executor executor;
  public final Object lock = new Object(); // A lock to protect callback.

  public CallbackNotifier(Executor executor, Cancellable2 callback) {
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public final void onComplete(LoadResult result) {
    if (result.isCanceled()) {
      synchronized (lock) {
        if (callback == null) {
          return;
        }
      }
      executor.execute(new NotifyCallbackTask(this));
      return;
    }
  }
}
