/*
 * Holds a GoogleApiAvailability passed through Preconditions.checkNotNull at construction, plus an
 * initially empty SparseIntArray.
 */
package unnamed;

import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesChecker {
    public final GoogleApiAvailability availability;
    public final SparseIntArray errorCache = new SparseIntArray();

    public PlayServicesChecker(GoogleApiAvailability availability) {
        Preconditions.checkNotNull(availability);
        this.availability = availability;
    }
}
