/*
 * Rebuilds a KeyValueParcelable from a SafeParcel-style parcel, reading field 2 as key and field 3
 * as value; newArray makes typed arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyValueParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of each header as the field number; any other
            // number is handed to SafeParcelReader.n.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.B(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.B(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.e(parcel, end);
        // If a field is absent from the parcel, its key or value stays null.
        KeyValueParcelable keyValueParcelable = new KeyValueParcelable();
        keyValueParcelable.key = str;
        keyValueParcelable.value = str2;
        return keyValueParcelable;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new KeyValueParcelable[i];
    }
}
