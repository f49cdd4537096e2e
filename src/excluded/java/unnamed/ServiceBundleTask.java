/*
 * Runs an availability check before bundling event data for an app id. If the check fails, a
 * warning is logged and the callback gets an empty byte array at once. Otherwise a follow-up task
 * is queued on the event service with the session, app id and callback to do the bundling.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceBundleTask implements Runnable {
    public final ResultCallback7 callback;
    public final EventPayload session;
    public final String appId;
    public final AppMeasurementDynamiteService service;

    public ServiceBundleTask(AppMeasurementDynamiteService service, ResultCallback7 callback, EventPayload session, String appId) {
        this.callback = callback;
        this.session = session;
        this.appId = appId;
        this.service = service;
    }

    @Override
    public final void run() {
        EventService eventService = TextUtils2.checkNotNull(service.F);
        DelegatingStateWrapper wrapper = eventService.getWrapper();
        int result = com.google.android.gms.common.cON.Code.Z(((MeasurementService) wrapper.target).context, 12451000);
        ResultCallback7 localCallback = callback;
        // Any nonzero status counts as unavailable, and the callback is still answered.
        if (result != 0) {
            eventService.getLogger().warn.log("Not bundling data. Service unavailable or out of date");
            eventService.getWrapper().sendBundle(localCallback, new byte[0]);
        } else {
            eventService.submit(new ServiceEventTask(eventService, session, appId, localCallback));
        }
    }
}
