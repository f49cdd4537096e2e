/*
 * A Runnable that sends one conditional user property through the EventService's remote service
 * and then calls finishSend. When discardPayload is set it sends null instead of the payload. If
 * no remote service is connected, it logs that the data is discarded and sends nothing. The
 * previousPayload constructor argument is not stored.
 */
package unnamed;

public final class ConditionalPropertyTask implements Runnable {
    public final WorkRecord listener;
    public final boolean discardPayload;
    public final ParcelableData2 payload;
    public final EventService service;

    public ConditionalPropertyTask(EventService measurementManager, WorkRecord onEventComputedListener, boolean z, ParcelableData2 payload, ParcelableData2 previousPayload) {
        this.listener = onEventComputedListener;
        this.discardPayload = z;
        this.payload = payload;
        this.service = measurementManager;
    }

    @Override
    public final void run() {
        EventService measurementManager = this.service;
        IRemoteChatService measurementService = measurementManager.remoteService;
        // remoteService is read once, and if it is null the task returns without calling
        // finishSend.
        if (measurementService == null) {
            measurementManager.getLog().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        WorkRecord record = this.listener;
        EventService measurementManager2 = measurementManager;
        measurementManager2.sendConditionalUserProperty(measurementService, this.discardPayload ? null : this.payload, record);
        measurementManager2.finishSend();
    }
}
