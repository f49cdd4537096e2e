/*
 * Builds a ByteArrayParcelable from a Parcel by reading int headers while the position is below
 * the bound from SafeParcelReader.o. A header with field id 2 supplies the byte array, and every
 * other header goes to SafeParcelReader.n.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        // If no field 2 is read, the result wraps null.
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which are compared as the
            // field id.
            if (((char) header) != 2) {
                SafeParcelReader.n(parcel, header);
            } else {
                bytes = SafeParcelReader.Code(parcel, header);
            }
        }
        SafeParcelReader.e(parcel, end);
        return new ByteArrayParcelable(bytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ByteArrayParcelable[i];
    }
}
