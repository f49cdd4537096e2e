/*
 * Creates three flags with a true argument from one factory for the measurement package's config
 * URI, keeps two, and unboxes them as Booleans to answer both interface queries.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements FeatureFlags2 {
    public static final ConfigFlag storeNullSafelistFlag;
    public static final ConfigFlag storeSafelistFlag;

    static {
        Uri uri = ConfigUris.forPackage("com.google.android.gms.measurement");
        FilterFactory factory = new FilterFactory(uri, "", "", true, true);
        factory.createFlag("measurement.collection.event_safelist", true);
        storeNullSafelistFlag = factory.createFlag("measurement.service.store_null_safelist", true);
        storeSafelistFlag = factory.createFlag("measurement.service.store_safelist", true);
    }

    @Override
    public final boolean storeNullSafelist() {
        return ((Boolean) storeNullSafelistFlag.get()).booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        // Answers from the measurement.service.store_safelist flag, the third flag the factory
        // created.
        return ((Boolean) storeSafelistFlag.get()).booleanValue();
    }
}
