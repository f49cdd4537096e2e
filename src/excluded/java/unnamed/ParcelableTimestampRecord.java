/*
 * Immutable record of four ints and a long that writes itself into a Parcel as numbered,
 * size-tagged fields inside one sized block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTimestampRecord extends ParcelableBase {
    public final int code;

    public final int index;

    public static final Parcelable.Creator<ParcelableTimestampRecord> CREATOR = new IntLongParcelCreator();
    public final int count;
    public final long timestamp;
    public final int level;

    /**
     * Arguments are not stored in field order: the fourth goes to level and the fifth to
     * timestamp.
     */
    public ParcelableTimestampRecord(int cid, int lac, int mcc, int mnc, long getTd) {
        this.code = cid;
        this.index = lac;
        this.count = mcc;
        this.timestamp = getTd;
        this.level = mnc;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here marks where the block begins, and endSizedHeader needs it to
        // close the block, so the two calls must enclose every field write.
        int code = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // Each value is preceded by a header with its field number (2 to 6) and its byte size, 4
        // for an int and 8 for the long, so the size must change if a field's type changes.
        JsonParcelUtils.writeFixedHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(this.index);
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeInt(this.count);
        JsonParcelUtils.writeFixedHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        JsonParcelUtils.writeFixedHeader(parcel, 6, 4);
        parcel.writeInt(this.level);
        JsonParcelUtils.endSizedHeader(parcel, code);
    }
}
