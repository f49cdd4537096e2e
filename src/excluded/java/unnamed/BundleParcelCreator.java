/*
 * Reads a SafeParcel-framed object into a MoneyBundle. It scans fields up to the end position
 * given in the header, keeps only field 2 as a Bundle (which stays null if that field is absent),
 * and ensureAtEnd checks that reading stopped exactly at that end.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            int read = parcel.readInt();
            // field id 2 holds the bundle; everything else is skipped
            if (((char) read) != 2) {
                SafeParcelReader.skipUnknownField(parcel, read);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, read);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MoneyBundle(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MoneyBundle[i];
    }
}
