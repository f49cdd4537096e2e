/*
 * Measurement service task that asks the service's API for the current screen name, with the
 * answer going to the stored receiver; on failure the receiver is given null instead.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenNameCallback extends MeasurementService.MeasurementServiceStub {
    public final MeasurementResultReceiver receiver;
    public final MeasurementService service;

    public ScreenNameCallback(MeasurementService measurementService, MeasurementResultReceiver resultReceiver) {
        // The qualified super call binds this inner-class stub to the given outer service
        // instance.
        measurementService.super(true);
        this.receiver = resultReceiver;
        this.service = measurementService;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementApi measurementApi = this.service.api;
        GU1.d(measurementApi);
        measurementApi.getCurrentScreenName(this.receiver);
    }

    @Override // unnamed.MeasurementService.MeasurementServiceStub
    public final void onFailure() {
        this.receiver.deliverResult(null);
    }
}
