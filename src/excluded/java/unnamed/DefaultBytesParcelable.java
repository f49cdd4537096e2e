/*
 * Writes one byte array to a Parcel as field 2 of a sized header block. The no-argument
 * constructor stores an empty array, so data is not null in that case.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultBytesParcelable extends ParcelableBase {
    public static final Parcelable.Creator<DefaultBytesParcelable> CREATOR = new ByteArrayParcelCreator();
    public final byte[] data;

    public DefaultBytesParcelable() {
        super();
        this.data = new byte[0];
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // Written as field 2, unlike BytesParcelable, which writes field 1; a reader of this
        // parcel has to look for this number.
        JsonParcelUtils.writeByteArrayField(parcel, 2, this.data);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }

    public DefaultBytesParcelable(byte[] bArr) {
        this.data = bArr;
    }
}
