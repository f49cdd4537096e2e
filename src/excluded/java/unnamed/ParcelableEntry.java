/*
 * Writes an entry of two strings, a payload and two deprecated string pairs into a Parcel as
 * numbered fields 2 to 6 inside a sized header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends ParcelableBase {

  public static final Parcelable.Creator<ParcelableEntry> CREATOR = new EntryCreator();

  public String label;
  public String title;
  public EntryPayload payload;
  @Deprecated
  public ParcelableStringPair legacyInfo;
  @Deprecated
  public ParcelableStringPair legacyDetails;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The value returned here is handed to endSizedHeader, so the two calls must stay paired
    // around all field writes.
    int tmpflag = JsonParcelUtils.beginSizedHeader(parcel, 20293);
    JsonParcelUtils.writeStringField(parcel, 2, label);
    JsonParcelUtils.writeStringField(parcel, 3, title);
    JsonParcelUtils.writeParcelableField(parcel, 4, payload, flags);
    JsonParcelUtils.writeParcelableField(parcel, 5, legacyInfo, flags);
    JsonParcelUtils.writeParcelableField(parcel, 6, legacyDetails, flags);
    JsonParcelUtils.endSizedHeader(parcel, tmpflag);
  }
}
