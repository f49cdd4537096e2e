/*
 * Holds one text region (its string, bounding rectangle, point list, language, child elements,
 * confidence and angle) and writes it into a Parcel as numbered fields inside one sized block.
 * Instances are read back through CREATOR.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class BoundingBoxParcel extends ParcelableBase
{
    public static final Parcelable.Creator<BoundingBoxParcel> CREATOR = new BoundingBoxParcelCreator();
    public final String text;
    public final Rect boundingBox;
    public final List points;
    public final String language;
    public final List elements;
    public final float confidence;
    public final float angle;
    
    public BoundingBoxParcel(final float confidence, final float angle, final Rect boundingBox, final String text, final String language, final List points, final List elements) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.points = points;
        this.language = language;
        this.elements = elements;
        this.confidence = confidence;
        this.angle = angle;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The value returned here goes back to endSizedHeader after the last field, closing the
        // block that wraps fields 1 to 7.
        final int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 1, this.text);
        JsonParcelUtils.writeParcelableField(parcel, 2, this.boundingBox, flags);
        JsonParcelUtils.writeParcelableListField(parcel, 3, this.points);
        JsonParcelUtils.writeStringField(parcel, 4, this.language);
        JsonParcelUtils.writeParcelableListField(parcel, 5, this.elements);
        // Floats get a fixed header declaring 4 bytes, the size of one float, followed directly by
        // the raw value.
        JsonParcelUtils.writeFixedHeader(parcel, 6, 4);
        parcel.writeFloat(this.confidence);
        JsonParcelUtils.writeFixedHeader(parcel, 7, 4);
        parcel.writeFloat(this.angle);
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }
}
