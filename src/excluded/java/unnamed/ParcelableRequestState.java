/*
 * Parcelable request state, written as one size-prefixed block in which each field carries a field
 * number from 1 to 12. Booleans go out as 1 or 0 after a fixed 4-byte header. Objects, the int
 * list, the string, the bundle and the byte array go through helper writers. CREATOR rebuilds the
 * object from the parcel, so field numbers must stay matched between this writer and that creator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableRequestState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRequestState> CREATOR = new ParcelableRequestStateCreator();

    public byte[] data;

    public boolean firstFlag;

    public boolean secondFlag;

    public boolean thirdFlag;

    public ParcelableItems2 items;

    public ArrayList intList;

    public RequestParameters parameters;

    public boolean fourthFlag;

    public RequestRequirements requirements;

    public RequestDetails details;

    public String text;

    public Bundle extras;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned offset marks where the outer header starts, so endSizedHeader can fill in
        // the block size once every field is written.
        int iBeginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // Field 1 is a header with id 1 and length 4, followed by the flag as an int.
        JsonParcelUtils.writeFixedHeader(parcel, 1, 4);
        parcel.writeInt(this.firstFlag ? 1 : 0);
        JsonParcelUtils.writeFixedHeader(parcel, 2, 4);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        // Field numbers do not follow declaration order: requirements is field 3, between the
        // second and third flags.
        JsonParcelUtils.writeParcelableField(parcel, 3, this.requirements, i);
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeInt(this.thirdFlag ? 1 : 0);
        JsonParcelUtils.writeParcelableField(parcel, 5, this.items, i);
        JsonParcelUtils.writeIntListField(parcel, 6, this.intList);
        JsonParcelUtils.writeParcelableField(parcel, 7, this.parameters, i);
        JsonParcelUtils.writeParcelableField(parcel, 8, this.details, i);
        JsonParcelUtils.writeFixedHeader(parcel, 9, 4);
        parcel.writeInt(this.fourthFlag ? 1 : 0);
        JsonParcelUtils.writeStringField(parcel, 10, this.text);
        JsonParcelUtils.writeBundleField(parcel, 11, this.extras);
        JsonParcelUtils.writeByteArrayField(parcel, 12, this.data);
        // Must come last, because it writes the total size into the header begun above.
        JsonParcelUtils.endSizedHeader(parcel, iBeginSizedHeader);
    }
}
