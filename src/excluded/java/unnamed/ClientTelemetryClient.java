/*
 * A Google API client for sending telemetry data. The static block builds one shared API
 * descriptor from a new client key and a telemetry client builder. sendTelemetryData wraps the
 * data in a remote call that declares the telemetry feature, leaves missing features unresolved,
 * and hands the built spec to Z.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class ClientTelemetryClient extends GoogleApi {

    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public ClientTelemetryClient(Context context, Activity activity, Api api, Api.ApiOptions options,
            GoogleApi.Settings settings) {
        super(context, activity, api, options, settings);
    }

    public final ApiTask sendTelemetryData(ParcelableItems telemetryData) {
        ApiCallSpec.Builder builder = ApiCallSpec.builder();
        builder.features = new ResultRecord[]{TelemetryFeatures.TELEMETRY_FEATURE};
        // With this off, the call does not try to resolve a missing telemetry feature on its own.
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new TaskCallAction(2, telemetryData);
        return Z(2, builder.build());
    }
}
