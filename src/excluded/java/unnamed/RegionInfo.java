/*
 * Parcelable value holding a title, a subtitle, a bounds rectangle and two lists, written as a
 * sized block of numbered fields; CREATOR supplies the platform's path back from a parcel.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class RegionInfo extends ParcelableBase {
   public static final Parcelable.Creator<RegionInfo> CREATOR = new RegionInfoCreator();
   public final ArrayList entries;
   public final Rect bounds;
   public final String subtitle;
   public final String title;
   public final ArrayList tags;

   public RegionInfo(String title, Rect bounds, ArrayList tags, String subtitle, ArrayList entries) {
      this.title = title;
      this.bounds = bounds;
      this.tags = tags;
      this.subtitle = subtitle;
      this.entries = entries;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The start position returned here must be passed to endSizedHeader after the last field, so
      // every field write has to sit between the two calls.
      int headerStart = JsonParcelUtils.beginSizedHeader(parcel, 20293);
      // Field numbers 1 to 5 identify each value in the stream; changing or reusing one alters the
      // written layout.
      JsonParcelUtils.writeStringField(parcel, 1, this.title);
      JsonParcelUtils.writeParcelableField(parcel, 2, this.bounds, flags);
      JsonParcelUtils.writeParcelableListField(parcel, 3, this.tags);
      JsonParcelUtils.writeStringField(parcel, 4, this.subtitle);
      JsonParcelUtils.writeParcelableListField(parcel, 5, this.entries);
      JsonParcelUtils.endSizedHeader(parcel, headerStart);
   }
}
