/*
 * Saves a proposed DMA consent setting only if its source outranks the stored one, then passes the
 * change on. run() parses the saved "dma_consent_settings" string and asks
 * ConsentSources.canOverride about the proposed and stored source ids. If the proposal wins, it
 * writes the serialized value, logs it, and then either queues a ConsentSyncTask on the
 * EventService or calls the manager's update(false). A losing proposal is only logged at debug
 * with its source id.
 */
package unnamed;

import android.content.SharedPreferences;

public final class DmaConsentUpdater implements Runnable {
    public final DmaConsentSettings consent;
    public final AnalyticsEventSink host;

    public DmaConsentUpdater(AnalyticsEventSink host, DmaConsentSettings settings) {
        this.consent = settings;
        this.host = host;
    }

    @Override
    public final void run() {
        DelegatingStateWrapper host = this.host;
        PersistedConfig config = host.getPersistedConfig();
        config.checkState();
        config.checkState();
        String string = config.getPreferences().getString("dma_consent_settings", (String) null);
        DmaConsentSettings stored = DmaConsentSettings.parse(string);
        DmaConsentSettings proposed = this.consent;
        int storedSource = stored.source;
        int proposedSource = proposed.source;
        if (ConsentSources.canOverride(proposedSource, storedSource)) {
            SharedPreferences.Editor edit = config.getPreferences().edit();
            edit.putString("dma_consent_settings", proposed.serialized);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            edit.apply();
            host.getLog().info.log(proposed, "Setting DMA consent(FE)");
            MeasurementService measurementService = (MeasurementService) host.service;
            EventService p = TextUtils2.configure(measurementService);
            // Example: a connected service that reports version 241199 takes the update(false)
            // path. No connection, or a version of 241200 or higher, queues a ConsentSyncTask.
            if (!p.hasConnection() || p.getServiceClient().getServiceVersion() >= 241200) {
                p = TextUtils2.configure(measurementService);
                ConsentSyncTask task = new ConsentSyncTask();
                task.service = p;
                p.runTask(task);
                return;
            }
            measurementService.getManager().update(false);
            return;
        }
        host.getLog().debug.log(Integer.valueOf(proposedSource), "Lower precedence consent source ignored, proposed source");
    }
}
