/*
 * Static Parcel helpers for a nullable-object convention, for checking that reading used up all
 * data, and for writing optional binder interfaces.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils3 {
   public static final int NULL_MARKER;

   static {
      NULL_MARKER = 0;
      ParcelUtils3.class.getClassLoader();
   }

   public static Parcelable readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
      // An int marker precedes the object. 0 means null and nothing more is read, and any other
      // value hands the following data to the creator.
      if(parcel.readInt() == NULL_MARKER) {
         return null;
      } else {
         return (Parcelable)creator.createFromParcel(parcel);
      }
   }

   public static void enforceFullyConsumed(Parcel parcel) {
      int dataAvail = parcel.dataAvail();
      // Throws if any bytes remain after reading, putting the unread count in the message.
      if(dataAvail > 0) {
         throw new BadParcelableException(MiscUtils3.concatWithNumber(dataAvail, "Parcel data not fully consumed, unread size: "));
      }
   }

   public static void writeNullableInterface(Parcel parcel, IInterface value) {
      if(value == null) {
         // A null interface is written as a null binder so the reading side still gets one entry.
         parcel.writeStrongBinder(null);
      } else {
         parcel.writeStrongBinder(value.asBinder());
      }
   }
}
