/*
 * Parcelable holder whose item list is written as field 1 inside a sized header, with ItemsCreator
 * as its creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableItems2 extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableItems2> CREATOR = new ItemsCreator();
   public ArrayList items;

   public ParcelableItems2() {
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The value returned here must be passed to endSizedHeader once the field is written.
      int header = JsonParcelUtils.beginSizedHeader(dest, 20293);
      JsonParcelUtils.writeStringListField(dest, 1, this.items);
      JsonParcelUtils.endSizedHeader(dest, header);
   }

   public ParcelableItems2(int marker) {
   }
}
