/*
 * Holds the drawing options of one polyline and writes them to a Parcel as numbered fields inside
 * one sized header. Both constructors start from the same defaults; the full constructor then
 * overrides them, keeping the defaults for caps and spans passed as null. writeToParcel builds a
 * fresh span list while writing, so the stored spans are left unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Polyline drawing options: vertices, stroke width and color, z-index, caps,
 * joint type, pattern and style spans.
 */
public final class PolylineOptions extends ParcelableBase {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();

    public ArrayList spans;

    public final ArrayList points;

    public float width = 10.0f;

    /**
     * -16777216 is 0xFF000000, opaque black as an ARGB color int.
     */
    public int color = -16777216;

    public float zIndex = 0.0f;

    public boolean visible;

    public boolean geodesic;

    public boolean clickable;

    public StatusResult startCap;

    public StatusResult endCap;

    public int jointType;

    public ArrayList pattern;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is kept so endSizedHeader can close the header after fields 2 to
        // 13 are written.
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeParcelableListField(parcel, 2, this.points);
        float f = this.width;
        // Each float, int and boolean field is preceded by a fixed header with size 4.
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeFloat(f);
        int i2 = this.color;
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeInt(i2);
        float f2 = this.zIndex;
        JsonParcelUtils.writeFixedHeader(parcel, 5, 4);
        parcel.writeFloat(f2);
        boolean z = this.visible;
        JsonParcelUtils.writeFixedHeader(parcel, 6, 4);
        // Booleans are written as the ints 1 and 0.
        parcel.writeInt(z ? 1 : 0);
        boolean z2 = this.geodesic;
        JsonParcelUtils.writeFixedHeader(parcel, 7, 4);
        parcel.writeInt(z2 ? 1 : 0);
        boolean z3 = this.clickable;
        JsonParcelUtils.writeFixedHeader(parcel, 8, 4);
        parcel.writeInt(z3 ? 1 : 0);
        // Both constructors leave a DefaultCap in place of a null cap, so asParcelable has an
        // object to be called on.
        JsonParcelUtils.writeParcelableField(parcel, 9, this.startCap.asParcelable(), i);
        JsonParcelUtils.writeParcelableField(parcel, 10, this.endCap.asParcelable(), i);
        JsonParcelUtils.writeFixedHeader(parcel, 11, 4);
        parcel.writeInt(this.jointType);
        JsonParcelUtils.writeParcelableListField(parcel, 12, this.pattern);
        List<PolylineSpan> list = this.spans;
        int size = list.size();
        // A new list of the same size receives the rebuilt spans, so the spans field itself is not
        // modified.
        ArrayList arrayList = new ArrayList(size);
        int i3 = 0;
        // Each span is written with this polyline's width and visibility.
        while (true) {
            if (i3 >= size) {
                break;
            }
            PolylineSpan polylineSpan = list.get(i3);
            i3++;
            LineStroke style = polylineSpan.style;
            float f3 = style.strokeWidth;
            Integer strokeColor = style.strokeColor;
            Integer fillColor = style.fillColor;
            Pair pair = new Pair(strokeColor, fillColor);
            // Both colors are unboxed here, so a span whose style has a null stroke or fill color
            // throws NullPointerException.
            int fromColor = ((Integer) pair.first).intValue();
            int toColor = ((Integer) pair.second).intValue();
            float f4 = this.width;
            boolean z4 = this.visible;
            StrokeStamp stamp = style.cap;
            LineStroke spanStyle = new LineStroke(f4, fromColor, toColor, z4, stamp);
            // From the stored span, the two colors, the cap and the span's own width value are
            // kept.
            double d = polylineSpan.width;
            arrayList.add(new PolylineSpan(spanStyle, d));
        }
        JsonParcelUtils.writeParcelableListField(parcel, 13, arrayList);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }

    public PolylineOptions() {
        // Defaults are visible, not geodesic, not clickable, a DefaultCap at both ends, joint type
        // 0, no pattern and empty span and point lists.
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new DefaultCap();
        this.endCap = new DefaultCap();
        this.jointType = 0;
        this.pattern = null;
        this.spans = new ArrayList();
        this.points = new ArrayList();
    }

    public PolylineOptions(ArrayList arrayList, float f, int i, float f2, boolean z, boolean z2, boolean z3, StatusResult statusResult, StatusResult statusResult2, int i2, ArrayList arrayList2, ArrayList arrayList3) {
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new DefaultCap();
        this.endCap = new DefaultCap();
        this.jointType = 0;
        this.pattern = null;
        this.spans = new ArrayList();
        // The given points list is stored as is, without a copy.
        this.points = arrayList;
        this.width = f;
        this.color = i;
        this.zIndex = f2;
        this.visible = z;
        this.geodesic = z2;
        this.clickable = z3;
        if (statusResult != null) {
            this.startCap = statusResult;
        }
        if (statusResult2 != null) {
            this.endCap = statusResult2;
        }
        this.jointType = i2;
        // pattern is stored even when null, unlike the caps and spans.
        this.pattern = arrayList2;
        if (arrayList3 != null) {
            this.spans = arrayList3;
        }
    }
}
