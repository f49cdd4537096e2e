/*
 * Delivers one captured LocationAvailability to each LocationUpdateCallback it is notified with by
 * calling onLocationAvailability; the same value is passed on every notify.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCallback implements ListenerRegistration2.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityCallback(LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void onNotify(LocationUpdateCallback locationUpdateCallback) {
        locationUpdateCallback.onLocationAvailability(this.availability);
    }
}
