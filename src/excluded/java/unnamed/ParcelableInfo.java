/*
 * Holds two version ints and two strings and writes them as a sized block of numbered fields;
 * MvCreator supplies its Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class ParcelableInfo extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new MvCreator();

    public final int majorVersion;

    public final int minorVersion;

    public final String label;

    public final String tag;

    /**
     * The argument order differs from the field order: the two ints come first, then label, then
     * tag.
     */
    public ParcelableInfo(int i, int i2, String str, String str2) {
        this.label = str;
        this.tag = str2;
        this.majorVersion = i;
        this.minorVersion = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 2, this.label);
        JsonParcelUtils.writeStringField(parcel, 3, this.tag);
        // Each int field gets a fixed header that declares four bytes, and then the raw value is
        // written.
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeInt(this.majorVersion);
        JsonParcelUtils.writeFixedHeader(parcel, 5, 4);
        parcel.writeInt(this.minorVersion);
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }
}
