/*
 * Parcelable creator that rebuilds ParcelableItems from a SafeParcel-encoded Parcel. Field 1 is
 * read as an int and field 2 as a list of ModelInfoParcel, and any other field is skipped. Absent
 * fields leave the value at 0 and the list null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int value = 0;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                value = SafeParcelReader.k(parcel, readInt);
            } else if (fieldId != 2) {
                SafeParcelReader.n(parcel, readInt);
            } else {
                list = SafeParcelReader.d(parcel, readInt, ModelInfoParcel.CREATOR);
            }
        }
        SafeParcelReader.e(parcel, end);
        return new ParcelableItems(value, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableItems[size];
    }
}
