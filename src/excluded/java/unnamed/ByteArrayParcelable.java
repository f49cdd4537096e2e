/*
 * Parcelable holder for one byte array, written to a Parcel as a sized header block whose only
 * field, number 2, carries the bytes; CREATOR is the Parcelable.Creator used to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ByteArrayCreator();
    public final byte[] payload;

    public ByteArrayParcelable() {
        super();
        // The no-argument form stores a zero-length array rather than null.
        byte[] bArr = new byte[0];
        this.payload = bArr;
    }

    @Override // android.os.Parcelable, unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed back to endSizedHeader after every field is
        // written, so field writes stay between the two calls.
        int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeByteArrayField(parcel, 2, this.payload);
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }

    public ByteArrayParcelable(byte[] bArr) {
        this.payload = bArr;
    }
}
