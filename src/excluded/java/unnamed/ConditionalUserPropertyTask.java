/*
 * Task that, when run, asks the owning MeasurementService's api for the conditional user
 * properties matching a name and origin and hands them to the callback. The api is read at run
 * time rather than at construction, so it must be set by then. On failure the callback receives
 * null, so it still gets an answer.
 */
package unnamed;

import android.os.RemoteException;

public final class ConditionalUserPropertyTask extends MeasurementService.Task {
   public final String name;
   public final String origin;
   public final PropertyCallback callback;
   public final MeasurementService service;

   public ConditionalUserPropertyTask(MeasurementService service, String name, String origin, PropertyCallback callback) {
      // Qualified superclass call: the task is an inner class of MeasurementService and binds to
      // this service instance.
      service.super(true);
      this.name = name;
      this.origin = origin;
      this.callback = callback;
      this.service = service;
   }

   @Override
   public final void runTask() throws RemoteException {
      MeasurementApi api = this.service.api;
      ArgumentChecks.checkNotNull(api);
      api.getConditionalUserProperties(this.name, this.origin, this.callback);
   }

   @Override
   public final void onFailure() {
      this.callback.send(null);
   }
}
