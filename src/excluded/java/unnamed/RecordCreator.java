/*
 * Rebuilds a ResultRecord from a Parcel by reading tagged fields until the data position reaches
 * the end value read first. Field 1 is the string, 2 the int and 3 the long; any other field is
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResultRecord[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.o(parcel);
        String str = null;
        // Fields missing from the parcel keep these defaults: string null, long -1, int 0.
        long j = -1;
        int i = 0;
        while (parcel.dataPosition() < position) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field number.
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.B(parcel, readInt);
                    break;
                case 2:
                    i = SafeParcelReader.k(parcel, readInt);
                    break;
                case 3:
                    j = SafeParcelReader.l(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.e(parcel, position);
        return new ResultRecord(i, j, str);
    }
}
