/*
 * Parcelable creator that rebuilds a LatLng from a SafeParcel-encoded Parcel. Field 2 becomes the
 * first LatLng argument and field 3 the second, each read as an 8-byte double. Unknown fields are
 * skipped, and a field that is absent stays 0.0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        double d = 0.0;
        double d2 = 0.0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id.
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                SafeParcelReader.q(parcel, readInt, 8);
                d = parcel.readDouble();
            } else if (fieldId != 3) {
                SafeParcelReader.n(parcel, readInt);
            } else {
                SafeParcelReader.q(parcel, readInt, 8);
                d2 = parcel.readDouble();
            }
        }
        SafeParcelReader.e(parcel, end);
        return new LatLng(d, d2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
