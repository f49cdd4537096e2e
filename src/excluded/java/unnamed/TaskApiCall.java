/*
 * A base class for API calls that report their outcome through a task completion source.
 * Subclasses implement doExecute, and execute turns each kind of failure into an exception set on
 * the task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall extends BaseApiCall {
    public final TaskCompletion completionSource;

    public TaskApiCall(int i, TaskCompletion taskCompletion) {
        super(i);
        this.completionSource = taskCompletion;
    }

    public abstract void doExecute(ClientEntry clientEntry) throws RemoteException;

    @Override
    public final void onRuntimeException(RuntimeException runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override
    public final void execute(ClientEntry clientEntry) throws DeadObjectException {
        try {
            doExecute(clientEntry);
        } catch (DeadObjectException e) {
            setFailure(ApiCallback2.remoteExceptionToStatus(e));
            throw e;
        } catch (RemoteException e) {
            setFailure(ApiCallback2.remoteExceptionToStatus(e));
        } catch (RuntimeException e) {
            // Runtime errors go to the task as they are, without a Status.
            this.completionSource.trySetException(e);
        }
    }

    @Override
    public final void setFailure(Status status) {
        ApiException apiException = new ApiException(status);
        this.completionSource.trySetException(apiException);
    }
}
