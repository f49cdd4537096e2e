/*
 * Parcelable set of polyline drawing options: point and hole lists, stroke width, color, joint and
 * cap types, z-index, visibility, geodesic and clickable flags, and spans. writeToParcel emits
 * them as one sized record with fields numbered 2 to 12, and CREATOR, a PolylineOptions2Creator,
 * handles reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PolylineOptions2 extends ParcelableBase {
    public static final Parcelable.Creator<PolylineOptions2> CREATOR = new PolylineOptions2Creator();
    public final ArrayList points;
    public final ArrayList holes;
    public float width;
    public int color;
    public int jointType;
    public float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    public final int capType;
    public final ArrayList spans;

    /**
     * Defaults are width 10, the stored color value, joint and cap type 0, z-index 0, visible, not
     * geodesic, not clickable, no spans, and fresh empty point and hole lists.
     */
    public PolylineOptions2() {
        this.width = 10.0F;
        this.color = -16777216;
        this.jointType = 0;
        this.zIndex = 0.0F;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.capType = 0;
        this.spans = null;
        this.points = new ArrayList();
        this.holes = new ArrayList();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginSizedHeader is passed to endSizedHeader after the last
        // field, so these two calls must bracket every field written.
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeParcelableListField(parcel, 2, this.points);
        ArrayList holes = this.holes;
        // Field 3 is written only for a non-null holes list, so null holes leave field 3 absent
        // instead of encoding an empty list.
        if (holes != null) {
            int holesHeader = JsonParcelUtils.beginSizedHeader(parcel, 3);
            parcel.writeList(holes);
            JsonParcelUtils.endSizedHeader(parcel, holesHeader);
        }

        float width = this.width;
        // Each fixed-size field is preceded by a header giving its field number and a size of 4
        // bytes.
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeFloat(width);
        int color = this.color;
        JsonParcelUtils.writeFixedHeader(parcel, 5, 4);
        parcel.writeInt(color);
        int jointType = this.jointType;
        JsonParcelUtils.writeFixedHeader(parcel, 6, 4);
        parcel.writeInt(jointType);
        float zIndex = this.zIndex;
        JsonParcelUtils.writeFixedHeader(parcel, 7, 4);
        parcel.writeFloat(zIndex);
        JsonParcelUtils.writeFixedHeader(parcel, 8, 4);
        // Booleans are encoded as int 1 for true and 0 for false.
        parcel.writeInt(this.visible ? 1 : 0);
        JsonParcelUtils.writeFixedHeader(parcel, 9, 4);
        parcel.writeInt(this.geodesic ? 1 : 0);
        JsonParcelUtils.writeFixedHeader(parcel, 10, 4);
        parcel.writeInt(this.clickable ? 1 : 0);
        JsonParcelUtils.writeFixedHeader(parcel, 11, 4);
        parcel.writeInt(this.capType);
        JsonParcelUtils.writeParcelableListField(parcel, 12, this.spans);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }

    /**
     * Stores the given lists by reference; points and holes may be null here, unlike with the
     * no-argument constructor.
     */
    public PolylineOptions2(ArrayList points, ArrayList holes, float width, int color, int jointType, float zIndex, boolean visible, boolean geodesic, boolean clickable, int capType, ArrayList spans) {
        this.points = points;
        this.holes = holes;
        this.width = width;
        this.color = color;
        this.jointType = jointType;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.capType = capType;
        this.spans = spans;
    }
}
