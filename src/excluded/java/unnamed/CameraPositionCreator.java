/*
 * Rebuilds a Maps CameraPosition from a parcel. It reads tagged fields until the parcel reaches
 * the bound returned by SafeParcelReader.o, keeps the last value seen for each known field, and
 * hands unknown fields to SafeParcelReader.n.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CameraPosition[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.o(parcel);
        LatLng latLng = null;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        while (parcel.dataPosition() < o) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; any field that
            // never appears stays null or 0.0f.
            switch ((char) readInt) {
                case 2:
                    latLng = SafeParcelReader.F(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    f = SafeParcelReader.h(parcel, readInt);
                    break;
                case 4:
                    f2 = SafeParcelReader.h(parcel, readInt);
                    break;
                case 5:
                    f3 = SafeParcelReader.h(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.e(parcel, o);
        // By the public CameraPosition constructor, the three floats are zoom, tilt and bearing,
        // in that order.
        return new CameraPosition(latLng, f, f2, f3);
    }
}
