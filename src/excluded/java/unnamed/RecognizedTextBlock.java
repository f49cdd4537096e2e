/*
 * Parcelable result for one block of recognized text: its text, bounding box, lines, language,
 * confidence, angle and elements. These are written as numbered fields inside a header that
 * records the total size.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class RecognizedTextBlock extends ParcelableBase {
    public static final Parcelable.Creator<RecognizedTextBlock> CREATOR = new ShapeInfoCreator();
    public final float angle;
    public final Rect boundingBox;
    public final float confidence;
    public final List elements;
    public final List lines;
    public final String language;
    public final String text;

    /**
     * The floats come first in the arguments, confidence then angle; the strings follow as text
     * then language.
     */
    public RecognizedTextBlock(float f, float f2, Rect rect, String str, String str2, List list, List list2) {
        this.text = str;
        this.boundingBox = rect;
        this.lines = list;
        this.language = str2;
        this.confidence = f;
        this.angle = f2;
        this.elements = list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position is kept so that endSizedHeader can fill in the byte length once every
        // field has been written.
        int contentHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 1, this.text);
        JsonParcelUtils.writeParcelableField(parcel, 2, this.boundingBox, i);
        JsonParcelUtils.writeParcelableListField(parcel, 3, this.lines);
        JsonParcelUtils.writeStringField(parcel, 4, this.language);
        // Floats have no helper here, so a fixed header declaring four bytes comes before each raw
        // writeFloat.
        JsonParcelUtils.writeFixedHeader(parcel, 5, 4);
        parcel.writeFloat(this.confidence);
        JsonParcelUtils.writeFixedHeader(parcel, 6, 4);
        parcel.writeFloat(this.angle);
        JsonParcelUtils.writeParcelableListField(parcel, 7, this.elements);
        JsonParcelUtils.endSizedHeader(parcel, contentHeader);
    }
}
