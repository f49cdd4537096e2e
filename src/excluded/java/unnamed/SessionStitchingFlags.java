/*
 * Exposes the session stitching token flag, which defaults to false, from a flag factory built on
 * the measurement content URI in the static initializer.
 */
package unnamed;

import android.net.Uri;

public final class SessionStitchingFlags implements SessionFlags {
    public static final Flag SESSION_STITCHING_TOKEN_ENABLED;

    static {
        Uri createContentUri = UriFactory.createContentUri("com.google.android.gms.measurement");
        // Built with the same arguments as the factory in GmsFeatureFlags, but as a separate
        // instance.
        FilterFactory filterFactory = new FilterFactory(createContentUri, "", "", true, true);
        filterFactory.createBooleanFilter("measurement.collection.enable_session_stitching_token.client.dev", true);

        filterFactory.createBooleanFilter("measurement.collection.enable_session_stitching_token.first_open_fix", true);

        SESSION_STITCHING_TOKEN_ENABLED = filterFactory.createBooleanFilter("measurement.session_stitching_token_enabled", false);

        filterFactory.createBooleanFilter("measurement.link_sst_to_sid", true);
    }

    @Override
    public final boolean isSessionStitchingTokenEnabled() {
        // Unboxes the flag's current value, and a null from get() would throw a
        // NullPointerException.
        return ((Boolean) SESSION_STITCHING_TOKEN_ENABLED.get()).booleanValue();
    }
}
