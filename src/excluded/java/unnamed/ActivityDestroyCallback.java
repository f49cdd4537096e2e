/*
 * Queues one report to the measurement service that an activity was destroyed. When the service
 * runs the task, execute passes the activity, wrapped in a WrappedObject, and the timestamp field
 * inherited from the stub to the service's MeasurementApi.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityDestroyCallback extends MeasurementService.MeasurementServiceStub {
    public final Activity activity;
    public final MeasurementService.ListenerHolder measurementService;

    public ActivityDestroyCallback(MeasurementService.ListenerHolder holder, Activity activity) {
        // MeasurementServiceStub is an inner class of MeasurementService, so the superclass
        // constructor needs an enclosing service instance, which is taken from the holder.
        holder.service.super(true);
        this.activity = activity;
        this.measurementService = holder;
    }

    @Override // unnamed.MeasurementService.MeasurementServiceStub
    public final void execute() throws RemoteException {
        MeasurementApi measurementApi = measurementService.service.api;
        Checks.checkNotNull(measurementApi);
        measurementApi.onActivityDestroyed(new WrappedObject<>(activity), this.timestamp);
    }
}
