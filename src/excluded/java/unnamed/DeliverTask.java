/*
 * Passes a finished task's outcome to a service handler's delegate, reporting either failure or
 * success depending on whether the task produced a value.
 */
package unnamed;

public final class DeliverTask implements Runnable {
  public final ServiceHandler serviceHandler;
  public final Task task;
  public final WorkRecord workRecord;

  public DeliverTask(ServiceHandler _delegate, Task task, WorkRecord workRecord) {
    this.task = task;
    this.workRecord = workRecord;
    this.serviceHandler = _delegate;
  }

  @Override
  public void run() {
    ServiceHandler dispatcher = this.serviceHandler;
    // Initialization runs before either callback is made.
    dispatcher.delegate.ensureInitialized();

    Task task = this.task;
    Object event = task.getValue();
    WorkRecord workRecord = this.workRecord;
    // A null value counts as failure, and in that case only the task's kind is passed on, not the
    // task itself.
    boolean handled = event == null;
    if (handled) {
      dispatcher.delegate.onTaskFailed(task.kind, workRecord);
    } else {
      dispatcher.delegate.onTaskSucceeded(task, workRecord);
    }
  }
}
