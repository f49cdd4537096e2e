/*
 * Rebuilds an ActivityResultData from a parcel by reading field headers until the end position
 * that SafeParcelReader.o gives. Fields 1 and 2 are read as ints and field 3 as an Intent, and any
 * other header goes to SafeParcelReader.n. The result is then built from whatever was read.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.o(parcel);
        int i = 0;
        Intent intent = null;
        int i2 = 0;
        while (parcel.dataPosition() < o) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header select the field; a field that never appears keeps 0,
            // or null for the intent.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.n(parcel, readInt);
                    } else {
                        intent = SafeParcelReader.F(parcel, readInt, Intent.CREATOR);
                    }
                } else {
                    i2 = SafeParcelReader.k(parcel, readInt);
                }
            } else {
                i = SafeParcelReader.k(parcel, readInt);
            }
        }
        SafeParcelReader.e(parcel, o);
        return new ActivityResultData(i, i2, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityResultData[i];
    }
}
