/*
 * Parcel creator that rebuilds ParcelableSettings from a parcel in the safe-parcel layout. It
 * reads one header per field until the parcel position reaches the value from SafeParcelReader.o,
 * then switches on the field id. Fields 1, 4 and 5 are read with k, fields 2 and 3 with f, and any
 * other id goes to n. Fields that never appear keep their defaults of 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SdParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Creates a typed ParcelableSettings array of the requested size.
        return new ParcelableSettings[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int value1 = 0;
        int value4 = 0;
        int value5 = 0;
        boolean flag2 = false;
        boolean flag3 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so, for example,
            // header 0x00080003 selects case 3.
            switch ((char) header) {
                case 1:
                    value1 = SafeParcelReader.k(parcel, header);
                    break;
                case 2:
                    flag2 = SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    flag3 = SafeParcelReader.f(parcel, header);
                    break;
                case 4:
                    value4 = SafeParcelReader.k(parcel, header);
                    break;
                case 5:
                    value5 = SafeParcelReader.k(parcel, header);
                    break;
                default:
                    SafeParcelReader.n(parcel, header);
                    break;
            }
        }
        // Runs once every field has been read, with the same end value that bounded the loop.
        SafeParcelReader.e(parcel, end);
        // The constructor's argument order differs from the field ids: the ints from ids 1, 4 and
        // 5 come first, then the flags from ids 2 and 3.
        return new ParcelableSettings(value1, value4, value5, flag2, flag3);
    }
}
