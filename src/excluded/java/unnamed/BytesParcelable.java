/*
 * Writes a single byte array to a Parcel as field 1 inside a sized header block. The static
 * CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BytesParcelable> CREATOR = new BytesParcelableCreator();
    public final byte[] data;
    public BytesParcelable(byte[] bArr) {
        this.data = bArr;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here goes to endSizedHeader once the field has been written.
        int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeByteArrayField(parcel, 1, this.data);
        JsonParcelUtils.endSizedHeader(parcel, header);
    }
}
