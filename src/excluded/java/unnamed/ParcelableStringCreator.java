package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableStringCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.o(parcel);
        String parcelableData = null;
        while (parcel.dataPosition() < end) {
            final int i = parcel.readInt();
            if ((char)i != '\u0002') {
                SafeParcelReader.n(parcel, i);
            }
            else {
                parcelableData = SafeParcelReader.B(parcel, i);
            }
        }
        SafeParcelReader.e(parcel, end);
        return new StringParcelData(parcelableData);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new StringParcelData[n];
    }
}
