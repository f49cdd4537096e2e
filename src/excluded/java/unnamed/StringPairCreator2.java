/*
 * Builds a StringPairParcelable from a Parcel by reading int headers while the position is below
 * the bound from SafeParcelReader.o. Field id 2 fills name and field id 3 fills description, and
 * any other header goes to SafeParcelReader.n.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.n(parcel, header);
                } else {
                    // If a field id repeats, the last value read wins. A missing field leaves its
                    // string null.
                    second = SafeParcelReader.B(parcel, header);
                }
            } else {
                first = SafeParcelReader.B(parcel, header);
            }
        }
        SafeParcelReader.e(parcel, end);
        // The fields are set after the loop, so a parcel with neither field gives an object whose
        // name and description are both null.
        StringPairParcelable stringPairParcelable = new StringPairParcelable();
        stringPairParcelable.name = first;
        stringPairParcelable.description = second;
        return stringPairParcelable;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringPairParcelable[i];
    }
}
