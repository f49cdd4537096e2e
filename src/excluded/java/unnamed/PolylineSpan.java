/*
 * Parcelable that pairs a span style with a positive width. It is written as a sized header that
 * holds the style as field 2 and the width as field 3, an 8-byte double.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PolylineSpan extends ParcelableBase {

	public final SpanStyle style;
	public final double width;

    public PolylineSpan(final SpanStyle style, final double width) {
		// Rejects zero and negative widths such as 0 or -1.5; NaN passes because the comparison is
		// false.
		if (width <= 0) {
			throw new IllegalArgumentException("A style must be applied to some segments on a polyline.");
		}
        this.style = style;
		this.width = width;
    }

	public static final Parcelable.Creator<PolylineSpan> CREATOR = new PolylineSpanCreator();

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int startize = JsonParcelUtils.beginSizedHeader(out, 20293);
		{
			JsonParcelUtils.writeParcelableField(out, 2, this.style, flags);
			JsonParcelUtils.writeFixedHeader(out, 3, 8 /*sizeof(double)*/);
			out.writeDouble(this.width);
		}
		JsonParcelUtils.endSizedHeader(out, startize);
	}
}
