/*
 * Abstract callback that carries a request code and gives subclasses hooks for exceptions,
 * statuses, results and executing against an Of3 client, plus a static helper that turns a
 * RemoteException into a Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallback2 {
    public final int requestCode;

    public ApiCallback2(int requestCode) {
        this.requestCode = requestCode;
    }

    public static Status remoteExceptionToStatus(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // Capacity is the name length, plus two for the separator, plus the message length;
        // String.valueOf counts a null message as the four characters that append will write.
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(19, sb.toString(), null, null);
    }

    public abstract void onException(RuntimeException runtimeException);

    public abstract void onStatus(Status status);

    public abstract void onResult(yf3 target, boolean flag);

    /**
     * Implementations may throw DeadObjectException out to the caller.
     */
    public abstract void execute(Of3 client) throws DeadObjectException;
}
