/*
 * Rebuilds a ParcelableTimestampRecord from a Parcel: the loop reads field headers until the data
 * position reaches the bound taken at the start, dispatches on each header's field id, and keeps
 * ids 2, 3, 4 and 6 in int locals and id 5 in a long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntLongParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        // Any id absent from the parcel leaves its local at zero in the built record.
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field6 = 0;
        long field5 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which the chain below compares against
            // ids 2 to 6.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                SafeParcelReader.n(parcel, header);
                            } else {
                                field6 = SafeParcelReader.k(parcel, header);
                            }
                        } else {
                            field5 = SafeParcelReader.l(parcel, header);
                        }
                    } else {
                        field4 = SafeParcelReader.k(parcel, header);
                    }
                } else {
                    field3 = SafeParcelReader.k(parcel, header);
                }
            } else {
                field2 = SafeParcelReader.k(parcel, header);
            }
        }
        SafeParcelReader.e(parcel, end);
        // Field 6 is passed before field 5, so the long goes last.
        return new ParcelableTimestampRecord(field2, field3, field4, field6, field5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableTimestampRecord[i];
    }
}
