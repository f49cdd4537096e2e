package unnamed;

import java.util.concurrent.Callable;

/** Callable that returns the length of the loaded array. */
public final class LengthCallable implements Callable {
  public final ConfigHolder6.Loader task;

  public LengthCallable(ConfigHolder6.Loader task) {
    this.task = task;
  }

  @Override
  public final Object call() throws Exception {
    return task.load().length;
  }
}
