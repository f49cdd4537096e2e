/*
 * Rebuilds a StringPair from a parcel, reading fields 2 and 3 as strings and field 4 as an int
 * until the end position from SafeParcelReader.o. Every other field is passed to
 * SafeParcelReader.n.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        // Absent fields keep these defaults, null strings and a zero count, and a repeated field
        // id keeps its last value.
        int i = 0;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int head = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) head) {
                default:
                    SafeParcelReader.n(parcel, head);
                    break;
                case 2:
                    str = SafeParcelReader.B(parcel, head);
                    break;
                case 3:
                    str2 = SafeParcelReader.B(parcel, head);
                    break;
                case 4:
                    i = SafeParcelReader.k(parcel, head);
                    break;
            }
        }
        SafeParcelReader.e(parcel, end);
        // The pair is created with 0, and then all three fields are assigned from what was read,
        // overriding anything the constructor set.
        StringPair pair = new StringPair(0);
        pair.first = str;
        pair.second = str2;
        pair.count = i;
        return pair;
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
