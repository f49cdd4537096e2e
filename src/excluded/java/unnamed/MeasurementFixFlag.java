/*
 * Exposes one boolean flag, measurement.fix_origin_in_upload_utils.service. It is read through the
 * measurement package's content URI and defaults to true.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFixFlag implements Flaggable {
    public static final BooleanFlag FIX_ORIGIN_FLAG;

    static {
        Uri uri = PackageUris.forAuthority("com.google.android.gms.measurement");
        FIX_ORIGIN_FLAG = new FilterFactory(uri, "", "", true, true).createBooleanFilter("measurement.fix_origin_in_upload_utils.service", true);
    }

    @Override
    public final boolean isEnabled() {
        // get() yields a Boolean, unboxed here.
        return (Boolean) FIX_ORIGIN_FLAG.get();
    }
}
