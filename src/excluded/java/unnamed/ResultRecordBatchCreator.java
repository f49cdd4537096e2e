package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultRecordBatchCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int m = SafeParcelReader.o(parcel);
        String str = null;
        ArrayList arrayList = null;
        String str2 = null;
        boolean z = false;
        while (parcel.dataPosition() < m) {
            int n = parcel.readInt();
            switch ((char) n) {
                case '\u0001':
                    arrayList = SafeParcelReader.d(parcel, n, ResultRecord.CREATOR);
                    break;
                case '\u0002':
                    z = SafeParcelReader.f(parcel, n);
                    break;
                case '\u0003':
                    str = SafeParcelReader.B(parcel, n);
                    break;
                case '\u0004':
                    str2 = SafeParcelReader.B(parcel, n);
                    break;
                default:
                    SafeParcelReader.n(parcel, n);
            }
        }
        SafeParcelReader.e(parcel, m);
        return new ResultRecordBatch(arrayList, z, str, str2);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new ResultRecordBatch[paramInt];
    }
}
