/*
 * Android service connection callbacks for a TaskManager. Each callback logs the component name
 * and then posts a task to the owner's handler, so the connect and disconnect work runs on that
 * handler rather than inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {
    public final TaskManager owner;

    public BoundServiceConnection(TaskManager taskManager) {
        this.owner = taskManager;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.owner.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
        this.owner.getHandler().post(new ServiceConnectedTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.owner.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        this.owner.getHandler().post(new UnlinkDeathRecipient(this));
    }
}
