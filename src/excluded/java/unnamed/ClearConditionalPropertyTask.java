/*
 * Task bound to a MeasurementService that, when run, forwards a stored property name, event name
 * and bundle to the service's proxy to clear a conditional user property.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearConditionalPropertyTask extends MeasurementService.MeasurementServiceStub {
    public final MeasurementService service;
    public final String propertyName;
    public final String eventName;
    public final Bundle eventParams;

    public ClearConditionalPropertyTask(MeasurementService measurementService, String str, String str2, Bundle bundle) {
        // The qualified super call makes measurementService the enclosing instance of the inner
        // stub class.
        measurementService.super(true);
        this.propertyName = str;
        this.eventName = str2;
        this.eventParams = bundle;
        this.service = measurementService;
    }

    @Override // unnamed.MeasurementService.MeasurementServiceStub
    public final void clearUserProperty() throws RemoteException {
        MeasurementService measurementService = this.service;
        // The proxy is read when the task runs, not when it is built, so it may be set after this
        // task is created.
        MeasurementProxy proxy = measurementService.proxy;
        Checks.checkNotNull(proxy);
        proxy.clearConditionalUserProperty(this.propertyName, this.eventName, this.eventParams);
    }
}
