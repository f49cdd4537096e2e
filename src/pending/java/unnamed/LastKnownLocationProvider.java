/*
 * Zero-argument function that, on each call, asks the LocationManager held in the helper's payload
 * for the last known location of one provider. LocationManager returns null when no fix is known,
 * and the payload must be a LocationManager or the cast fails.
 */
package unnamed;

import android.location.LocationManager;

public final class LastKnownLocationProvider extends c91 implements uE0 {
    public final LocationHelper contextHolder;
    public final String providerName;

    public LastKnownLocationProvider(LocationHelper locationHelper, String str) {
        super(0);
        this.contextHolder = locationHelper;
        this.providerName = str;
    }

    @Override
    public final Object invoke() {
        Object obj = this.contextHolder.payload;
        H01.Code(obj);
        return ((LocationManager) obj).getLastKnownLocation(this.providerName);
    }
}
