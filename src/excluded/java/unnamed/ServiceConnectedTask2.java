/*
 * Finishes a service connection: turns the binder into an update-service interface, stores it on
 * the owner's manager, links a death recipient, then clears the installing flag and runs the tasks
 * queued while waiting, in queue order.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ServiceConnectedTask2 extends CallbackTask2 {
    public final AppUpdateManager owner;
    public final IBinder binder;

    public ServiceConnectedTask2(AppUpdateManager appUpdateManager, IBinder iBinder) {
        this.owner = appUpdateManager;
        this.binder = iBinder;
    }

    @Override
    public final void execute() {
        IAppUpdateService iAppUpdateService;
        String str = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
        UpdateManager appUpdateManager = this.owner.manager;
        int i = BinderStubs.FLAG;
        if (this.binder == null) {
            iAppUpdateService = null;
        } else {
            // Within the service's own process this returns the local object directly; otherwise
            // the binder is wrapped in an AppUpdateServiceStub.
            IInterface queryLocalInterface = this.binder.queryLocalInterface(str);
            if (queryLocalInterface instanceof IAppUpdateService) {
                iAppUpdateService = (IAppUpdateService) queryLocalInterface;
            } else {
                iAppUpdateService = new AppUpdateServiceStub(this.binder);
            }
        }
        appUpdateManager.service = iAppUpdateService;
        UpdateManager appUpdateManager2 = this.owner.manager;
        str = "linkToDeath";
        appUpdateManager2.logger.debug(str);
        // A failed link is only logged, so the connection is still used and the queued tasks still
        // run.
        try {
            appUpdateManager2.service.asBinder().linkToDeath(appUpdateManager2.deathRecipient, 0);
        } catch (RemoteException e) {
            appUpdateManager2.logger.logError(e, "linkToDeath failed", new Object[0]);
        }
        appUpdateManager2.installing = false;
        for (Runnable runnable : (ArrayList<Runnable>) appUpdateManager2.pendingTasks) {
            runnable.run();
        }
        // Clearing after the loop keeps each task from running again on a later connection.
        appUpdateManager2.pendingTasks.clear();
    }
}
