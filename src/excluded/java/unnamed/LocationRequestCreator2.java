/*
 * Rebuilds a LocationRequest from a SafeParcel-encoded Parcel. It reads the object header to learn
 * where the object ends, then walks the field headers up to that point. Each recognized field id
 * overwrites a local preset to its default, and any other id is skipped. The collected values go
 * to the LocationRequest constructor in that constructor's own argument order, which differs from
 * the field-id order. newArray provides typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Returns the absolute data position where this object's fields stop; the loop below reads
        // fields only while the position is before it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at the value the request gets when its field is absent, for example
        // priority 102, a 3,600,000 ms interval and a 600,000 ms minimum update interval.
        int priority = 102;
        long intervalMillis = 3600000L;
        long minUpdateIntervalMillis = 600000L;
        long expirationMillis = Long.MAX_VALUE;
        long maxUpdateDelayMillis = 0L;
        int maxUpdates = Integer.MAX_VALUE;
        float minUpdateDistanceMeters = 0.0f;
        int throttleBehavior = 0;
        long durationMillis = Long.MAX_VALUE;
        boolean bypass = false;
        boolean waitForAccurateLocation = false;
        int granularity = 0;
        CallerIdentity callerIdentity = null;
        // The default is a new empty WorkSource rather than null; field 16 replaces it when
        // present.
        WorkSource workSource = new WorkSource();
        long maxUpdateAgeMillis = -1L;
        while (parcel.dataPosition() < end) {
            // The cast to char keeps only the low 16 bits of the header, which carry the field id;
            // the reader calls take the full header to work out the field's length.
            final int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    // Ids without a case, such as 4 and 14, are skipped by their length so that an
                    // unrecognized field does not derail the loop.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 17: {
                    // Nested parcelables are decoded through their own CREATOR.
                    callerIdentity = SafeParcelReader.createParcelable(parcel, header, CallerIdentity.CREATOR);
                    continue;
                }
                case 16: {
                    workSource = SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                    continue;
                }
                case 15: {
                    bypass = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 13: {
                    throttleBehavior = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 12: {
                    granularity = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 11: {
                    maxUpdateAgeMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 10: {
                    expirationMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 9: {
                    waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 8: {
                    maxUpdateDelayMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 7: {
                    minUpdateDistanceMeters = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 6: {
                    maxUpdates = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    durationMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    minUpdateIntervalMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 2: {
                    intervalMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 1: {
                    priority = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Checks that reading finished exactly at the object's end offset; a field that overran it
        // makes this throw.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, expirationMillis, maxUpdates, minUpdateDistanceMeters, waitForAccurateLocation, maxUpdateAgeMillis, granularity, throttleBehavior, bypass, workSource, callerIdentity);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Only allocates the array; its elements start null for the Parcel machinery to fill.
        return new LocationRequest[n];
    }
}
