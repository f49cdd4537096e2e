/*
 * Holds a telemetry client keyed "mlkit:vision" and built from the given context, plus an atomic
 * timestamp that starts at -1 and can be updated across threads.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class VisionClientHolder {
    public final ClientTelemetryClient client;
    public final AtomicLong lastTimestamp;

    public VisionClientHolder(Context context) {
        this.lastTimestamp = new AtomicLong(-1L);
        this.client = new ClientTelemetryClient(context, null, ClientTelemetryClient.API, new ClientKey("mlkit:vision"), com.google.android.gms.common.api.GoogleApi.Settings.Z);
    }
}
