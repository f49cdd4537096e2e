/*
 * Rebuilds an h33 from a parcel. Fields are read by id until the object's end position: ids 2 to 5
 * are the four corner LatLngs and id 6 is the LatLngBounds. Unknown ids are skipped, and any field
 * that is absent stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class VisibleRegionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // SafeParcelReader.o gives the end position of this object in the parcel.
      int end = SafeParcelReader.o(parcel);
      LatLng nearLeft = null;
      LatLng nearRight = null;
      LatLng farLeft = null;
      LatLng farRight = null;
      LatLngBounds bounds = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header, which hold the field id.
         switch ((char)header) {
            case 2:
               // Fields may arrive in any order, and when an id repeats, the last value read wins.
               nearLeft = SafeParcelReader.F(parcel, header, LatLng.CREATOR);
               break;
            case 3:
               nearRight = SafeParcelReader.F(parcel, header, LatLng.CREATOR);
               break;
            case 4:
               farLeft = SafeParcelReader.F(parcel, header, LatLng.CREATOR);
               break;
            case 5:
               farRight = SafeParcelReader.F(parcel, header, LatLng.CREATOR);
               break;
            case 6:
               bounds = SafeParcelReader.F(parcel, header, LatLngBounds.CREATOR);
               break;
            default:
               // Unknown ids are skipped over, so parcels carrying extra fields still parse.
               SafeParcelReader.n(parcel, header);
         }
      }

      SafeParcelReader.e(parcel, end);
      h33 region = new h33(nearLeft, nearRight, farLeft, farRight, bounds);
      return region;
   }

   @Override
   public final Object[] newArray(int size) {
      // The new array holds size null slots.
      h33[] regions = new h33[size];
      return regions;
   }
}
