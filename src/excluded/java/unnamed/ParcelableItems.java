/*
 * Parcelable pair of a version int and a list of items, written as one sized block with the int as
 * field 1 and the list as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableItems extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableItems> CREATOR = new ResultCreator();
    public final int version;
    public List items;


    public ParcelableItems(int i, List list) {
        this.version = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed to endSizedHeader after the last field, so the
        // two calls bracket every field written.
        int i2 = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeFixedHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        JsonParcelUtils.writeParcelableListField(parcel, 2, this.items);
        JsonParcelUtils.endSizedHeader(parcel, i2);
    }
}
