/*
 * Carries one LocationResult and hands that same instance to each LocationUpdateCallback it is
 * asked to notify.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

public final class LocationResultCallback implements CallbackHolder.Notifier {

    public final LocationResult result;

    public LocationResultCallback(LocationResult result) {
        this.result = result;
    }

    @Override
    public final void notifyListener(LocationUpdateCallback callback) {
        callback.onLocationResult(result);
    }

}
