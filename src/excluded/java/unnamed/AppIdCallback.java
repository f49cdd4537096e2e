/*
 * Connects a MeasurementService request to a ValueReceiver. A fetch asks the service's api for its
 * cached app instance id and passes the receiver along, while a failure delivers null to the
 * receiver instead.
 */
package unnamed;

import android.os.RemoteException;

public final class AppIdCallback extends MeasurementService.MeasurementServiceStub {
    public final ValueReceiver callback;
    public final MeasurementService service;

    public AppIdCallback(MeasurementService measurementService, ValueReceiver receiver) {
        // The stub is an inner class of MeasurementService, so its enclosing instance is given
        // explicitly here.
        measurementService.super(true);
        this.callback = receiver;
        this.service = measurementService;
    }

    @Override
    public final void fetchAppInstanceId() throws RemoteException {
        MeasurementApi measurementApi = this.service.api;
        GU1.d(measurementApi);
        measurementApi.getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.deliver(null);
    }
}
