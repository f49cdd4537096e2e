/*
 * Rebuilds a ParcelableCode from a SafeParcel-encoded Parcel, reading field 1 as the int code and
 * field 2 as the boolean flag, and supplies typed arrays to the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean flag = false;
        while (parcel.dataPosition() < length) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id. Other ids are
            // skipped, and absent fields stay 0 and false.
            switch ((char) header) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, length);
        return new unnamed.ParcelableCode(code, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new unnamed.ParcelableCode[size];
    }
}
