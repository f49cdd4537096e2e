package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MvCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = SafeParcelReader.o(parcel);
        String str = null;
        String str2 = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002': {
                    str = SafeParcelReader.B(parcel, header);
                    continue;
                }
                case '\u0003': {
                    str2 = SafeParcelReader.B(parcel, header);
                    continue;
                }
                case '\u0004': {
                    i2 = SafeParcelReader.k(parcel, header);
                    continue;
                }
                case '\u0005': {
                    i = SafeParcelReader.k(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.n(parcel, header);
                }
            }
        }
        SafeParcelReader.e(parcel, end);
        return new ParcelableInfo(i2, i, str, str2);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ParcelableInfo[n];
    }
}
