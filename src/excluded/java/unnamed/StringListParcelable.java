/*
 * A Parcelable holding a name and a list of items, written as parcel fields 1 and 2 and recreated
 * through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringListParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StringListParcelable> CREATOR = new TrackListCreator();
    public final String name;
    public final ArrayList items;

    public StringListParcelable(ArrayList arrayList, String str) {
        this.name = str;
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by this opening call is handed to the closing call, so the two must
        // surround every field write.
        i = JsonParcelUtils.s(parcel, 20293);
        JsonParcelUtils.n(parcel, 1, this.name);
        JsonParcelUtils.r(parcel, 2, this.items);
        JsonParcelUtils.t(parcel, i);
    }
}
