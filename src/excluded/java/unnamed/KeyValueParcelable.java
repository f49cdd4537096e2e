/*
 * Parcelable pair of strings. writeToParcel writes key as field 2 and value as field 3 inside a
 * sized header. CREATOR supplies KeyValueParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcelable extends ParcelableBase {
    public String key;
    public String value;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 2, key);
        JsonParcelUtils.writeStringField(parcel, 3, value);
        // This takes the position returned by beginSizedHeader, so the two calls must stay paired
        // around the field writes.
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }

    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new KeyValueParcelableCreator();
}
