/*
 * Parcelable result whose no-argument constructor sets level, code and ratio to -1. writeToParcel
 * writes a sized header, then field ids 2 to 7 in order; each int, double or long is preceded by a
 * header giving its id and byte width, 4 or 8. Any reader must match these ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public String subtitle;
    public String title;
    public long timeMillis;
    public int level;
    public int code;
    public double ratio;

    public ParcelableResult() {
        level = -1;
        code = -1;
        ratio = -1d;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeFixedHeader(parcel, 2, 4);
        parcel.writeInt(code);
        JsonParcelUtils.writeStringField(parcel, 3, title);
        JsonParcelUtils.writeFixedHeader(parcel, 4, 8);
        parcel.writeDouble(ratio);
        JsonParcelUtils.writeStringField(parcel, 5, subtitle);
        JsonParcelUtils.writeFixedHeader(parcel, 6, 8);
        parcel.writeLong(timeMillis);
        JsonParcelUtils.writeFixedHeader(parcel, 7, 4);
        parcel.writeInt(level);
        // Closing the header fills in the total size recorded at its start.
        JsonParcelUtils.endSizedHeader(parcel, header);
    }

    // Leaves all fields at their Java defaults.
    public ParcelableResult(int marker) {}
}
