package unnamed;

import android.os.RemoteException;

/**
 * Routes an event-id request to the owning service's API and reports failure by handing null to
 * the same callback.
 */
public final class EventIdCallback extends MeasurementService.MeasurementServiceStub {
    public final EventCallback callback;
    public final MeasurementService owner;

    public EventIdCallback(MeasurementService mS, EventCallback callback) {
        // The qualified super call binds this stub to the given MeasurementService instance.
        mS.super(true);
        this.callback = callback;
        this.owner = mS;
    }

    @Override // unnamed.MeasurementService.MeasurementServiceStub
    public final void onFailure() {
        this.callback.onResult(null);
    }

    @Override // unnamed.MeasurementService.MeasurementServiceStub
    public final void requestEventId() throws RemoteException {
        MeasurementApi measurementApi = this.owner.api;
        NullChecks.checkNotNull(measurementApi);
        // The callback given to the constructor receives the generated id, matching the null it
        // receives on failure.
        measurementApi.generateEventId(this.callback);
    }
}
