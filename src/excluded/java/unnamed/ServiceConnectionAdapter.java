/*
 * Passes service connect and disconnect events to the owning BoundServiceManager: each event is
 * logged, then its work is posted as a task to the owner's handler instead of being run inside the
 * callback, so it runs on that handler's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** ServiceConnection that logs connection changes and posts tasks to the BoundServiceManager's handler. */
public final class ServiceConnectionAdapter implements ServiceConnection {

    /** The manager that owns this connection. */
    public final BoundServiceManager owner;

    public ServiceConnectionAdapter(BoundServiceManager owner) {
        this.owner = owner;
    }

    // ServiceConnection implementation.

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        owner.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);

        // The binder goes to the connected task, which runs later on the handler.
        ServiceConnectedTask task = new ServiceConnectedTask(this, binder);
        owner.getHandler().post(task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        owner.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);

        ServiceUnbindTask task = new ServiceUnbindTask(0, this);
        owner.getHandler().post(task);
    }
}
