/*
 * Holds a route's source, two flags, two int arrays and a z-index, and writes them to a Parcel as
 * fields 1 to 6 inside one sized header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteOptions extends ParcelableBase {
    public static final Parcelable.Creator<RouteOptions> CREATOR = new RouteOptionsCreator();

    public final RouteSource source;

    public final boolean fadeIn;

    public final boolean visible;

    public final int[] keys;

    public final int zIndex;

    public final int[] order;

    public RouteOptions(RouteSource source, boolean fadeIn, boolean visible,
                        int[] keys, int zIndex, int[] order) {
        this.source = source;
        this.fadeIn = fadeIn;
        this.visible = visible;
        this.keys = keys;
        this.zIndex = zIndex;
        this.order = order;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position is needed by endSizedHeader to close the block after the
        // last field.
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeParcelableField(parcel, 1, this.source, i);
        boolean z = this.fadeIn;
        JsonParcelUtils.writeFixedHeader(parcel, 2, 4);
        // Flags go out as the ints 1 and 0, each behind a fixed header of size 4, like zIndex.
        parcel.writeInt(z ? 1 : 0);
        boolean z2 = this.visible;
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(z2 ? 1 : 0);
        // Both int arrays are stored by reference in the constructor and written here with
        // whatever they hold at write time.
        JsonParcelUtils.writeIntArrayField(parcel, 4, this.keys);
        int i2 = this.zIndex;
        JsonParcelUtils.writeFixedHeader(parcel, 5, 4);
        parcel.writeInt(i2);
        JsonParcelUtils.writeIntArrayField(parcel, 6, this.order);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }
}
