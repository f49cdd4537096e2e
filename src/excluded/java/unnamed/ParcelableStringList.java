/*
 * Parcelable holding a name and a list, written as one sized block with the name as field 1 and
 * the list as field 2. Reading back is left to CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractCollection;
import java.util.List;

public final class ParcelableStringList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStringList> CREATOR;
    public final AbstractCollection items;
    public final String name;

    public ParcelableStringList(final String name, final List items) {
        this.name = name;
        // The list is cast to AbstractCollection, so a List that is not one throws
        // ClassCastException here.
        this.items = (AbstractCollection)items;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 1, this.name);
        JsonParcelUtils.writeParcelableListField(parcel, 2, (List)this.items);
        // The header is closed with the position returned by beginSizedHeader, so the block's
        // recorded size covers both fields.
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }

    static {
        CREATOR = new ParcelableStringListCreator();
    }
}
