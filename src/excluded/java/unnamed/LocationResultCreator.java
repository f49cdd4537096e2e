/*
 * Rebuilds a LocationResult from a safe-parcel. It reads field headers until the object's end
 * offset, keeps field 1 as a list of Location, and skips every other field.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.validateObjectHeader(parcel);
        // This list is kept as-is when field 1 never appears in the parcel.
        List list = LocationResult.Z;
        while (parcel.dataPosition() < o) {
            int readInt = parcel.readInt();
            // The field id is taken from the low 16 bits of the header.
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                list = SafeParcelReader.createTypedList(parcel, readInt, Location.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, o);
        return new LocationResult(list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationResult[i];
    }
}
