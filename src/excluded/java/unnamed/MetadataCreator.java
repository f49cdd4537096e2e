/*
 * Creates Metadata objects from a Parcel by reading header ints until the end position returned by
 * SafeParcelReader.o. Field 1 goes into a String list and field 2 into a String, and Metadata is
 * built from both; a field absent from the parcel stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MetadataCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.o(parcel);
      ArrayList<String> list = null;
      String text = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps the low 16 bits of the header as the field number.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.n(parcel, header);
            } else {
               text = SafeParcelReader.B(parcel, header);
            }
         } else {
            list = SafeParcelReader.b(parcel, header);
         }
      }

      SafeParcelReader.e(parcel, end);
      return new Metadata(list, text);
   }

   public final Object[] newArray(int size) {
      return new Metadata[size];
   }
}
