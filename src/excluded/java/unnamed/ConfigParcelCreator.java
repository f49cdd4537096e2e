package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fifthFlag = false;
        boolean sixthFlag = false;
        String str = null;
        IBinder iBinder = null;
        int readHeader = SafeParcelReader.o(parcel);
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.B(parcel, readInt);
                    break;
                case '\u0002':
                    secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0003':
                    thirdFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0004':
                    iBinder = SafeParcelReader.j(parcel, readInt);
                    break;
                case '\u0005':
                    fifthFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0006':
                    sixthFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.e(parcel, readHeader);
        return new ConfigParcel2(str, secondFlag, thirdFlag, iBinder, fifthFlag, sixthFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConfigParcel2[i];
    }
}
