/*
 * Runnable whose kind picks one of three jobs using target and payload. Kind 0 hands a WorkRecord
 * to a ServiceHandler's LoadCallback. Kind 1 builds a ConditionalProperty from a Bundle and sends
 * it through the measurement service. Any other kind dispatches a SessionState built from a
 * SessionRequest to a SplitInstallRegistry. The no-arg constructor leaves kind 0 with null payload
 * and target, so both must be set before run.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    public final int kind;
    public Object payload;
    public Object target;

    /**
     * The argument order is target, kind, payload, which differs from the field order.
     */
    public DeferredTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj2;
        this.target = obj;
    }

    public DeferredTask() {
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ServiceHandler serviceHandler = (ServiceHandler) this.payload;
                LoadCallback loadCallback = serviceHandler.loadCallback;
                // prepare runs on the same callback before handle receives the WorkRecord.
                loadCallback.prepare();
                loadCallback.handle((WorkRecord) this.target);
                break;
            }
            case 1: {
                AnalyticsEventSink analyticsEventSink = (AnalyticsEventSink) this.target;
                // Both checks run before the Bundle is read.
                analyticsEventSink.checkOnWorkerThread();
                analyticsEventSink.checkInitialized();
                Bundle bundle = (Bundle) this.payload;
                String string = bundle.getString("name");
                ArgumentChecks.checkNotEmpty(string);
                MeasurementService service = (MeasurementService) analyticsEventSink.service;
                // While measurement is disabled, nothing is sent and only an info line is logged.
                if (!service.isEnabled()) {
                    analyticsEventSink.getLogger().info.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                PropertyValue property = new PropertyValue(0L, null, string, "");
                EventPayload expiredEvent;
                // An IllegalArgumentException from createEvent ends the task quietly, with nothing
                // sent.
                try {
                    ConditionalEventStore eventStore = analyticsEventSink.getEventStore();
                    bundle.getString("app_id");
                    expiredEvent = eventStore.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // The fields come from the Bundle keys app_id, creation_timestamp, active,
                // trigger_event_name, trigger_timeout and time_to_live, plus the expired event
                // built above.
                ConditionalProperty conditionalProperty = new ConditionalProperty(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                MessageSender sender = service.getSender();
                sender.sendConditionalProperty(conditionalProperty);
                return;
            }
            default: {
                SplitInstallSession splitInstallSession = (SplitInstallSession) this.target;
                SplitInstallRegistry splitInstallRegistry = splitInstallSession.registry;
                SessionRequest splitInstallRequest = (SessionRequest) this.payload;
                ArrayList moduleNames = splitInstallRequest.moduleNames;
                ArrayList languages = SplitInstallSession.languagesOf(splitInstallRequest.locales);
                Bundle bundle = new Bundle();

                // session_id, status and error_code are fixed values here, not taken from the
                // request.
                bundle.putInt("session_id", 0);
                bundle.putInt("status", 5);
                bundle.putInt("error_code", 0);

                // An empty module or language list is left out of the Bundle rather than stored
                // empty. Each list that is stored is a fresh copy.
                if (!moduleNames.isEmpty()) {
                    bundle.putStringArrayList("module_names", new ArrayList<>(moduleNames));
                }

                if (!languages.isEmpty()) {
                    bundle.putStringArrayList("languages", new ArrayList<>(languages));
                }

                bundle.putLong("total_bytes_to_download", 0L);
                bundle.putLong("bytes_downloaded", 0L);

                splitInstallRegistry.dispatch(SessionState.fromBundle(bundle));
            }
        }
    }
}
