package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    static {
        ParcelHelper.class.getClassLoader();
    }

    /**
     * Reads the presence flag that writeNullableParcelable writes. 0 means null and nothing more
     * is read; any other value reads the object. Both sides must keep the same flag-then-object
     * order.
     */
    public static Parcelable readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeNullableParcelable(Parcel parcel, ParcelableBase value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /**
     * Throws if any bytes remain after reading. For example, 12 leftover bytes give "... unread
     * size: 12". The 45 is the length of the fixed prefix.
     */
    public static void enforceFullyConsumed(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            int length = String.valueOf(unread).length();
            StringBuilder sb = new StringBuilder(length + 45);
            sb.append("Parcel data not fully consumed, unread size: ");
            sb.append(unread);
            throw new BadParcelableException(sb.toString());
        }
    }
}
