/*
 * Parcelable creator that rebuilds a BundleHolder by walking field headers up to the end position
 * given by SafeParcelReader.o, keeping only field 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.o(parcel);
        Bundle field1 = null;
        while (parcel.dataPosition() < size) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id; any other id goes to
            // SafeParcelReader.n, and if field 1 never appears the holder receives null.
            if (((char)header) != 1) {
                SafeParcelReader.n(parcel, header);
            } else {
                field1 = SafeParcelReader.C(parcel, header);
            }
        }
        SafeParcelReader.e(parcel, size);
        return new BundleHolder(field1);
    }

    @Override
    public final Object[] newArray(int n) {
        return new BundleHolder[n];
    }
}
