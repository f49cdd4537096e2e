/*
 * Runs once a bound service connects. It wraps the binder as the split install service, stores it
 * on the owning manager, links a death recipient, and then runs and clears the tasks queued while
 * linking.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ServiceConnectedTask extends InstallTask {
   public final BoundServiceConnection manager;
   public final IBinder binder;

   public ServiceConnectedTask(BoundServiceConnection manager, IBinder binder) {
      super();
      this.manager = manager;
      this.binder = binder;
   }

   @Override
   public final void execute() {
      BoundServiceConnection connection = this.manager;
      TaskManager owner = connection.owner;
      int stubCode = SplitInstallServiceStub.code;
      IBinder serviceBinder = this.binder;
      SplitInstallService service;
      if (serviceBinder == null) {
         service = null;
      } else {
         // A local interface is used directly when it is a SplitInstallService. Otherwise a proxy
         // forwards calls over the binder.
         IInterface local = serviceBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
         if (local instanceof SplitInstallService) {
            service = (SplitInstallService) local;
         } else {
            service = new SplitInstallServiceProxy(serviceBinder);
         }
      }

      owner.service = service;
      TaskManager linkedOwner = connection.owner;
      linkedOwner.logger.log("linkToDeath");

      // A failed link is only logged, and the queued tasks still run.
      try {
         linkedOwner.service.asBinder().linkToDeath(linkedOwner.deathRecipient, 0);
      } catch (RemoteException e) {
         Object[] args = new Object[0];
         linkedOwner.logger.error(e, "linkToDeath failed", args);
      }

      // linking is cleared before the tasks run. The list is emptied only after every task
      // returns, so a task that throws leaves all of them queued.
      linkedOwner.linking = false;
      for (Runnable runnable : (ArrayList<Runnable>) linkedOwner.pendingTasks) {
         runnable.run();
      }

      linkedOwner.pendingTasks.clear();
   }
}
