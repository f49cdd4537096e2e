/*
 * Measurement task that reports a data-collection failure to the service's API, passing the stored
 * exception wrapped as the first of three object arguments.
 */
package unnamed;

import android.os.RemoteException;

public final class ErrorLogTask extends MeasurementService.Task {

    public final Exception ex;
    public final MeasurementService service;

    public ErrorLogTask(MeasurementService service, Exception ex) {
        service.super(false);
        this.service = service;
        this.ex = ex;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementApi measurementApi = this.service.api;
        // Fails through checkNotNull when the service's api field is null at the moment the task
        // runs.
        Checks.checkNotNull(measurementApi);
        measurementApi.logHealthData(5, "Error with data collection. Data lost.", new WrappedObject<>(this.ex), new WrappedObject<>(null), new WrappedObject<>(null));
    }

}
