/*
 * Parcelable pair of name and description strings, written as fields 2 and 3 inside a sized
 * header; CREATOR builds instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends ParcelableBase {

    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairCreator2();

    public String name;

    public String description;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 2, name);
        JsonParcelUtils.writeStringField(parcel, 3, description);
        // Must follow the field writes, closing the header opened above by its returned position.
        JsonParcelUtils.endSizedHeader(parcel, headerPosition);
    }
}
