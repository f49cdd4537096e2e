/*
 * Callable with two modes chosen by kind. Kind 0 loads from a ConfigHolder6.Loader and returns the
 * result. Any other kind treats the payload as a WorkerWrapper, tries to move its work spec from
 * ENQUEUED to RUNNING through the WorkDao, and returns whether the move happened.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkStartCallable implements Callable {
	public final int kind;
	public final Object payload;

	public WorkStartCallable(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object call() throws Exception {
		if (kind == 0) {
			return ((ConfigHolder6.Loader) payload).load();
		}

		WorkerWrapper worker = (WorkerWrapper) payload;
		WorkDao workDao = worker.workDao;
		String workSpecId = worker.workSpecId;

		boolean attempted;
		// Only an ENQUEUED spec is started: it is marked RUNNING, its run attempt count goes up by
		// one, its stop reason is set to -256, and true is returned. Any other state changes
		// nothing and returns false.
		if (workDao.getState(workSpecId) == WorkState.ENQUEUED) {
			workDao.updateState(WorkState.RUNNING, workSpecId);
			workDao.incrementRunAttemptCount(workSpecId);
			workDao.setStopReason(-256, workSpecId);
			attempted = true;
		} else {
			attempted = false;
		}
		return attempted;
	}
}
