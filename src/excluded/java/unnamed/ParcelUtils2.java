/*
 * Static Parcel helpers. One reads a parcelable that is preceded by an int null marker. The other
 * throws if any unread bytes remain.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils2 {
    public static final int FLAG_NULL;

    static {
        FLAG_NULL = 0;
        ParcelUtils2.class.getClassLoader();
    }

    public static Parcelable readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        // The marker int is always read. Only a marker other than FLAG_NULL lets the creator read
        // the object from the bytes that follow.
        return parcel.readInt() == FLAG_NULL ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static void enforceFullyConsumed(Parcel parcel) {
        int size = parcel.dataAvail();
        if (size > 0) {
            throw new BadParcelableException(MiscUtils3.concatWithNumber(size, "Parcel data not fully consumed, unread size: "));
        }
    }
}
