/*
 * Rebuilds a NumberPair from a parcel by reading tagged fields until the end position given by
 * SafeParcelReader.o. Field 2 is kept as an int and field 3 as a Float, and every other field is
 * passed to SafeParcelReader.n.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NumberPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        Float f = null;
        // Absent fields keep these defaults, so a parcel without field 3 yields a null Float and
        // one without field 2 yields a zero.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int head = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) head) {
                // Fields may come in any order; if a field id repeats, the later value overwrites
                // the earlier one.
                case 2:
                    i = SafeParcelReader.k(parcel, head);
                    break;
                case 3:
                    f = SafeParcelReader.i(parcel, head);
                    break;
                default:
                    SafeParcelReader.n(parcel, head);
                    break;
            }
        }
        SafeParcelReader.e(parcel, end);
        return new NumberPair(i, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NumberPair[i];
    }
}
