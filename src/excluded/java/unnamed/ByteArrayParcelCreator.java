/*
 * Rebuilds a DefaultBytesParcelable from a safe-parcel object. The header gives the end position,
 * and each field up to it is read as the byte array when its id is 2 or skipped otherwise. The
 * parcel must then stand exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent; if field 2 repeats, the last copy wins.
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id; field 2 is the byte array
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DefaultBytesParcelable(bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DefaultBytesParcelable[size];
    }
}
