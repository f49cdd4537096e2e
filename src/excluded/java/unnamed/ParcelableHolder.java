/*
 * Parcelable that carries a version number and a SignInResult in a sized-header layout. A header
 * is opened, field 1 holds the int and field 2 the nested object, and the header is then closed
 * using the position that beginSizedHeader returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new ParcelableHolderCreator();
    public final int version;
    public final SignInResult details;

    public ParcelableHolder(int version, SignInResult details) {
        this.version = version;
        this.details = details;
    }

    // sets fields in parcel using writeParcelableField
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int sizePosition = JsonParcelUtils.beginSizedHeader(dest, 20293);
        // Field 1 is declared with length 4, matching the single int written next.
        JsonParcelUtils.writeFixedHeader(dest, 1, 4);
        dest.writeInt(this.version);

        // writing details as parcelable
        JsonParcelUtils.writeParcelableField(dest, 2, this.details, flags);

        JsonParcelUtils.endSizedHeader(dest, sizePosition);
    }
}
