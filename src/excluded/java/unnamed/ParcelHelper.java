/*
 * Writes and reads nullable values in a Parcel using an int marker: 0 for absent, or 1 followed by
 * the object's own data. Both write overloads use this format, readNullableParcelable reverses it
 * with a Creator, and two checks throw when a parcel still has unread data.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static final ClassLoader classLoader;

    static {
        classLoader = ParcelHelper.class.getClassLoader();
    }

    public static Parcelable readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Any non-zero marker counts as present, not only 1.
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

    public static void enforceFullyConsumed(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            int length = String.valueOf(unread).length();
            // 45 is the length of the fixed message, so the capacity fits exactly: 12 unread bytes
            // give 2 + 45 = 47 characters.
            StringBuilder sb = new StringBuilder(length + 45);
            sb.append("Parcel data not fully consumed, unread size: ");
            sb.append(unread);
            throw new BadParcelableException(sb.toString());
        }
    }
    
    public static void checkFullyConsumed(final Parcel parcel) {
        final int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(MiscUtils3.concatWithNumber(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
    }
    
    public static void writeNullableParcelable(final Parcel parcel, final Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }
    
    public static void writeNullableBinder(final Parcel parcel, final IInterface interface1) {
        if (interface1 == null) {
            // A null binder is written rather than skipping the slot, so the reader's position
            // stays aligned.
            parcel.writeStrongBinder(null);
            return;
        }
        parcel.writeStrongBinder(interface1.asBinder());
    }
}
