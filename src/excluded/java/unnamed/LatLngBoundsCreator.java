/*
 * Rebuilds a LatLngBounds from a parcel by reading tagged fields while the parcel position is
 * below the limit from SafeParcelReader.o, keeping the LatLng found under field id 2 and the one
 * under id 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.o(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        while (parcel.dataPosition() < o) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the field: a header of 0x00100003 gives id 3
            // and fills latLng2, while ids other than 2 and 3 go to SafeParcelReader.n.
            char c = (char) readInt;
            if (c == 2) {
                latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.n(parcel, readInt);
            } else {
                latLng2 = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
            }
        }
        SafeParcelReader.e(parcel, o);
        return new LatLngBounds(latLng, latLng2);
    }
}
