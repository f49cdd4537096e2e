/*
 * Parcelable value holding a label, a Rect, a list and two float offsets. writeToParcel writes
 * them as fields 1 to 5 inside one sized block, and CREATOR, a ParcelCreator, supplies the reading
 * side.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TextRegionInfo extends ParcelableBase {

    public final String label;

    public final Rect bounds;

    public final List items;

    public final float offsetX;

    public final float offsetY;

    public static final Parcelable.Creator<TextRegionInfo> CREATOR = new ParcelCreator();

    public TextRegionInfo(String label, Rect bounds, List items, float offsetX, float offsetY) {
        this.label = label;
        this.bounds = bounds;
        this.items = items;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is handed to endSizedHeader at the end, so every field must be
        // written between the two calls.
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 1, this.label);
        JsonParcelUtils.writeParcelableField(parcel, 2, this.bounds, flags);
        JsonParcelUtils.writeParcelableListField(parcel, 3, this.items);
        // Each float field gets a fixed header declaring 4 bytes, the size of the float written
        // right after it.
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeFloat(this.offsetX);
        JsonParcelUtils.writeFixedHeader(parcel, 5, 4);
        parcel.writeFloat(this.offsetY);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }
}
