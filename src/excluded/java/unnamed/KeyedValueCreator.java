/*
 * Rebuilds a KeyedValue from a SafeParcel-encoded Parcel, reading field 1 as the int code and
 * field 2 as the string value, and makes typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String value = null;
        while (parcel.dataPosition() < length) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, where the field id is stored.
            // Unknown ids are skipped, and missing fields keep 0 and null.
            switch ((char) header) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, length);
        return new unnamed.KeyedValue(code, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new unnamed.KeyedValue[size];
    }
}
