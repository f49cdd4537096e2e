/*
 * Carries a user property request onto a worker. When run, it gets an EventService from the sink's
 * MeasurementService source and creates a work record. It then posts a UserPropertyFetchTask with
 * the scope, name, internal flag and the shared AtomicReference, which is passed through
 * unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TokenRunnable implements Runnable {
    public final String scope;
    public final AtomicReference reference;
    public final boolean includeInternal;
    public final String name;
    public final AnalyticsEventSink sink;

    public TokenRunnable(AnalyticsEventSink sink, AtomicReference atomicReference, String scope, String name, boolean includeInternal) {
        this.reference = atomicReference;
        this.scope = scope;
        this.name = name;
        this.includeInternal = includeInternal;
        this.sink = sink;
    }

    @Override
    public final void run() {
        // The cast requires the sink's source to be a MeasurementService; any other type throws
        // ClassCastException.
        EventService service = TextUtils2.configure((MeasurementService) this.sink.source);
        WorkRecord record = service.createRecord(false);
        AtomicReference atomicReference = this.reference;
        String name = this.name;
        boolean includeInternal = this.includeInternal;
        String scope = this.scope;
        service.post(new UserPropertyFetchTask(service, atomicReference, scope, name, record, includeInternal));
    }
}
