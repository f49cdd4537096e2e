/*
 * Calls completeUpdate on the manager's remote service with the manager's own package name, a
 * bundle from ServiceImpl.createOptionsBundle() and a callback holding the second completion
 * source. A RemoteException is logged with this task's packageName and fails that source with a
 * wrapping RuntimeException; the first source only goes to the superclass.
 */
package unnamed;

import android.os.RemoteException;

public final class CompleteUpdateTask extends CallbackTask2 {
	public final ServiceImpl manager;
	public final TaskCompletionSource task;
	public final String packageName;

	public CompleteUpdateTask(TaskCompletionSource task, TaskCompletionSource task1, String packageName, ServiceImpl manager) {
		super(task);
		this.manager = manager;
		this.task = task1;
		this.packageName = packageName;
	}

	@Override
	public final void execute() {
		TaskCompletionSource completionSource = this.task;
		ServiceImpl service = this.manager;
		try {
			service.connection.service.completeUpdate(service.packageName, ServiceImpl.createOptionsBundle(),
					new CompleteUpdateCallback(service, new TaggedLogger("OnCompleteUpdateCallback"), completionSource));
		} catch (RemoteException t) {
			ServiceImpl.LOGGER.error(t, "completeUpdate(%s)", this.packageName);
			completionSource.trySetException(new RuntimeException(t));
		}
	}
}
