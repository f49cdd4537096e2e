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
    
    /**
     * Any unread byte throws BadParcelableException. An exactly consumed parcel passes silently.
     */
    public static void checkFullyConsumed(final Parcel parcel) {
        final int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(MiscUtils3.concatWithNumber(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
    }
    
    /**
     * Writes 0 for null, or 1 followed by the payload. Readers must check this int before reading
     * the parcelable.
     */
    public static void writeNullableParcelable(final Parcel parcel, final Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }
    
    /**
     * A null interface is written as a null binder, so readers must accept null.
     */
    public static void writeNullableBinder(final Parcel parcel, final IInterface interface1) {
        if (interface1 == null) {
            parcel.writeStrongBinder(null);
            return;
        }
        parcel.writeStrongBinder(interface1.asBinder());
    }
}
