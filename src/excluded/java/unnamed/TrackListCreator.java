/*
 * Rebuilds a StringListParcelable from a safe-parcel. Field headers are read until the end
 * position from SafeParcelReader.o. Field 1 becomes the string, field 2 a typed list of
 * RegionInfo, and any other id goes to SafeParcelReader.n.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TrackListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id; e.g. header 0x00080002
            // gives id 2.
            char c = (char) header;
            if (c == 1) {
                str = SafeParcelReader.B(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.n(parcel, header);
            } else {
                arrayList = SafeParcelReader.d(parcel, header, RegionInfo.CREATOR);
            }
        }
        SafeParcelReader.e(parcel, end);
        // A field that never appears leaves its value null here.
        return new StringListParcelable(arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringListParcelable[i];
    }
}
