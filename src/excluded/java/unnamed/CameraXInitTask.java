/*
 * Starts CameraX initialization on the initializer's own executor and gives a completer to the
 * running task. resolve returns a label string, and the work itself finishes later through that
 * completer.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class CameraXInitTask implements Callback3.FutureResolver {
  public final CameraCore initializer;
  public final Context context;

  public CameraXInitTask(CameraCore initializer, Context context) {
    this.initializer = initializer;
    this.context = context;
  }

  @Override
  public final Object resolve(Callback3.FutureCompleter completer) {
    CameraCore initializer = this.initializer;
    // getClass() throws NullPointerException here if the initializer is null, before any work is
    // queued.
    initializer.getClass();
    // The start time is taken before queuing, so the task gets the time of the request and not the
    // time it starts running.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    Context context = this.context;
    Executor executor;
    (executor = initializer.executor).execute(new InitRunnable(1, elapsedRealtime, completer, initializer, context, executor));
    return "CameraX initInternal";
  }
}
