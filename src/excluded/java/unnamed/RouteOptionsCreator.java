/*
 * Rebuilds a RouteOptions from a SafeParcel-style parcel by reading numbered fields until end,
 * then passes them to the constructor in field-number order, 1 through 6; newArray supplies typed
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RouteOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        RouteConfig config = null;
        int[] firstValues = null;
        int[] secondValues = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field 1 is read with RouteConfig.CREATOR, fields 2 and 3 are booleans, 4 and 6 are
            // int arrays, and 5 is the count. The char cast keeps the header's low 16 bits as the
            // field number, and any other number goes to SafeParcelReader.n.
            switch ((char) readInt) {
                case 1:
                    config = SafeParcelReader.F(parcel, readInt, RouteConfig.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.f(parcel, readInt);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.f(parcel, readInt);
                    break;
                case 4:
                    firstValues = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 5:
                    count = SafeParcelReader.k(parcel, readInt);
                    break;
                case 6:
                    secondValues = SafeParcelReader.Z(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        // Fields missing from the parcel keep their defaults: null for the config and both arrays,
        // false for both flags, and 0 for the count.
        SafeParcelReader.e(parcel, end);
        return new RouteOptions(config, firstFlag, secondFlag, firstValues, count, secondValues);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new RouteOptions[i];
    }
}
