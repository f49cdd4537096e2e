/*
 * Reads two boolean measurement flags from a flag factory backed by a content URI and set up once
 * in the static initializer. Each getter fetches the flag's current value and unboxes it.
 */
package unnamed;

import android.net.Uri;

public final class GmsFeatureFlags implements FeatureFlags {
    public static final Flag FEATURE_TRACKING;
    public static final Flag CLIENT_TELEMETRY;

    static {
        Uri createContentUri = UriFactory.createContentUri("com.google.android.gms.measurement");
        FilterFactory filterFactory = new FilterFactory(createContentUri, "", "", true, true);

        // Feature tracking defaults to true and client telemetry to false.
        FEATURE_TRACKING = filterFactory.createBooleanFilter("measurement.gmscore_feature_tracking", true);

        CLIENT_TELEMETRY = filterFactory.createBooleanFilter("measurement.gmscore_client_telemetry", false);
    }

    @Override
    public final boolean isFeatureTrackingEnabled() {
        // A null from get() would fail on unboxing with a NullPointerException.
        return ((Boolean) FEATURE_TRACKING.get()).booleanValue();
    }

    @Override
    public final boolean isClientTelemetryEnabled() {
        return ((Boolean) CLIENT_TELEMETRY.get()).booleanValue();
    }
}
